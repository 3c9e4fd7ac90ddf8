/*
 * Custom layout that shows unworn items in four RecyclerViews, one per equipment type, and acts as
 * a drop zone for drags. Items are routed by their type id through adaptersByType to the matching
 * adapter, so add and remove touch only one list, while clearEquipment and containsEquipment go
 * through all four. The drag listener installed in setUp accepts a drag only when it carries an
 * Equipment the chest does not already hold, so dragging an item within the chest is rejected.
 */
package com.dranolia.maneno.ui.storage_chest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.DragEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Equipment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EquipmentChest extends PercentRelativeLayout {
    private final EquipmentChestAdapter headAdapter = new EquipmentChestAdapter(new ArrayList<>());

    private final EquipmentChestAdapter faceAdapter = new EquipmentChestAdapter(new ArrayList<>());

    private final EquipmentChestAdapter bodyAdapter = new EquipmentChestAdapter(new ArrayList<>());

    private final EquipmentChestAdapter miscAdapter = new EquipmentChestAdapter(new ArrayList<>());

    /**
     * Maps type ids 1 to 4 to the head, face, body and misc adapters. An item whose type id is not
     * one of these keys is not shown anywhere.
     */
    @SuppressLint({"UseSparseArrays"})
    private Map<Integer, EquipmentChestAdapter> adaptersByType = new HashMap(4);

    @BindView(R.id.body_items)
    RecyclerView bodyItemsRecyclerView;

    @BindView(R.id.face_items)
    RecyclerView faceItemsRecyclerView;

    @BindView(R.id.head_items)
    RecyclerView headItemsRecyclerView;

    @BindView(R.id.misc_items)
    RecyclerView miscItemsRecyclerView;

    public EquipmentChest(Context context) {
        this(context, null);
    }

    public EquipmentChest(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EquipmentChest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All three constructors end here, so setUp runs once per instance.
        setUp();
    }

    private void setUp() {
        inflate(getContext(), R.layout.equipment_chest, this);
        // Binding must follow the inflate call, because the RecyclerViews it looks up exist only
        // once equipment_chest has been inflated into this layout.
        ButterKnife.bind(this);
        adaptersByType.put(Integer.valueOf(1), headAdapter);
        adaptersByType.put(Integer.valueOf(2), faceAdapter);
        adaptersByType.put(Integer.valueOf(3), bodyAdapter);
        adaptersByType.put(Integer.valueOf(4), miscAdapter);
        headItemsRecyclerView.setAdapter(headAdapter);
        faceItemsRecyclerView.setAdapter(faceAdapter);
        bodyItemsRecyclerView.setAdapter(bodyAdapter);
        miscItemsRecyclerView.setAdapter(miscAdapter);
        // The listener returns the same value for every drag action. On ACTION_DRAG_STARTED, true
        // keeps this view receiving the drag. On ACTION_DROP the value becomes the drag result
        // that the source adapter checks at ACTION_DRAG_ENDED.
        setOnDragListener((view, event) -> isDroppableEvent(event));
    }

    public void addEquipment(Equipment equipment) {
        EquipmentChestAdapter equipmentChestAdapter = this.adaptersByType.get(equipment.getTypeId());
        if (equipmentChestAdapter != null) {
            equipmentChestAdapter.addItem(equipment);
        }
    }

    public void clearEquipment() {
        for (Map.Entry<Integer, EquipmentChestAdapter> adapterEntry : adaptersByType.entrySet()) {
            adapterEntry.getValue().clear();
        }
    }

    public boolean removeEquipment(Equipment equipment) {
        EquipmentChestAdapter equipmentChestAdapter = this.adaptersByType.get(equipment.getTypeId());
        // Returns false when the type id has no adapter; otherwise returns whatever the adapter
        // reports about the removal.
        return equipmentChestAdapter != null ? equipmentChestAdapter.removeItem(equipment) : false;
    }

    /**
     * Checks every adapter rather than only the one for the item's type, so the answer does not
     * depend on the type id.
     */
    public boolean containsEquipment(Equipment equipment) {
        return this.headAdapter.contains(equipment)
                || this.faceAdapter.contains(equipment)
                || this.bodyAdapter.contains(equipment)
                || this.miscAdapter.contains(equipment);
    }

    private boolean isDroppableEvent(DragEvent event) {
        Object object = event.getLocalState();
        return object instanceof Equipment && !containsEquipment((Equipment) object);
    }
}
