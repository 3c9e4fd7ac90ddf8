/*
 * Creates EpubAudioClipsUseCase instances for Dagger, one per createInstance call. Each instance
 * is wired with a value from every one of the nine providers through the shared
 * UseCaseMembersInjector setters. The providers are final and set only by the constructor, which
 * never calls them, so nothing is resolved until an instance is requested. get is the Factory
 * entry point and just forwards to createInstance. The static create is a second way to build the
 * factory itself from the same providers.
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
 * Builds EpubAudioClipsUseCase and injects every base UseCase member. The use case resolves
 * overlay paths through fileStorage, so that member must be set.
 */
public final class EpubAudioClipsUseCaseFactory implements Factory {
  /**
   * Final, and queried once per createInstance call; the factory keeps no reference to an instance
   * it has built.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ObservableProvider> cacheProvider;

  private final Provider<RemoteApi> remoteSourceProvider;

  private final Provider<LocalDataStore> localDataSourceProvider;

  private final Provider<ReadingSessionStore> sessionProvider;

  /**
   * Its FileStorage value goes to injectSettings.
   */
  private final Provider<FileStorage> settingsProvider;

  private final Provider<ViewCallbacks> accountProvider;

  private final Provider<Logger> errorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so a failing provider only fails when an instance
   * is requested.
   */
  public EpubAudioClipsUseCaseFactory(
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
   * Object comes from the raw Factory type; the value is always an EpubAudioClipsUseCase.
   */
  @Override public Object get() {
    return createInstance();
  }

  /**
   * The use case constructor is package-private, so this factory depends on sharing its package.
   * Each provider's get runs exactly once here, in the order the members are listed.
   */
  public EpubAudioClipsUseCase createInstance() {
    EpubAudioClipsUseCase epubAudioClipsUseCase = new EpubAudioClipsUseCase();
    UseCaseMembersInjector.injectExecutor(epubAudioClipsUseCase, executorProvider.get());
    UseCaseMembersInjector.injectCache(epubAudioClipsUseCase, cacheProvider.get());
    UseCaseMembersInjector.injectRemoteSource(epubAudioClipsUseCase, remoteSourceProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(epubAudioClipsUseCase, localDataSourceProvider.get());
    UseCaseMembersInjector.injectSession(epubAudioClipsUseCase, sessionProvider.get());
    UseCaseMembersInjector.injectSettings(epubAudioClipsUseCase, settingsProvider.get());
    UseCaseMembersInjector.injectAccount(epubAudioClipsUseCase, accountProvider.get());
    UseCaseMembersInjector.injectErrorHandler(epubAudioClipsUseCase, errorHandlerProvider.get());
    UseCaseMembersInjector.injectGson(epubAudioClipsUseCase, gsonProvider.get());
    return epubAudioClipsUseCase;
  }

  /**
   * Unlike create in the login factories, this returns a factory rather than a use case, so
   * instances obtained through it are still fully injected.
   */
  public static EpubAudioClipsUseCaseFactory create(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> cacheProvider,
      Provider<RemoteApi> remoteSourceProvider,
      Provider<LocalDataStore> localDataSourceProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<FileStorage> settingsProvider,
      Provider<ViewCallbacks> accountProvider,
      Provider<Logger> errorHandlerProvider,
      Provider<Gson> gsonProvider) {
    // Arguments pass straight through in the constructor's order.
    return new EpubAudioClipsUseCaseFactory(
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
