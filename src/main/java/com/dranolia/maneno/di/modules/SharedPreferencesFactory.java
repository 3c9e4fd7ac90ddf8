/*
 * Obtains SharedPreferences from module.provideSharedPreferences using the Context from its
 * provider; neither the Context nor the preferences are kept between get() calls.
 */
package com.dranolia.maneno.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
    private final AppModule module;
    private final Provider<Context> context;

    public SharedPreferencesFactory(AppModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public Object get() {
        return provideSharedPreferences();
    }

    public SharedPreferences provideSharedPreferences() {
        // If the module returns null, checkNotNull throws a NullPointerException with the message
        // below instead of returning the null.
        return Preconditions.checkNotNull(module.provideSharedPreferences(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SharedPreferencesFactory create(AppModule module, Provider<Context> context) {
        return new SharedPreferencesFactory(module, context);
    }
}
