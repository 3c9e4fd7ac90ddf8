/*
 * Supplies a BooksEndpoint built by module.provideBooksEndpoint from a GsonConverterFactory and an
 * OkHttpClient, each fetched from its provider. get() simply delegates to provideBooksEndpoint(),
 * and because no result is kept, each call repeats the whole sequence.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.BooksEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class BooksEndpointFactory implements Factory {
    private final AppModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public BooksEndpointFactory(AppModule module,
           Provider<GsonConverterFactory> gsonConverterFactoryProvider,
           Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        return provideBooksEndpoint();
    }

    public BooksEndpoint provideBooksEndpoint() {
        // Arguments are evaluated in order, converter first and client second, before the module
        // is asked. If the module returns null, the caller gets a NullPointerException with the
        // message below instead of a null endpoint.
        return Preconditions.checkNotNull(module.provideBooksEndpoint(gsonConverterFactoryProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BooksEndpointFactory create(AppModule module,
            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new BooksEndpointFactory(module, gsonConverterFactoryProvider, okHttpClientProvider);
    }
}
