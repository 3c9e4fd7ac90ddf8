/*
 * Wraps the Gson from its provider into a Retrofit GsonConverterFactory via
 * module.provideGsonConverterFactory; the endpoint factories in this package take such a converter
 * factory as their input. Each get() repeats both calls.
 */
package com.dranolia.maneno.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProviderFactory implements Factory {
    private final AppModule module;
    private final Provider<Gson> gsonProvider;

    public GsonConverterFactoryProviderFactory(AppModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        return provideGsonConverterFactory();
    }

    public GsonConverterFactory provideGsonConverterFactory() {
        // Gson is fetched first and passed as the only argument; a null converter factory ends in
        // a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideGsonConverterFactory(gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GsonConverterFactoryProviderFactory create(AppModule module, Provider<Gson> gsonProvider) {
        return new GsonConverterFactoryProviderFactory(module, gsonProvider);
    }
}
