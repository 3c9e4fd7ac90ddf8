/*
 * Dependency-injection factory that produces RemoveBookmarksTask objects. It stores nine
 * providers, and each get() request is routed to newInstance. newInstance creates a new task and
 * writes one value from every provider into it through the static setters of
 * UseCaseMembersInjector. The factory itself comes from either the public constructor or the
 * static create method, which forwards its arguments unchanged.
 */
package com.dranolia.maneno.domain.usecase2;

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

/**
 * Implements the raw Factory type, so the compiler does not check the produced type at this
 * boundary.
 */
public final class RemoveBookmarksTaskFactory implements Factory {
  /**
   * Each field is a provider, not a value, so lookups happen for every task built rather than once
   * when the factory is constructed.
   */
  private final Provider<Executor> executorProvider;
  private final Provider<ObservableProvider> observableProvider;
  private final Provider<RemoteApi> remoteApiProvider;
  private final Provider<LocalDataStore> localDataStoreProvider;
  private final Provider<ReadingSessionStore> sessionStoreProvider;
  private final Provider<FileStorage> fileStorageProvider;
  private final Provider<ViewCallbacks> viewCallbacksProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Returns Object because Factory is raw. A new task comes back on every call.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Dependencies are applied in this order: executor, cache, remote source, local data source,
   * session, settings, account, error handler and Gson. If a provider throws, the half-built task
   * is dropped and the exception propagates.
   */
  public RemoveBookmarksTask newInstance() {
    RemoveBookmarksTask instance = new RemoveBookmarksTask();
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, observableProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, remoteApiProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, localDataStoreProvider.get());
    UseCaseMembersInjector.injectSession(instance, sessionStoreProvider.get());
    UseCaseMembersInjector.injectSettings(instance, fileStorageProvider.get());
    UseCaseMembersInjector.injectAccount(instance, viewCallbacksProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, loggerProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Keeps the nine providers exactly as passed. None is called or null-checked here.
   */
  public RemoveBookmarksTaskFactory(Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> sessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    this.executorProvider = executorProvider;
    this.observableProvider = observableProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.viewCallbacksProvider = viewCallbacksProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Equivalent to calling the constructor with the same nine providers in the same order.
   */
  public static RemoveBookmarksTaskFactory create(Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> sessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new RemoveBookmarksTaskFactory(executorProvider, observableProvider, remoteApiProvider, localDataStoreProvider, sessionStoreProvider, fileStorageProvider, viewCallbacksProvider, loggerProvider, gsonProvider);
  }

}
