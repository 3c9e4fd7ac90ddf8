/*
 * Builds SessionRefreshTask objects for dependency injection: each get call creates a fresh task
 * with its no-argument constructor and then sets nine collaborators on it through
 * UseCaseMembersInjector. The nine providers are handed in once at construction and kept for the
 * factory's lifetime. Each provider is asked for one value per built task, so its scoping decides
 * whether tasks share a collaborator.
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

public final class ReadingUseCaseFactory implements Factory<SessionRefreshTask> {
  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> observableProvider;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<LocalDataStore> localDataStoreProvider;

  private Provider<ReadingSessionStore> readingSessionStoreProvider;

  private Provider<FileStorage> fileStorageProvider;

  private Provider<ViewCallbacks> viewCallbacksProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Gson> gsonProvider;

  public ReadingUseCaseFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<LocalDataStore> localDataStoreProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider) {
    // Only the providers are stored here. No dependency is resolved until createUseCase runs.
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
  public SessionRefreshTask get() {
    // Delegates to createUseCase, so every call yields a new, separately injected task rather than
    // a cached one.
    return createUseCase();
  
  }

  public SessionRefreshTask createUseCase(){
    // The task is constructed before any member is set, so its constructor cannot rely on these
    // collaborators. They are present only after the last inject call returns.
    SessionRefreshTask instance = newInstance();
	    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
	    UseCaseMembersInjector.injectCache(instance, observableProvider.get());
	    UseCaseMembersInjector.injectRemoteSource(instance, remoteApiProvider.get());
	    UseCaseMembersInjector.injectLocalDataSource(instance, localDataStoreProvider.get());
	    UseCaseMembersInjector.injectSession(instance, readingSessionStoreProvider.get());
	    // Pairings follow the injector's method names as they stand: the FileStorage goes to
	    // injectSettings and the ViewCallbacks goes to injectAccount.
	    UseCaseMembersInjector.injectSettings(instance, fileStorageProvider.get());
	    UseCaseMembersInjector.injectAccount(instance, viewCallbacksProvider.get());
	    UseCaseMembersInjector.injectErrorHandler(instance, loggerProvider.get());
	    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
	    return instance;
  }

  
  /**
   * Bare construction with no injection, so a task from here has none of the nine members set.
   */
  public static SessionRefreshTask newInstance() {
    return new SessionRefreshTask();
  }
}
