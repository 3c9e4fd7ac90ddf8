/*
 * Dagger factory that builds a NarrationsEndpoint from two dependencies. Each get resolves the
 * GsonConverterFactory and then the OkHttpClient from their providers and passes both to
 * AppModule.provideNarrationsEndpoint. A null result throws a NullPointerException. The static
 * create method only wraps the constructor with the same three arguments.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.backend.NarrationsEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NarrationsEndpointFactory implements Factory<NarrationsEndpoint> {
  private final AppModule module;

  private final Provider<GsonConverterFactory> gsonConverterProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NarrationsEndpointFactory(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonConverterProvider = gsonConverterProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NarrationsEndpoint get() {
    // Java evaluates arguments left to right, so the converter provider is queried before the HTTP
    // client provider, and the module is called once per get.
    return Preconditions.checkNotNull(
        module.provideNarrationsEndpoint(gsonConverterProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NarrationsEndpointFactory create(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NarrationsEndpointFactory(module, gsonConverterProvider, okHttpClientProvider);
  }
}
