/*
 * Creates IdValidator instances for Dagger. Every get call builds a new validator and then sets
 * nine fields, each from its own provider, through UseCaseMembersInjector. The providers are
 * resolved only during that creation step.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class IdValidatorFactory implements Factory<IdValidator> {
  private Provider<Executor> executor;

  private Provider<ObservableProvider> domainCache;

  private Provider<RemoteApi> dataSource;

  private Provider<LocalDataStore> preferences;

  private Provider<ReadingSessionStore> remoteApi;

  private Provider<FileStorage> localStore;

  private Provider<ViewCallbacks> analytics;

  private Provider<Logger> logger;

  private Provider<Gson> gson;

  /**
   * The providers are stored in the order given; none is asked for a value until createInstance.
   */
  public IdValidatorFactory(
      Provider<Executor> executor,
      Provider<ObservableProvider> domainCache,
      Provider<RemoteApi> dataSource,
      Provider<LocalDataStore> preferences,
      Provider<ReadingSessionStore> remoteApi,
      Provider<FileStorage> localStore,
      Provider<ViewCallbacks> analytics,
      Provider<Logger> logger,
      Provider<Gson> gson) {
    this.executor = executor;
    this.domainCache = domainCache;
    this.dataSource = dataSource;
    this.preferences = preferences;
    this.remoteApi = remoteApi;
    this.localStore = localStore;
    this.analytics = analytics;
    this.logger = logger;
    this.gson = gson;
  }

  /**
   * Returns a new validator per call; nothing is shared between calls.
   */
  @Override
  public IdValidator get() {
    return createInstance();
  }

  public IdValidator createInstance() {
    IdValidator instance = newInstance();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, domainCache.get());
    UseCaseMembersInjector.injectRemoteSource(instance, dataSource.get());
    // The validator passes its id to deleteReminder on the local data source set here.
    UseCaseMembersInjector.injectLocalDataSource(instance, preferences.get());
    UseCaseMembersInjector.injectSession(instance, remoteApi.get());
    UseCaseMembersInjector.injectAccount(instance, localStore.get());
    UseCaseMembersInjector.injectAccount(instance, analytics.get());
    UseCaseMembersInjector.injectErrorHandler(instance, logger.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Gives a validator with no fields set, including the local data source that the id check uses.
   */
  public static IdValidator newInstance() {
    return new IdValidator();
  }
}
