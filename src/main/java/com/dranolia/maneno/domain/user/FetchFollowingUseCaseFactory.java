/*
 * Builds FetchFollowingUseCase instances for dependency injection. The constructor keeps nine
 * providers in final fields, and get defers to newInstance, which creates a new use case and
 * passes one value from each provider to the matching UseCaseMembersInjector method. The static
 * create takes the same nine providers and returns a new factory, so every use case that factory
 * yields goes through the full injection.
 */
package com.dranolia.maneno.domain.user;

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

public final class FetchFollowingUseCaseFactory implements Factory<FetchFollowingUseCase> {
  private final Provider<Executor> executorProvider;

  private final Provider<ObservableProvider> repositoryProvider;

  /**
   * Supplies the RemoteApi passed to injectRemoteSource; fetchFollowing is called on it.
   */
  private final Provider<RemoteApi> cacheProvider;

  /**
   * Supplies the LocalDataStore passed to injectLocalDataSource, whose getSelectedId names the
   * user whose following list is fetched.
   */
  private final Provider<LocalDataStore> schedulerProvider;

  private final Provider<ReadingSessionStore> loggerProvider;

  private final Provider<FileStorage> preferencesProvider;

  /**
   * Supplies the ViewCallbacks handed to injectAccount.
   */
  private final Provider<ViewCallbacks> sessionProvider;

  private final Provider<Logger> networkProvider;

  private final Provider<Gson> gsonProvider;

  public FetchFollowingUseCaseFactory(Provider<Executor> executorProvider,
      Provider<ObservableProvider> repositoryProvider, Provider<RemoteApi> cacheProvider,
      Provider<LocalDataStore> schedulerProvider, Provider<ReadingSessionStore> loggerProvider,
      Provider<FileStorage> preferencesProvider, Provider<ViewCallbacks> sessionProvider,
      Provider<Logger> networkProvider, Provider<Gson> gsonProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each get yields a new use case; nothing is cached between calls.
   */
  @Override
  public FetchFollowingUseCase get() {
    return newInstance();
  }

  /**
   * Calls get once on every provider in constructor order, so providers that create new objects
   * give each use case its own.
   */
  public FetchFollowingUseCase newInstance() {
    FetchFollowingUseCase instance = new FetchFollowingUseCase();
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, repositoryProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, cacheProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, schedulerProvider.get());
    UseCaseMembersInjector.injectSession(instance, loggerProvider.get());
    UseCaseMembersInjector.injectSettings(instance, preferencesProvider.get());
    UseCaseMembersInjector.injectAccount(instance, sessionProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, networkProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; the providers are only
   * stored here and are not read until get is called on the returned factory.
   */
  public static FetchFollowingUseCaseFactory create(Provider<Executor> executorProvider,
      Provider<ObservableProvider> repositoryProvider, Provider<RemoteApi> cacheProvider,
      Provider<LocalDataStore> schedulerProvider, Provider<ReadingSessionStore> loggerProvider,
      Provider<FileStorage> preferencesProvider, Provider<ViewCallbacks> sessionProvider,
      Provider<Logger> networkProvider, Provider<Gson> gsonProvider) {
    return new FetchFollowingUseCaseFactory(executorProvider, repositoryProvider, cacheProvider, schedulerProvider, loggerProvider, preferencesProvider, sessionProvider, networkProvider, gsonProvider);
  }
}
