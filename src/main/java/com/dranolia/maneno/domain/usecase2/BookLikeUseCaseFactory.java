/*
 * Dependency-injection factory that builds BookLikeUseCase objects. It holds nine providers, and
 * every get() call goes through newInstance. newInstance constructs a new use case and pushes one
 * value from each provider into it through the static setters of UseCaseMembersInjector. The
 * public constructor and the static create method are two equivalent ways to build the factory.
 * The providers are stored as given and are only queried when an instance is requested.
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

public final class BookLikeUseCaseFactory implements Factory {
  /**
   * Providers are kept rather than their values, so every new use case asks them again. Whether it
   * gets a shared object or a fresh one is up to each provider.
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
   * The Factory interface is implemented raw, so the result is typed Object. Callers that need the
   * concrete type can call newInstance directly.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Every call yields a new BookLikeUseCase. Dependencies are fetched in a fixed order, executor
   * first and Gson last. Unless a provider throws, all nine are set before the instance is
   * returned.
   */
  public BookLikeUseCase newInstance() {
    BookLikeUseCase instance = new BookLikeUseCase();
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
   * Only stores the nine providers. None of them is called or null-checked here.
   */
  public BookLikeUseCaseFactory(Provider<Executor> executorProvider,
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
   * Static shorthand for the constructor. It passes the nine providers through in the same order
   * and returns a new factory on each call.
   */
  public static BookLikeUseCaseFactory create(Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> sessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider, Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new BookLikeUseCaseFactory(executorProvider, observableProvider, remoteApiProvider, localDataStoreProvider, sessionStoreProvider, fileStorageProvider, viewCallbacksProvider, loggerProvider, gsonProvider);
  }

}
