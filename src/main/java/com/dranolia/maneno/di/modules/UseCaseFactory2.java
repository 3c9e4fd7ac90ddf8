/*
 * Dagger factory that yields a ReadingSessionStore: each get obtains an InMemoryReadingState from
 * its provider and passes it to AppModule.bindBookCache, and a null result raises a
 * NullPointerException.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.data.InMemoryReadingState;
import com.dranolia.maneno.domain.api.ReadingSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseFactory2 implements Factory<ReadingSessionStore> {
  private final AppModule module;

  private final Provider<InMemoryReadingState> parameter;

  public UseCaseFactory2(AppModule module, Provider<InMemoryReadingState> parameter) {
    this.module = module;
    this.parameter = parameter;
  }

  @Override
  public ReadingSessionStore get() {
    // The in-memory state is fetched on each call, so whether callers share one instance depends
    // on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.bindBookCache(parameter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UseCaseFactory2 create(AppModule module, Provider<InMemoryReadingState> parameter) {
    return new UseCaseFactory2(module, parameter);
  }
}
