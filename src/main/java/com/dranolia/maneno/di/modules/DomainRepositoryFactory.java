/*
 * Dagger factory that yields a Logger: each get pulls an AndroidLogger from the injected provider
 * and passes it to AppModule.bindUserRepository, and a null result raises a NullPointerException.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.logging.AndroidLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainRepositoryFactory implements Factory<Logger> {
  private final AppModule module;

  /**
   * This provider is resolved only inside get, so no AndroidLogger is built until a Logger is
   * requested.
   */
  private final Provider<AndroidLogger> parameter;

  public DomainRepositoryFactory(AppModule module, Provider<AndroidLogger> parameter) {
    this.module = module;
    this.parameter = parameter;
  }

  @Override
  public Logger get() {
    return Preconditions.checkNotNull(
        module.bindUserRepository(parameter.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainRepositoryFactory create(AppModule module, Provider<AndroidLogger> parameter) {
    return new DomainRepositoryFactory(module, parameter);
  }
}
