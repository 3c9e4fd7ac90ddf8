/*
 * Produces an AuthenticationEndpoint by handing the GsonConverterFactory and the OkHttpClient from
 * its two providers to module.provideAuthenticationEndpoint. Nothing is stored between calls, so
 * each get() asks both providers again and receives whatever new result the module returns.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.AuthenticationEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthenticationEndpointFactory implements Factory {
    private final AppModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AuthenticationEndpointFactory(AppModule module,
           Provider<GsonConverterFactory> gsonConverterFactoryProvider,
           Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        return provideAuthenticationEndpoint();
    }

    public AuthenticationEndpoint provideAuthenticationEndpoint() {
        // The converter factory is fetched first, then the client, and only then does the module
        // run; a provider that throws stops the chain there. checkNotNull passes a non-null
        // endpoint through unchanged and throws a NullPointerException otherwise.
        return Preconditions.checkNotNull(module.provideAuthenticationEndpoint(gsonConverterFactoryProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AuthenticationEndpointFactory create(AppModule module,
            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new AuthenticationEndpointFactory(module, gsonConverterFactoryProvider, okHttpClientProvider);
    }
}
