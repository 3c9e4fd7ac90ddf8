/*
 * Builds AudioChaptersTask instances for Dagger. Each get constructs one with its no-argument
 * constructor and passes nine provider values to the base class setters of UseCaseMembersInjector,
 * one setter per provider. No other setter is called, so this factory fills only what those nine
 * setters set.
 */
package com.dranolia.maneno.domain.usecase2;

import com.google.gson.Gson;

import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

import dagger.internal.Factory;

public final class RepositoryBundleFactory implements Factory<AudioChaptersTask> {
  private final javax.inject.Provider<java.util.concurrent.Executor> executor;

  /**
   * The field names here do not follow their types; what counts is the mapping in provideInstance.
   * chapterRepository feeds injectCache, bookRepository feeds injectRemoteSource, userRepository
   * feeds injectLocalDataSource, and fontRepository feeds injectSession.
   */
  private final javax.inject.Provider<com.dranolia.maneno.domain.observables.ObservableProvider> chapterRepository;

  private final javax.inject.Provider<com.dranolia.maneno.domain.api.RemoteApi> bookRepository;

  private final javax.inject.Provider<com.dranolia.maneno.domain.api.LocalDataStore> userRepository;

  private final javax.inject.Provider<com.dranolia.maneno.domain.api.ReadingSessionStore> fontRepository;

  /**
   * progressRepository supplies FileStorage to injectSettings, storageRepository supplies
   * ViewCallbacks to injectAccount, and dictionaryRepository supplies the Logger to
   * injectErrorHandler.
   */
  private final javax.inject.Provider<com.dranolia.maneno.domain.api.FileStorage> progressRepository;

  private final javax.inject.Provider<com.dranolia.maneno.domain.preferences.ViewCallbacks> storageRepository;

  private final javax.inject.Provider<com.dranolia.maneno.domain.logging.Logger> dictionaryRepository;

  private final javax.inject.Provider<Gson> gson;

  /**
   * Each parameter has its own provided type, so swapping two arguments fails to compile even
   * though the names give no hint of the type.
   */
  public RepositoryBundleFactory(
      javax.inject.Provider<java.util.concurrent.Executor> executor,
      javax.inject.Provider<com.dranolia.maneno.domain.observables.ObservableProvider> chapterRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.api.RemoteApi> bookRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.api.LocalDataStore> userRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.api.ReadingSessionStore> fontRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.api.FileStorage> progressRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.preferences.ViewCallbacks> storageRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.logging.Logger> dictionaryRepository,
      javax.inject.Provider<Gson> gson) {  
    this.executor = executor;
    this.chapterRepository = chapterRepository;
    this.bookRepository = bookRepository;
    this.userRepository = userRepository;
    this.fontRepository = fontRepository;
    this.progressRepository = progressRepository;
    this.storageRepository = storageRepository;
    this.dictionaryRepository = dictionaryRepository;
    this.gson = gson;
  }

  @Override
  public AudioChaptersTask get() {  
    return provideInstance();
  }

  public AudioChaptersTask provideInstance() {
    AudioChaptersTask instance = new AudioChaptersTask();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, chapterRepository.get());
    UseCaseMembersInjector.injectRemoteSource(instance, bookRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, userRepository.get());
    UseCaseMembersInjector.injectSession(instance, fontRepository.get());
    UseCaseMembersInjector.injectSettings(instance, progressRepository.get());
    UseCaseMembersInjector.injectAccount(instance, storageRepository.get());
    UseCaseMembersInjector.injectErrorHandler(instance, dictionaryRepository.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  public static RepositoryBundleFactory create(
      javax.inject.Provider<java.util.concurrent.Executor> executor,
      javax.inject.Provider<com.dranolia.maneno.domain.observables.ObservableProvider> chapterRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.api.RemoteApi> bookRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.api.LocalDataStore> userRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.api.ReadingSessionStore> fontRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.api.FileStorage> progressRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.preferences.ViewCallbacks> storageRepository,
      javax.inject.Provider<com.dranolia.maneno.domain.logging.Logger> dictionaryRepository,
      javax.inject.Provider<Gson> gson) {  
    // The arguments keep the constructor's order.
    return new RepositoryBundleFactory(executor, chapterRepository, bookRepository, userRepository, fontRepository, progressRepository, storageRepository, dictionaryRepository, gson);
  }
}
