/*
 * Binds EquipmentChest's four RecyclerView fields to the views with the matching ids in the given
 * source view, and unbind clears them again.
 */
package com.dranolia.maneno.ui.storage_chest;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class EquipmentChest_ViewBinding implements Unbinder {
    private EquipmentChest target;

    public EquipmentChest_ViewBinding(EquipmentChest target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if a view with the id is missing or is not a RecyclerView,
        // so a layout lacking any of the four lists fails at bind time.
        target.headItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.head_items, "field 'headItemsRecyclerView'", RecyclerView.class);
        target.faceItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_items, "field 'faceItemsRecyclerView'", RecyclerView.class);
        target.bodyItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.body_items, "field 'bodyItemsRecyclerView'", RecyclerView.class);
        target.miscItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.misc_items, "field 'miscItemsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EquipmentChest target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is released before its fields are nulled, which is what makes the check above
        // trip on a repeat call.
        this.target = null;
        target.headItemsRecyclerView = null;
        target.faceItemsRecyclerView = null;
        target.bodyItemsRecyclerView = null;
        target.miscItemsRecyclerView = null;
    }
}
