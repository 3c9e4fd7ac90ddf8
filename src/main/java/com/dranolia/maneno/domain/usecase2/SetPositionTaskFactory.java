/*
 * Builds SetPositionTask instances for dependency injection. Nine providers are captured at
 * construction. newInstance, reached from get(), creates a task and pushes each provider's current
 * value into it through UseCaseMembersInjector before returning it. The factory itself can be made
 * by the constructor or by the static create method, which simply forwards.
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
 * Because the raw Factory type is used, get() is typed Object. Use newInstance when the
 * SetPositionTask type is needed.
 */
public final class SetPositionTaskFactory implements Factory {
  /**
   * Held as providers so that the values are requested again for every task built. Whether those
   * values are shared is decided by each provider.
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
   * Delegates to newInstance, so each call returns a distinct task.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Each provider's get() is called exactly once per task, executor first and Gson last. An
   * exception from any of them propagates and the task is discarded.
   */
  public SetPositionTask newInstance() {
    SetPositionTask instance = new SetPositionTask();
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
   * Only stores the providers. Nothing is called or checked until a task is requested.
   */
  public SetPositionTaskFactory(Provider<Executor> executorProvider,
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
   * Static counterpart to the constructor. It takes the providers in the same order and returns a
   * new factory on each call.
   */
  public static SetPositionTaskFactory create(Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> sessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new SetPositionTaskFactory(executorProvider, observableProvider, remoteApiProvider, localDataStoreProvider, sessionStoreProvider, fileStorageProvider, viewCallbacksProvider, loggerProvider, gsonProvider);
  }

}
