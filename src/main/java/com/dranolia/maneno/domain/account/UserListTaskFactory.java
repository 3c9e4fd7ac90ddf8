/*
 * Builds UserListTask objects for Dagger. Its nine providers live in final fields assigned once by
 * the constructor. Every get() calls create(), which makes a new task and gives it one value from
 * each provider through UseCaseMembersInjector before returning it. The static newInstanceWith
 * returns a new UserListTaskFactory over the given providers rather than a task, so callers still
 * obtain tasks through get() or create().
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

public final class UserListTaskFactory implements Factory<UserListTask> {
  /**
   * The nine provider fields are final and written only by the constructor, so the factory's
   * providers never change after construction; every one must be non-null, because create() calls
   * get() on each.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ObservableProvider> observableProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<LocalDataStore> localDataStoreProvider;

  private final Provider<ReadingSessionStore> readingSessionStoreProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<ViewCallbacks> viewCallbacksProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  public UserListTaskFactory(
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

  /**
   * Implements Factory by delegating to create(); each call returns a separate, fully wired task.
   */
  @Override
  public UserListTask get() {
    return create();
  }

  public UserListTask create() {
    UserListTask instance = new UserListTask();
    // Values are pulled from the providers per task, in the same order as the constructor's
    // parameters; whether consecutive tasks share a dependency depends on each provider.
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
   * Returns a factory, not a task; the arguments go to the constructor unchanged and in the same
   * order, so it behaves the same as calling the constructor directly.
   */
  public static UserListTaskFactory newInstanceWith(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new UserListTaskFactory(
        executorProvider,
        observableProvider,
        remoteApiProvider,
        localDataStoreProvider,
        readingSessionStoreProvider,
        fileStorageProvider,
        viewCallbacksProvider,
        loggerProvider,
        gsonProvider);
  }
}
