/*
 * Dependency-injection factory for ClearSessionTask. Its nine stored providers feed newInstance,
 * which builds a task and sets each dependency through UseCaseMembersInjector; get() delegates to
 * newInstance. Unlike the other factories in this package, its static create returns a bare task
 * rather than a factory.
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

public final class ClearSessionTaskFactory implements Factory {
  /**
   * These fields are not final, but nothing in this class reassigns them after the constructor.
   */
  private Provider<Executor> executorProvider;
  private Provider<ObservableProvider> observableProvider;
  private Provider<RemoteApi> remoteApiProvider;
  private Provider<LocalDataStore> localDataStoreProvider;
  private Provider<ReadingSessionStore> sessionStoreProvider;
  private Provider<FileStorage> fileStorageProvider;
  private Provider<ViewCallbacks> viewCallbacksProvider;
  private Provider<Logger> loggerProvider;
  private Provider<Gson> gsonProvider;

  /**
   * Keeps the providers exactly as passed. No provider is called until a task is requested.
   */
  public ClearSessionTaskFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> sessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Logger> loggerProvider,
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
   * Typed Object because the Factory interface is used raw. Each call produces a new task.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Builds a ClearSessionTask and fills all nine dependencies in a fixed order, with one provider
   * get() per dependency, before handing the task back.
   */
  public ClearSessionTask newInstance() {
    ClearSessionTask instance = new ClearSessionTask();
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
   * Constructs the task with its empty constructor only. None of the UseCaseMembersInjector
   * setters are called, so the inherited dependencies stay as the constructor leaves them.
   */
  public static ClearSessionTask create() {
    return new ClearSessionTask();
  }

}
