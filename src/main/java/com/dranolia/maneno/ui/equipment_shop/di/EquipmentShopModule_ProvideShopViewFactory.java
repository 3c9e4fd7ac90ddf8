/*
 * Wraps EquipmentShopModule as a Factory of EquipmentShopView. get delegates to provideShopView,
 * which asks the module for the view and rejects a null one. create is only a static shorthand for
 * the constructor.
 */
package com.dranolia.maneno.ui.equipment_shop.di;

import com.dranolia.maneno.ui.equipment_shop.EquipmentShopView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquipmentShopModule_ProvideShopViewFactory implements Factory<EquipmentShopView> {
    private final EquipmentShopModule module;

    public EquipmentShopModule_ProvideShopViewFactory(EquipmentShopModule module) {
        this.module = module;
    }

    public EquipmentShopView provideShopView() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so get never hands out null.
        return Preconditions.checkNotNull(module.provideShopView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EquipmentShopModule_ProvideShopViewFactory create(EquipmentShopModule module) {
        return new EquipmentShopModule_ProvideShopViewFactory(module);
    }

    @Override
    public EquipmentShopView get() {
        return provideShopView();
    }
}
