/*
 * Builds ClearStatisticsUseCase objects for Dagger's Factory interface. It keeps nine providers
 * and, on each get(), constructs a fresh use case and pushes one value from every provider into it
 * through UseCaseMembersInjector. No instance is cached, so every call yields a new use case and
 * calls each provider's get() again. The use case's constructor takes nothing, so all dependencies
 * arrive by member injection after construction.
 */
package com.dranolia.maneno.domain.usecase.reading;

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

public final class ClearStatisticsUseCaseFactory implements Factory<ClearStatisticsUseCase> {
  /**
   * newInstance matches providers to injector methods by the order of its calls, not by field
   * names; this Executor provider feeds injectExecutor.
   */
  private final Provider<Executor> executorProvider;

  /**
   * Its ObservableProvider value goes to injectCache.
   */
  private final Provider<ObservableProvider> schedulerProvider;

  private final Provider<RemoteApi> readingStorageProvider;

  /**
   * Its LocalDataStore value goes to injectLocalDataSource.
   */
  private final Provider<LocalDataStore> sessionRepositoryProvider;

  /**
   * Its ReadingSessionStore value goes to injectSession.
   */
  private final Provider<ReadingSessionStore> bookRepositoryProvider;

  private final Provider<FileStorage> progressRepositoryProvider;

  private final Provider<ViewCallbacks> achievementRepositoryProvider;

  /**
   * Its Logger value goes to injectErrorHandler.
   */
  private final Provider<Logger> statisticsRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; none of them is called until get() or newInstance() runs.
   */
  public ClearStatisticsUseCaseFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> schedulerProvider,
      Provider<RemoteApi> readingStorageProvider,
      Provider<LocalDataStore> sessionRepositoryProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<FileStorage> progressRepositoryProvider,
      Provider<ViewCallbacks> achievementRepositoryProvider,
      Provider<Logger> statisticsRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.readingStorageProvider = readingStorageProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Delegates to newInstance, so every request builds and injects a new use case.
   */
  @Override
  public ClearStatisticsUseCase get() {
    return newInstance();
  }

  /**
   * Static form of the constructor with the same parameter order; since all nine provider types
   * differ, a wrong order fails to compile rather than miswiring the use case.
   */
  public static ClearStatisticsUseCaseFactory create(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> schedulerProvider,
      Provider<RemoteApi> readingStorageProvider,
      Provider<LocalDataStore> sessionRepositoryProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<FileStorage> progressRepositoryProvider,
      Provider<ViewCallbacks> achievementRepositoryProvider,
      Provider<Logger> statisticsRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new ClearStatisticsUseCaseFactory(
        executorProvider,
        schedulerProvider,
        readingStorageProvider,
        sessionRepositoryProvider,
        bookRepositoryProvider,
        progressRepositoryProvider,
        achievementRepositoryProvider,
        statisticsRepositoryProvider,
        gsonProvider);
  }

  /** Creates a new instance of {@link ClearStatisticsUseCase} with injected members. */
  public ClearStatisticsUseCase newInstance() {
    // The no-argument constructor injects nothing itself, so every dependency is set by the calls
    // below, each pulling a fresh get() from its provider.
    ClearStatisticsUseCase instance = new ClearStatisticsUseCase();
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, schedulerProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, readingStorageProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, sessionRepositoryProvider.get());
    UseCaseMembersInjector.injectSession(instance, bookRepositoryProvider.get());
    UseCaseMembersInjector.injectSettings(instance, progressRepositoryProvider.get());
    UseCaseMembersInjector.injectAccount(instance, achievementRepositoryProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, statisticsRepositoryProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }
}
