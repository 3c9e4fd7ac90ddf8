/*
 * Builds a UniloginAuthenticationEndpoint by passing the GsonConverterFactory and the OkHttpClient
 * from its providers to module.provideUniloginAuthenticationEndpoint. get() delegates to
 * provideUniloginEndpoint(), and since nothing is cached, each call fetches both dependencies and
 * asks the module again.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.UniloginAuthenticationEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class UniloginEndpointFactory implements Factory {
    private final AppModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public UniloginEndpointFactory(AppModule module,
           Provider<GsonConverterFactory> gsonConverterFactoryProvider,
           Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        return provideUniloginEndpoint();
    }

    public UniloginAuthenticationEndpoint provideUniloginEndpoint() {
        // The converter is fetched before the client, and both are fetched before the module runs;
        // an exception from either provider means the module is never called. A null endpoint
        // becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideUniloginAuthenticationEndpoint(gsonConverterFactoryProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UniloginEndpointFactory create(AppModule module,
            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new UniloginEndpointFactory(module, gsonConverterFactoryProvider, okHttpClientProvider);
    }
}
