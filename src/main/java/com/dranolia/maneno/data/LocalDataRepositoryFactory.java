/*
 * Builds LocalDataRepository instances for dagger. Each call constructs the object with its
 * no-argument constructor and then hands it the current values of the four providers through
 * ContextPrefsMembersInjector, so those fields are filled only after the constructor has finished.
 */
package com.dranolia.maneno.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolia.maneno.data2.LocalRepository;
import com.dranolia.maneno.domain.logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataRepositoryFactory implements Factory<LocalDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LocalRepository> localDataSourceProvider;

  private final Provider<Logger> analyticsTrackerProvider;

  public LocalDataRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocalRepository> localDataSourceProvider,
      Provider<Logger> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LocalDataRepository get() {
    // No instance is cached here; every call builds a fresh object, so the single shared
    // repository depends on the component that uses this factory.
    return createInstance();
  }

  public LocalDataRepository createInstance() {
    LocalDataRepository instance = new LocalDataRepository();
    // Each provider is queried once per instance, in the order context, preferences, local
    // repository and logger.
    ContextPrefsMembersInjector.setContext(instance, contextProvider.get());
    ContextPrefsMembersInjector.setSharedPreferences(instance, preferencesProvider.get());
    ContextPrefsMembersInjector.setLocalRepository(instance, localDataSourceProvider.get());
    ContextPrefsMembersInjector.setLogger(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * A static shorthand for the constructor, taking the same four providers.
   */
  public static LocalDataRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocalRepository> localDataSourceProvider,
      Provider<Logger> analyticsTrackerProvider) {
    return new LocalDataRepositoryFactory(contextProvider, preferencesProvider, localDataSourceProvider, analyticsTrackerProvider);
  }
}
