/*
 * Builds a DownloadDataEndpoint from an OkHttpClient alone, passing the client from its provider
 * to module.provideDownloadDataEndpoint; unlike the other endpoint factories in this package, it
 * takes no GsonConverterFactory.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.DownloadDataEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadDataEndpointFactory implements Factory {
    private final AppModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public DownloadDataEndpointFactory(AppModule module,
           Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        return provideDownloadDataEndpoint();
    }

    public DownloadDataEndpoint provideDownloadDataEndpoint() {
        // Each call fetches the client again and asks the module for a new result; a null endpoint
        // is rejected with a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideDownloadDataEndpoint(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DownloadDataEndpointFactory create(AppModule module,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new DownloadDataEndpointFactory(module, okHttpClientProvider);
    }
}
