/*
 * Declares the one injection hook that fills an EquipmentShopFragment's dependencies.
 */
package com.dranolia.maneno.ui.equipment_shop.di;

import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragment;

public interface EquipmentShopInjector {
    void inject(EquipmentShopFragment fragment);
}
