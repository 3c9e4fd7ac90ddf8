/*
 * Supplies the equipment shop's view by returning the same fragment it was built with, so the
 * fragment has to be passed in before any view is requested.
 */
package com.dranolia.maneno.ui.equipment_shop.di;

import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragment;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopView;

public class EquipmentShopModule {

    private final EquipmentShopFragment fragment;

    public EquipmentShopModule(EquipmentShopFragment fragment) {
        this.fragment = fragment;
    }

    EquipmentShopView provideShopView() {
        return fragment;
    }
}
