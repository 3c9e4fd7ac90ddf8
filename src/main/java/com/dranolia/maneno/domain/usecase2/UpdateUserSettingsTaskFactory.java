/*
 * Creates UpdateUserSettingsTask objects for dependency injection. Nine providers are stored at
 * construction. Each get() call runs newInstance, which constructs a task and assigns one value
 * from every provider through the static setters of UseCaseMembersInjector before returning it.
 * Both the public constructor and the static create method produce the factory, and create only
 * forwards its arguments.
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
 * Because the raw Factory type is implemented, the produced value is seen as Object.
 */
public final class UpdateUserSettingsTaskFactory implements Factory {
  /**
   * Each field holds a provider, so values are fetched per task rather than once for the factory.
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
   * Delegates to newInstance, so each call yields a separate task.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Runs all nine setters in a fixed sequence, executor first and Gson last. If any provider
   * throws, the partly filled task is abandoned and the exception propagates.
   */
  public UpdateUserSettingsTask newInstance() {
    UpdateUserSettingsTask instance = new UpdateUserSettingsTask();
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
   * Saves the providers unchanged. None of them is called until a task is requested.
   */
  public UpdateUserSettingsTaskFactory(Provider<Executor> executorProvider,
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
   * Static form of the constructor with identical parameter order. It returns a new factory on
   * each call.
   */
  public static UpdateUserSettingsTaskFactory create(Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> sessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new UpdateUserSettingsTaskFactory(executorProvider, observableProvider, remoteApiProvider, localDataStoreProvider, sessionStoreProvider, fileStorageProvider, viewCallbacksProvider, loggerProvider, gsonProvider);
  }

}
