/*
 * Supplies a UsersEndpoint built by module.provideUsersEndpoint from the GsonConverterFactory and
 * the OkHttpClient taken from its providers. The factory keeps only the module and the two
 * providers, so every get() repeats both lookups and the module call.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.UsersEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class UsersEndpointFactory implements Factory {
    private final AppModule module;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public UsersEndpointFactory(AppModule module,
           Provider<GsonConverterFactory> gsonConverterFactoryProvider,
           Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        return provideUsersEndpoint();
    }

    public UsersEndpoint provideUsersEndpoint() {
        // Arguments are evaluated left to right, so the converter provider runs first, then the
        // client provider, then the module. A null endpoint from the module is rejected with a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideUsersEndpoint(gsonConverterFactoryProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UsersEndpointFactory create(AppModule module,
            Provider<GsonConverterFactory> gsonConverterFactoryProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new UsersEndpointFactory(module, gsonConverterFactoryProvider, okHttpClientProvider);
    }
}
