/*
 * Builds TodayProgressUseCase objects for dependency injection: get creates the use case with its
 * package-private constructor and then sets nine collaborators through UseCaseMembersInjector,
 * pulling one value from each provider. The providers are fixed at construction, either directly
 * or through the static create method, which takes them in the same order. Nothing is cached, so
 * every get returns a new, separately injected instance.
 */
package com.dranolia.maneno.domain.account;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TodayProgressUseCaseFactory implements Factory<TodayProgressUseCase> {
  private final Provider<Executor> executorProvider;

  private final Provider<ObservableProvider> observableProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<LocalDataStore> localDataStoreProvider;

  private final Provider<ReadingSessionStore> readingSessionStoreProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<ViewCallbacks> viewCallbacksProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  public TodayProgressUseCaseFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
	    // Storing providers instead of values defers each lookup to newUseCase. The factory itself
	    // resolves nothing when it is built.
	    this.executorProvider = executorProvider;
	    this.observableProvider = observableProvider;
	    this.remoteApiProvider = remoteApiProvider;
	    this.localDataStoreProvider = localDataStoreProvider;
	    this.readingSessionStoreProvider = readingSessionStoreProvider;
	    this.fileStorageProvider = fileStorageProvider;
	    this.viewCallbacksProvider = viewCallbacksProvider;
	    this.loggerProvider = loggerProvider;
	    this.gsonProvider = gsonProvider;
  }

  @Override
  public TodayProgressUseCase get() {
    // Delegates to newUseCase, so each call builds and injects a new instance.
    return newUseCase();
  
  }

  public TodayProgressUseCase newUseCase(){
	    // The direct constructor call compiles because the factory shares the use case's package,
	    // and the @Inject constructor is package-private.
	    TodayProgressUseCase instance = new TodayProgressUseCase();
	    // Members are set only after construction, so the use case's constructor cannot see them.
	    // They are all present only once the last inject call returns.
	    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
	    UseCaseMembersInjector.injectCache(instance, observableProvider.get());
	    UseCaseMembersInjector.injectRemoteSource(instance, remoteApiProvider.get());
	    UseCaseMembersInjector.injectLocalDataSource(instance, localDataStoreProvider.get());
	    UseCaseMembersInjector.injectSession(instance, readingSessionStoreProvider.get());
	    UseCaseMembersInjector.injectSettings(instance, fileStorageProvider.get());
	    // Pairings follow the injector's method names as given: the ViewCallbacks goes to
	    // injectAccount and the Logger goes to injectErrorHandler.
	    UseCaseMembersInjector.injectAccount(instance, viewCallbacksProvider.get());
	    UseCaseMembersInjector.injectErrorHandler(instance, loggerProvider.get());
	    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
	    return instance;
  }

  
  /**
   * Static entry point that forwards its arguments, in the same order, to the constructor. It does
   * no injection itself, so injection still happens per get call.
   */
  public static TodayProgressUseCaseFactory create(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new TodayProgressUseCaseFactory(
        executorProvider,
        observableProvider,
        remoteApiProvider,
        localDataStoreProvider,
        readingSessionStoreProvider,
        fileStorageProvider,
        viewCallbacksProvider,
        loggerProvider,
        gsonProvider);
  }

}
