/*
 * Wraps the module as a Dagger Factory. create and the constructor both just store the module, and
 * get delegates to provideView on every call.
 */
package com.dranolia.maneno.ui.your_dragon.di;

import com.dranolia.maneno.ui.your_dragon.YourDragonView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that asks the module for the dragon view each time one is requested.
 */
public final class YourDragonModuleFactory implements Factory<YourDragonView> {
    private final YourDragonModule module;

    public YourDragonModuleFactory(YourDragonModule module) {
        this.module = module;
    }

    public static YourDragonModuleFactory create(YourDragonModule module) {
        return new YourDragonModuleFactory(module);
    }

    @Override
    public YourDragonView get() {
        // Throws a NullPointerException with this message if provideView returns null. That
        // happens only when the module was built with a null fragment.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
