/*
 * Builds an AppSettingsEndpoint on demand by taking a GsonConverterFactory and an OkHttpClient
 * from their providers and passing both to module.provideAppSettingsEndpoint. get() and
 * provideAppSettingsEndpoint() do the same work, and nothing is cached, so every call repeats both
 * provider lookups and the module call.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.AppSettingsEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppSettingsEndpointFactory implements Factory {
    private final AppModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AppSettingsEndpointFactory(AppModule module,
           Provider<GsonConverterFactory> gsonConverterFactoryProvider,
           Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        return provideAppSettingsEndpoint();
    }

    public AppSettingsEndpoint provideAppSettingsEndpoint() {
        // Java evaluates arguments left to right, so the converter provider runs before the client
        // provider; if either throws, the module is never called. A null endpoint from the module
        // becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideAppSettingsEndpoint(gsonConverterFactoryProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppSettingsEndpointFactory create(AppModule module,
            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new AppSettingsEndpointFactory(module, gsonConverterFactoryProvider, okHttpClientProvider);
    }
}
