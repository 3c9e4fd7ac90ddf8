/*
 * Dagger factory for NotificationsEndpoint, laid out like the narrations endpoint factory. Each
 * get fetches a GsonConverterFactory, then an OkHttpClient, and passes them to
 * AppModule.provideNotificationsEndpoint. If the module returns null, the call fails with a
 * NullPointerException. The constructor and the static create method take the module and both
 * providers in the same order.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.NotificationsEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NotificationsEndpointFactory implements Factory<NotificationsEndpoint> {
  private final AppModule module;

  private final Provider<GsonConverterFactory> gsonConverterProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NotificationsEndpointFactory(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonConverterProvider = gsonConverterProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NotificationsEndpoint get() {
    // Both providers are queried and the module is invoked again on every get, because this class
    // keeps no instance of its own.
    return Preconditions.checkNotNull(
        module.provideNotificationsEndpoint(gsonConverterProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationsEndpointFactory create(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NotificationsEndpointFactory(module, gsonConverterProvider, okHttpClientProvider);
  }
}
