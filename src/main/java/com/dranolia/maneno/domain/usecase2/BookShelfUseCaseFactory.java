/*
 * Builds BookShelfUseCase objects from nine providers. The constructor and the static create only
 * store those providers. Each get() or createBookShelfUseCase() call makes a new instance and
 * fills its members from fresh provider lookups. Nothing is resolved at construction, so a
 * provider that fails only shows up when an instance is first requested.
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

public final class BookShelfUseCaseFactory implements Factory<BookShelfUseCase> {
  /**
   * Kept as providers rather than values, so each lookup happens per created instance.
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
   * Delegates to createBookShelfUseCase, so every call returns a separate instance.
   */
  @Override
  public BookShelfUseCase get() {
    return createBookShelfUseCase();
  }

  /**
   * Stores the providers without calling any of them. Argument order must match create, which
   * passes them straight through.
   */
  public BookShelfUseCaseFactory(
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
   * Uses the no-argument constructor, then sets each member through UseCaseMembersInjector,
   * calling each provider's get() once. The pairing is by role: ObservableProvider goes to the
   * cache, FileStorage to settings, ViewCallbacks to account, and Logger to the error handler. The
   * instance is returned only after all nine members are set.
   */
  public BookShelfUseCase createBookShelfUseCase() {
    BookShelfUseCase instance = new BookShelfUseCase();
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
   * Static entry point equivalent to the constructor, with the same argument order.
   */
  public static BookShelfUseCaseFactory create(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> sessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new BookShelfUseCaseFactory(
        executorProvider, observableProvider, remoteApiProvider, localDataStoreProvider,
        sessionStoreProvider, fileStorageProvider, viewCallbacksProvider, loggerProvider,
        gsonProvider);
  }
}
