/*
 * Dagger factory for NarrationListUseCase that keeps nine providers and turns them into a wired
 * use case on demand. createInstance constructs a new NarrationListUseCase, then asks each
 * provider once and hands the value to the matching static setter on UseCaseMembersInjector. Among
 * those values is the remote source that the page query reads. get forwards to createInstance, and
 * the static create builds the factory itself from the same providers, so each request produces an
 * independent use case.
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

public final class NarrationListUseCaseFactory implements Factory {
  /**
   * Final, set once in the constructor, and asked for a value only while an instance is being
   * built.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ObservableProvider> cacheProvider;

  private final Provider<RemoteApi> remoteSourceProvider;

  private final Provider<LocalDataStore> localDataSourceProvider;

  private final Provider<ReadingSessionStore> sessionProvider;

  /**
   * Hands a FileStorage to injectSettings.
   */
  private final Provider<FileStorage> settingsProvider;

  private final Provider<ViewCallbacks> accountProvider;

  private final Provider<Logger> errorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Nothing is resolved here; the providers are called only in createInstance.
   */
  public NarrationListUseCaseFactory(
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
   * Object is the raw Factory return type; the value is always a NarrationListUseCase.
   */
  @Override public Object get() {
    return createInstance();
  }

  /**
   * Builds a new use case on every call, so no member values are held over from earlier instances.
   */
  public NarrationListUseCase createInstance() {
    NarrationListUseCase narrationListUseCase = new NarrationListUseCase();
    UseCaseMembersInjector.injectExecutor(narrationListUseCase, executorProvider.get());
    UseCaseMembersInjector.injectCache(narrationListUseCase, cacheProvider.get());
    UseCaseMembersInjector.injectRemoteSource(narrationListUseCase, remoteSourceProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(narrationListUseCase, localDataSourceProvider.get());
    UseCaseMembersInjector.injectSession(narrationListUseCase, sessionProvider.get());
    UseCaseMembersInjector.injectSettings(narrationListUseCase, settingsProvider.get());
    UseCaseMembersInjector.injectAccount(narrationListUseCase, accountProvider.get());
    UseCaseMembersInjector.injectErrorHandler(narrationListUseCase, errorHandlerProvider.get());
    UseCaseMembersInjector.injectGson(narrationListUseCase, gsonProvider.get());
    return narrationListUseCase;
  }

  /**
   * Static helper that returns a factory rather than a use case; it does nothing beyond calling
   * the constructor.
   */
  public static NarrationListUseCaseFactory create(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> cacheProvider,
      Provider<RemoteApi> remoteSourceProvider,
      Provider<LocalDataStore> localDataSourceProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<FileStorage> settingsProvider,
      Provider<ViewCallbacks> accountProvider,
      Provider<Logger> errorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new NarrationListUseCaseFactory(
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
