/*
 * Dagger factory for NarrationLoader, shaped like the other use case factories. The constructor
 * stores nine final providers, get forwards to createInstance, and a static create builds the
 * factory from the same providers. createInstance constructs the loader and passes one value from
 * each provider through the matching UseCaseMembersInjector setter. The setters cover the
 * executor, cache, remote source, local data source, session, settings, account, error handler and
 * gson members. No provider is touched before an instance is requested, and the factory keeps no
 * reference to any loader it has built.
 */
package com.dranolia.maneno.domain.narration;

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
 * Builds NarrationLoader and fills the base UseCase members it reads: session for book info,
 * fileStorage for files and gson for clip metadata.
 */
public final class NarrationLoaderFactory implements Factory {
  /**
   * Final, and queried only during createInstance.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ObservableProvider> cacheProvider;

  private final Provider<RemoteApi> remoteSourceProvider;

  private final Provider<LocalDataStore> localDataSourceProvider;

  private final Provider<ReadingSessionStore> sessionProvider;

  /**
   * Supplies the FileStorage passed to injectSettings.
   */
  private final Provider<FileStorage> settingsProvider;

  private final Provider<ViewCallbacks> accountProvider;

  private final Provider<Logger> errorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers only, so a failing provider surfaces when a loader is first requested,
   * not here.
   */
  public NarrationLoaderFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> cacheProvider,
      Provider<RemoteApi> remoteSourceProvider,
      Provider<LocalDataStore> localDataSourceProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<FileStorage> settingsProvider,
      Provider<ViewCallbacks> accountProvider,
      Provider<Logger> errorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.executorProvider = executorProvider;
    this.cacheProvider = cacheProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns Object because of the raw Factory type; the value is always a NarrationLoader.
   */
  @Override public Object get() {
    return createInstance();
  }

  /**
   * Each call yields a separate loader. Session and fileStorage are dereferenced outside any catch,
   * so their providers must not yield null. A null gson only shows up as null clips, because the
   * clip readers catch every exception.
   */
  public NarrationLoader createInstance() {
    // The loader's constructor is package-private, which ties this factory to the narration
    // package.
    NarrationLoader narrationLoader = new NarrationLoader();
    UseCaseMembersInjector.injectExecutor(narrationLoader, executorProvider.get());
    UseCaseMembersInjector.injectCache(narrationLoader, cacheProvider.get());
    UseCaseMembersInjector.injectRemoteSource(narrationLoader, remoteSourceProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(narrationLoader, localDataSourceProvider.get());
    UseCaseMembersInjector.injectSession(narrationLoader, sessionProvider.get());
    UseCaseMembersInjector.injectSettings(narrationLoader, settingsProvider.get());
    UseCaseMembersInjector.injectAccount(narrationLoader, accountProvider.get());
    UseCaseMembersInjector.injectErrorHandler(narrationLoader, errorHandlerProvider.get());
    UseCaseMembersInjector.injectGson(narrationLoader, gsonProvider.get());
    return narrationLoader;
  }

  /**
   * Returns a new factory on each call, and two factories made from the same providers still build
   * separate loaders.
   */
  public static NarrationLoaderFactory create(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> cacheProvider,
      Provider<RemoteApi> remoteSourceProvider,
      Provider<LocalDataStore> localDataSourceProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<FileStorage> settingsProvider,
      Provider<ViewCallbacks> accountProvider,
      Provider<Logger> errorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new NarrationLoaderFactory(
        executorProvider,
        cacheProvider,
        remoteSourceProvider,
        localDataSourceProvider,
        sessionProvider,
        settingsProvider,
        accountProvider,
        errorHandlerProvider,
        gsonProvider);
  }
}
