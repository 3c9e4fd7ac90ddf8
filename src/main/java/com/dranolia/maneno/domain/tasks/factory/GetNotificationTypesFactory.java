/*
 * Creates GetNotificationTypes use cases for Dagger. Each get call makes a new instance and fills
 * it through UseCaseMembersInjector, one provider per setter. The providers are kept from
 * construction and asked for values only at that moment.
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

public final class GetNotificationTypesFactory implements Factory<GetNotificationTypes> {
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
   * The nine providers arrive in the same order as in the other UseCase factories of this package,
   * and each is stored unresolved.
   */
  public GetNotificationTypesFactory(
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
   * A fresh use case on every call; no instance is reused.
   */
  @Override
  public GetNotificationTypes get() {
    return createInstance();
  }

  public GetNotificationTypes createInstance() {
    GetNotificationTypes instance = newInstance();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, domainCache.get());
    // The remoteSource set here is the one the fetch calls through runSafely, so it must be in
    // place before the callable runs.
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
   * A bare instance with none of the injected fields.
   */
  public static GetNotificationTypes newInstance() {
    return new GetNotificationTypes();
  }
}
