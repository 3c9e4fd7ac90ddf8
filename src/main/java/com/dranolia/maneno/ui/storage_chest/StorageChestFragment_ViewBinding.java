/*
 * Connects StorageChestFragment to its layout. It fills dragonLayout and equipmentChest, and
 * routes clicks on the back and go-to-shop views to onBackClick and onGoToShopClick. The clicked
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.dranolia.maneno.ui.storage_chest;

import android.support.percent.PercentRelativeLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class StorageChestFragment_ViewBinding implements Unbinder {
    private StorageChestFragment target;
    private View backView;
    private View goToShopView;

    public StorageChestFragment_ViewBinding(StorageChestFragment target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from the layout or has the wrong view type.
        target.dragonLayout = Utils.findRequiredViewAsType(source, R.id.dragon_layout, "field 'dragonLayout'", PercentRelativeLayout.class);
        target.equipmentChest = Utils.findRequiredViewAsType(source, R.id.equipment_chest, "field 'equipmentChest'", EquipmentChest.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so
        // a fast double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.go_to_shop, "method 'onGoToShopClick'");
        goToShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoToShopClick();
            }
        });
    }

    @Override
    public void unbind() {
        StorageChestFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled first so that a second unbind hits the exception above. The
        // listeners are removed so the views no longer reach the fragment.
        this.target = null;
        target.dragonLayout = null;
        target.equipmentChest = null;
        backView.setOnClickListener(null);
        backView = null;
        goToShopView.setOnClickListener(null);
        goToShopView = null;
    }
}
