/*
 * Creates UsernameValidator instances for Dagger. Each get call constructs a new validator and
 * sets nine dependencies on it through UseCaseMembersInjector. Every provider is asked for its
 * value at that creation step.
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

public final class UsernameValidatorFactory implements Factory<UsernameValidator> {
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
   * Takes nine providers in the package's shared order and stores them without calling any.
   */
  public UsernameValidatorFactory(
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
   * Returns a distinct validator on every call.
   */
  @Override
  public UsernameValidator get() {
    return createInstance();
  }

  public UsernameValidator createInstance() {
    UsernameValidator instance = newInstance();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, domainCache.get());
    // The validator's remote step calls activatePromoCode on the remote source set here.
    UseCaseMembersInjector.injectRemoteSource(instance, dataSource.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, preferences.get());
    UseCaseMembersInjector.injectSession(instance, remoteApi.get());
    UseCaseMembersInjector.injectAccount(instance, localStore.get());
    UseCaseMembersInjector.injectAccount(instance, analytics.get());
    UseCaseMembersInjector.injectErrorHandler(instance, logger.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * A validator with no fields set, so its remote step has no source to call.
   */
  public static UsernameValidator newInstance() {
    return new UsernameValidator();
  }
}
