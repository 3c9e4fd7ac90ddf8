/*
 * Dagger factory that returns the ManenoApplication from AppModule.provideApplication and turns a
 * null return into a NullPointerException carrying the Dagger message.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.ManenoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManenoApplicationFactory implements Factory<ManenoApplication> {
  private final AppModule module;

  public ManenoApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ManenoApplication get() {
    // There are no provider dependencies, so the module alone supplies the instance.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ManenoApplicationFactory create(AppModule module) {
    return new ManenoApplicationFactory(module);
  }
}
