/*
 * Dependency-injection factory for SubmitAnswersTask. It captures nine providers, and get() hands
 * off to newInstance. newInstance makes a new task and sets every dependency on it through the
 * static setters of UseCaseMembersInjector, reading each provider once. Callers can build the
 * factory with the constructor or with create, which forwards the same arguments.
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
 * The raw Factory type leaves get() returning Object.
 */
public final class SubmitAnswersTaskFactory implements Factory {
  /**
   * Providers rather than values are stored, so every task built asks them anew.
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
   * Returns a new SubmitAnswersTask on each call, typed Object because Factory is raw.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Sets executor, cache, remote source, local data source, session, settings, account, error
   * handler and Gson, in that order. An exception from any provider stops the build and propagates
   * to the caller.
   */
  public SubmitAnswersTask newInstance() {
    SubmitAnswersTask instance = new SubmitAnswersTask();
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
   * Stores the nine providers as given. Nothing is invoked or validated here.
   */
  public SubmitAnswersTaskFactory(Provider<Executor> executorProvider,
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
   * Static equivalent of the constructor. It keeps the parameter order and returns a new factory
   * each time.
   */
  public static SubmitAnswersTaskFactory create(Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> sessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new SubmitAnswersTaskFactory(executorProvider, observableProvider, remoteApiProvider, localDataStoreProvider, sessionStoreProvider, fileStorageProvider, viewCallbacksProvider, loggerProvider, gsonProvider);
  }

}
