/*
 * Wraps a StartActivityModule as a Dagger Factory. Both get and provideStart return the module's
 * activity as a StartView, and create is a static shorthand for the constructor.
 */
package com.dranolia.maneno.ui.start.di;

import com.dranolia.maneno.ui.start.StartView;

import dagger.internal.Factory;

public final class StartActivityModuleProvider implements Factory {

    private final StartActivityModule module;

    @Override
    public Object get() {
        return provideStart();
    }

    public StartActivityModuleProvider(StartActivityModule startActivityModule) {
        this.module = startActivityModule;
    }

    public StartView provideStart() {
        // Throws NullPointerException with this message if the module returns null, so anything
        // that receives the StartView never gets null.
        return dagger.internal.Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StartActivityModuleProvider create(StartActivityModule startActivityModule) {
        return new StartActivityModuleProvider(startActivityModule);
    }
}
