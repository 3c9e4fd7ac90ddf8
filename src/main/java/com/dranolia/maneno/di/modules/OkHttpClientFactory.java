/*
 * Dagger factory that produces an OkHttpClient: every get resolves a ProgressListener and passes
 * it to AppModule.provideHttpClient, turning a null return into a NullPointerException.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.network.ProgressListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  /**
   * The listener passed to provideHttpClient is queried inside get rather than at construction, so
   * building this factory does not create a listener.
   */
  private final Provider<ProgressListener> progressListenerProvider;

  public OkHttpClientFactory(
      AppModule module, Provider<ProgressListener> progressListenerProvider) {
    this.module = module;
    this.progressListenerProvider = progressListenerProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideHttpClient(progressListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(
      AppModule module, Provider<ProgressListener> progressListenerProvider) {
    return new OkHttpClientFactory(module, progressListenerProvider);
  }
}
