/*
 * Supplies the Context returned by module.provideContext, asking the module again on every get()
 * because no value is kept here.
 */
package com.dranolia.maneno.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideContext();
    }

    public Context provideContext() {
        // A null Context from the module ends in a NullPointerException with the message below
        // rather than being returned.
        return Preconditions.checkNotNull(module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }
}
