/*
 * RecyclerView adapter for one chest row that makes each item a drag source. A long press starts a
 * platform drag that carries the Equipment as local state. Every holder then sees the drag events,
 * but only the holder bound to that same Equipment reacts: it blanks its icon while the drag runs
 * and rebinds itself if the drop was not accepted. Selection, item clicks and the data-change hook
 * from the base adapter are left empty, and icons are always shown.
 */
package com.dranolia.maneno.ui.storage_chest;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.ui.common.ScaledDragShadowBuilder;
import com.dranolia.maneno.ui.common.adapter.EquipmentItemAdapter;

import java.util.List;

public class EquipmentChestAdapter extends EquipmentItemAdapter {

    protected class EquipmentViewHolder extends ViewHolder {

        boolean onLongClick() {
            Equipment equipment = (Equipment) getItem(getAdapterPosition());
            // When no item is bound at the holder's position, the long press is not consumed and
            // no drag starts.
            if (equipment == null) {
                return false;
            }

            // startDragAndDrop exists from API 24; older devices use the earlier startDrag with
            // the same arguments.
            if (Build.VERSION.SDK_INT >= 24) {
                this.itemView.startDragAndDrop(null, new ScaledDragShadowBuilder(this.iconImageView, 2), equipment, 0);
            } else {
                this.itemView.startDrag(null, new ScaledDragShadowBuilder(this.iconImageView, 2), equipment, 0);
            }
            return true;
        }

        @Override
        protected void onItemClick() {

        }

        boolean onDrag(DragEvent event) {
            int adapterPosition = getAdapterPosition();
            Equipment equipment = (Equipment) getItem(adapterPosition);
            if (equipment == null) {
                return false;
            }

            Object localState = event.getLocalState();
            if (localState instanceof Equipment) {
                Equipment localEquipment = (Equipment) localState;
                // Reference comparison, so only the holder bound to the very object passed as
                // local state reacts to this drag.
                if (equipment == localEquipment) {
                    int action = event.getAction();
                    // Action 1 is ACTION_DRAG_STARTED. The icon is cleared so the item looks
                    // lifted out, and returning true keeps this view receiving events for this
                    // drag.
                    if (action == 1) {
                        this.iconImageView.setImageBitmap(null);
                        return true;
                    } else if (action == 4 && !event.getResult()) {
                        notifyItemChanged(adapterPosition);
                    }
                }
            }
            return false;
        }

        protected EquipmentViewHolder(View view) {
            super(view);
            view.setOnLongClickListener(v -> onLongClick());
            view.setOnDragListener((view1, event) -> onDrag(event));
        }
    }

    @Override
    protected boolean isIconOn(int position) {
        return true;
    }

    public EquipmentViewHolder onCreateEquipmentViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shelf_equipment,
                parent, false));
    }

    @Override
    protected void selectItem(int position) {
    }

    EquipmentChestAdapter(List<Equipment> items) {
        super(items);
    }

    @Override
    protected void onDataChanged() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateEquipmentViewHolder(parent, viewType);
    }
}
