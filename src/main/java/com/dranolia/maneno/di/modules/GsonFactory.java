/*
 * Returns whatever Gson module.provideGson yields, and calls the module again on each get()
 * because nothing is stored.
 */
package com.dranolia.maneno.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideGson();
    }

    public Gson provideGson() {
        // A null Gson is turned into a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }
}
