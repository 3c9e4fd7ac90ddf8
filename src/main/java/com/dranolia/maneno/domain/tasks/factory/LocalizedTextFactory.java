/*
 * Creates LocalizedText use cases for Dagger. A new instance is built on each get call and given
 * nine dependencies through UseCaseMembersInjector. Each dependency is taken from its provider at
 * that moment.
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

public final class LocalizedTextFactory implements Factory<LocalizedText> {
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
   * Only keeps the providers; resolving them is left to createInstance.
   */
  public LocalizedTextFactory(Provider<Executor> executor, Provider<ObservableProvider> domainCache,
      Provider<RemoteApi> dataSource, Provider<LocalDataStore> preferences,
      Provider<ReadingSessionStore> remoteApi, Provider<FileStorage> localStore,
      Provider<ViewCallbacks> analytics, Provider<Logger> logger, Provider<Gson> gson) {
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
   * Each call yields a separate instance.
   */
  @Override
  public LocalizedText get() {
    return createInstance();
  }

  public LocalizedText createInstance() {
    LocalizedText instance = newInstance();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, domainCache.get());
    // The text needs both sources: this remote source supplies the title or description, and the
    // local data source set next supplies the current user and its language.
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
   * A bare instance, without the sources the lookup reads.
   */
  public static LocalizedText newInstance() {
    return new LocalizedText();
  }
}
