/*
 * Builds UpdatePagesUseCase instances for the dependency graph through Dagger's Factory interface.
 * Construction only records the nine providers; get() is where they are used. get() creates a
 * fresh use case and passes it one value from each provider through UseCaseMembersInjector. Every
 * get() call gives a separate instance and queries each provider once. Whether instances share a
 * dependency follows from the providers' own scoping.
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

public final class UpdatePagesUseCaseFactory
    implements Factory<UpdatePagesUseCase> {
  /**
   * Feeds injectExecutor. It and gsonProvider are the only fields whose names match the member
   * they fill.
   */
  private final Provider<Executor> executorProvider;

  /**
   * A provider's role is set by the inject call in get(), not by its field name: this one supplies
   * the cache, sessionRepositoryProvider the remote source, schedulerProvider the local data
   * source, bookRepositoryProvider the session, audioRepositoryProvider the file storage,
   * statisticsStoreProvider the view callbacks and dataSourceProvider the logger.
   */
  private final Provider<ObservableProvider> statisticsRepositoryProvider;

  private final Provider<RemoteApi> sessionRepositoryProvider;

  private final Provider<LocalDataStore> schedulerProvider;

  private final Provider<ReadingSessionStore> bookRepositoryProvider;

  private final Provider<FileStorage> audioRepositoryProvider;

  private final Provider<ViewCallbacks> statisticsStoreProvider;

  private final Provider<Logger> dataSourceProvider;

  /**
   * Feeds injectGson, the final inject call in get().
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Records the providers and calls none of them, so construction triggers no lookup.
   */
  public UpdatePagesUseCaseFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> statisticsRepositoryProvider,
      Provider<RemoteApi> sessionRepositoryProvider,
      Provider<LocalDataStore> schedulerProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<FileStorage> audioRepositoryProvider,
      Provider<ViewCallbacks> statisticsStoreProvider,
      Provider<Logger> dataSourceProvider,
      Provider<Gson> gsonProvider) {
    // Providers are stored unchecked; a null one fails only when get() calls it.
    this.executorProvider = executorProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.statisticsStoreProvider = statisticsStoreProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds a new use case on each call, and all nine inject calls finish before it is returned, so
   * no caller gets a partly filled instance.
   */
  @Override
  public UpdatePagesUseCase get() {
    // The use case's constructor is package-private with an empty body, so its members come only
    // from the calls below, and this factory must share its package.
    UpdatePagesUseCase instance = new UpdatePagesUseCase();
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, statisticsRepositoryProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, sessionRepositoryProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, schedulerProvider.get());
    UseCaseMembersInjector.injectSession(instance, bookRepositoryProvider.get());
    UseCaseMembersInjector.injectSettings(instance, audioRepositoryProvider.get());
    UseCaseMembersInjector.injectAccount(instance, statisticsStoreProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, dataSourceProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, with the same providers in the same order. All nine
   * parameter types differ, so a misplaced argument cannot compile.
   */
  public static UpdatePagesUseCaseFactory create(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> statisticsRepositoryProvider,
      Provider<RemoteApi> sessionRepositoryProvider,
      Provider<LocalDataStore> schedulerProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<FileStorage> audioRepositoryProvider,
      Provider<ViewCallbacks> statisticsStoreProvider,
      Provider<Logger> dataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new UpdatePagesUseCaseFactory(
        executorProvider, statisticsRepositoryProvider, sessionRepositoryProvider, schedulerProvider, bookRepositoryProvider, audioRepositoryProvider, statisticsStoreProvider, dataSourceProvider, gsonProvider);
  }
}
