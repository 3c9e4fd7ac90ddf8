/*
 * Dagger factory that supplies a ProgressListener by calling AppModule.provideProgressListener on
 * each get and throwing a NullPointerException if the module returns null.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.network.ProgressListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<ProgressListener> {
  private final AppModule module;

  public ApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProgressListener get() {
    // No result is cached here, so every get call reaches the module again.
    return Preconditions.checkNotNull(
        module.provideProgressListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(AppModule module) {
    return new ApiServiceFactory(module);
  }
}
