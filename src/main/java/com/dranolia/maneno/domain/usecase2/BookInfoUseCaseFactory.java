/*
 * Dagger factory for BookInfoUseCase2: the constructor stores nine providers, create() builds a
 * new use case through its package-private constructor and sets each inherited member from one
 * provider, and get() just delegates to create(). newInstance is a static shortcut to the same
 * constructor.
 */
package com.dranolia.maneno.domain.usecase2;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

public final class BookInfoUseCaseFactory implements Factory<BookInfoUseCase2> {
  private final Provider<Executor> executorProvider;

  private final Provider<ObservableProvider> repositoryProvider;

  /**
   * Field names do not match their types and wiring follows the type, so this RemoteApi provider
   * feeds injectRemoteSource and the LocalDataStore provider below feeds injectLocalDataSource.
   */
  private final Provider<RemoteApi> localStoreProvider;

  private final Provider<LocalDataStore> remoteProvider;

  private final Provider<ReadingSessionStore> cacheProvider;

  private final Provider<FileStorage> mapperProvider;

  private final Provider<ViewCallbacks> ratingsProvider;

  private final Provider<Logger> settingsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Parameter order must match newInstance; all nine provider types differ, so passing two in the
   * wrong slots fails to compile.
   */
  public BookInfoUseCaseFactory(Provider<Executor> executorProvider, Provider<ObservableProvider> repositoryProvider, Provider<RemoteApi> localStoreProvider, Provider<LocalDataStore> remoteProvider, Provider<ReadingSessionStore> cacheProvider, Provider<FileStorage> mapperProvider, Provider<ViewCallbacks> ratingsProvider, Provider<Logger> settingsProvider, Provider<Gson> gsonProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.localStoreProvider = localStoreProvider;
    this.remoteProvider = remoteProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.ratingsProvider = ratingsProvider;
    this.settingsProvider = settingsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BookInfoUseCase2 get() {
    // Each call builds a fresh use case rather than reusing one, and asks every provider for a
    // value again.
    return create();
  }

  public BookInfoUseCase2 create() {
    // The instance is returned only after all nine members are set, so callers never get a partly
    // injected use case. The other mismatched names map ObservableProvider to the cache,
    // ReadingSessionStore to the session, FileStorage to settings, ViewCallbacks to account and
    // Logger to the error handler.
    BookInfoUseCase2 instance = new BookInfoUseCase2();
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, repositoryProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, localStoreProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, remoteProvider.get());
    UseCaseMembersInjector.injectSession(instance, cacheProvider.get());
    UseCaseMembersInjector.injectSettings(instance, mapperProvider.get());
    UseCaseMembersInjector.injectAccount(instance, ratingsProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, settingsProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static BookInfoUseCaseFactory newInstance(Provider<Executor> executorProvider,
      Provider<ObservableProvider> repositoryProvider, Provider<RemoteApi> localStoreProvider,
      Provider<LocalDataStore> remoteProvider, Provider<ReadingSessionStore> cacheProvider,
      Provider<FileStorage> mapperProvider, Provider<ViewCallbacks> ratingsProvider,
      Provider<Logger> settingsProvider, Provider<Gson> gsonProvider) {
    return new BookInfoUseCaseFactory(executorProvider, repositoryProvider, localStoreProvider, remoteProvider, cacheProvider, mapperProvider, ratingsProvider, settingsProvider, gsonProvider);
  }
}
