/*
 * Produces ValidateUsernameTask instances through Dagger's Factory interface. The constructor
 * keeps nine providers. Each create() call builds a new task, asks every provider for a value, and
 * hands that value to the matching UseCaseMembersInjector method before returning the task. get()
 * forwards to create(), so nothing is cached between requests. newInstance() skips the providers
 * and the injector entirely.
 */
package com.dranolia.maneno.domain.account;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FirstTaskFactory implements Factory<ValidateUsernameTask> {
  /**
   * This field and the eight after it are set once by the constructor and read only in create(),
   * which calls get() on every one, so each must be non-null before a task is built.
   */
  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> observableProvider;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<LocalDataStore> localDataStoreProvider;

  private Provider<ReadingSessionStore> readingSessionStoreProvider;

  private Provider<FileStorage> fileStorageProvider;

  private Provider<ViewCallbacks> viewCallbacksProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Required by Factory; it calls create() each time, so two get() calls return two distinct tasks
   * with separately fetched dependencies.
   */
  @Override
  public ValidateUsernameTask get() {
    return create();
  }

  public FirstTaskFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    this.executorProvider = executorProvider;
    this.observableProvider = observableProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.readingSessionStoreProvider = readingSessionStoreProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.viewCallbacksProvider = viewCallbacksProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  public ValidateUsernameTask create() {
    ValidateUsernameTask instance = new ValidateUsernameTask();
    // Provider values are fetched here, once per task; whether two tasks share one executor or any
    // other dependency depends on how each provider is bound, not on this class.
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, observableProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, remoteApiProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, localDataStoreProvider.get());
    UseCaseMembersInjector.injectSession(instance, readingSessionStoreProvider.get());
    UseCaseMembersInjector.injectSettings(instance, fileStorageProvider.get());
    UseCaseMembersInjector.injectAccount(instance, viewCallbacksProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, loggerProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Calls only the constructor, so the returned task has been through none of the nine inject
   * calls that create() makes.
   */
  public static ValidateUsernameTask newInstance() {
    return new ValidateUsernameTask();
  }
}
