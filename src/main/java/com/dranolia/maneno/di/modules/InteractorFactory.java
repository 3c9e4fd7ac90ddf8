/*
 * Dagger factory that yields an ObservableProvider: every get resolves an RxSchedulerProvider and
 * hands it to AppModule.bindSchedulerProvider, throwing a NullPointerException if the module
 * returns null.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.threading.RxSchedulerProvider;
import com.dranolia.maneno.domain.observables.ObservableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<ObservableProvider> {
  private final AppModule module;

  private final Provider<RxSchedulerProvider> parameter;

  public InteractorFactory(AppModule module, Provider<RxSchedulerProvider> parameter) {
    this.module = module;
    this.parameter = parameter;
  }

  @Override
  public ObservableProvider get() {
    // Provider.get runs before the module method, so a failure while building the
    // RxSchedulerProvider surfaces here, and nothing is cached between calls.
    return Preconditions.checkNotNull(
        module.bindSchedulerProvider(parameter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InteractorFactory create(
      AppModule module, Provider<RxSchedulerProvider> parameter) {
    return new InteractorFactory(module, parameter);
  }
}
