/*
 * Supplies an EquipmentsEndpoint made by module.provideEquipmentsEndpoint from a
 * GsonConverterFactory and an OkHttpClient, each taken from its own provider. Because no result is
 * stored, each get() repeats both lookups and the module call.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.EquipmentsEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class EquipmentsEndpointFactory implements Factory {
    private final AppModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public EquipmentsEndpointFactory(AppModule module,
           Provider<GsonConverterFactory> gsonConverterFactoryProvider,
           Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        return provideEquipmentsEndpoint();
    }

    public EquipmentsEndpoint provideEquipmentsEndpoint() {
        // The order is fixed by Java's left-to-right argument evaluation: converter, then client,
        // then the module. A throwing provider stops the call before the module runs, and a null
        // endpoint is rejected with a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideEquipmentsEndpoint(gsonConverterFactoryProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EquipmentsEndpointFactory create(AppModule module,
            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new EquipmentsEndpointFactory(module, gsonConverterFactoryProvider, okHttpClientProvider);
    }
}
