/*
 * Builds SchoolsUseCase objects from nine providers, passing each value to the matching
 * UseCaseMembersInjector setter. SchoolsUseCase declares no members of its own, so nothing else is
 * set. The constructor and create only keep the providers. get delegates to createInstance, which
 * requests them on every call, and newInstance skips injection.
 */
package com.dranolia.maneno.domain.login;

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

public final class SchoolsUseCase_Factory implements Factory<SchoolsUseCase> {
  /**
   * Provider fields are assigned only by the constructor. Names do not follow the supplied types:
   * authRepository feeds injectCache, preferencesStore injectRemoteSource, postExecutionThread
   * injectLocalDataSource, remoteStore injectSettings, sessionTracker injectAccount and deviceInfo
   * injectErrorHandler.
   */
  private Provider<Executor> executor;

  private Provider<ObservableProvider> authRepository;

  private Provider<RemoteApi> preferencesStore;

  private Provider<LocalDataStore> postExecutionThread;

  private Provider<ReadingSessionStore> sessionStore;

  private Provider<FileStorage> remoteStore;

  private Provider<ViewCallbacks> sessionTracker;

  private Provider<Logger> deviceInfo;

  private Provider<Gson> gson;

  /**
   * Keeps the providers without calling them, so no dependency is built until createInstance runs.
   */
  public SchoolsUseCase_Factory(Provider<Executor> executor,
      Provider<ObservableProvider> authRepository, Provider<RemoteApi> preferencesStore,
      Provider<LocalDataStore> postExecutionThread, Provider<ReadingSessionStore> sessionStore,
      Provider<FileStorage> remoteStore, Provider<ViewCallbacks> sessionTracker,
      Provider<Logger> deviceInfo, Provider<Gson> gson) {
    this.executor = executor;
    this.authRepository = authRepository;
    this.preferencesStore = preferencesStore;
    this.postExecutionThread = postExecutionThread;
    this.sessionStore = sessionStore;
    this.remoteStore = remoteStore;
    this.sessionTracker = sessionTracker;
    this.deviceInfo = deviceInfo;
    this.gson = gson;
  }

  /**
   * Same as the constructor; the nine provider types are distinct, so a swapped pair fails to
   * compile.
   */
  public static SchoolsUseCase_Factory create(Provider<Executor> executor,
      Provider<ObservableProvider> authRepository, Provider<RemoteApi> preferencesStore,
      Provider<LocalDataStore> postExecutionThread, Provider<ReadingSessionStore> sessionStore,
      Provider<FileStorage> remoteStore, Provider<ViewCallbacks> sessionTracker,
      Provider<Logger> deviceInfo, Provider<Gson> gson) {
    return new SchoolsUseCase_Factory(executor, authRepository, preferencesStore,
        postExecutionThread, sessionStore, remoteStore, sessionTracker, deviceInfo, gson);
  }

  @Override
  public SchoolsUseCase get() {
    return createInstance();
  }

  /**
   * Returns a fresh instance per call with all nine base members set from the providers' current
   * values.
   */
  public SchoolsUseCase createInstance() {
    SchoolsUseCase instance = new SchoolsUseCase();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, authRepository.get());
    UseCaseMembersInjector.injectRemoteSource(instance, preferencesStore.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, postExecutionThread.get());
    UseCaseMembersInjector.injectSession(instance, sessionStore.get());
    UseCaseMembersInjector.injectSettings(instance, remoteStore.get());
    UseCaseMembersInjector.injectAccount(instance, sessionTracker.get());
    UseCaseMembersInjector.injectErrorHandler(instance, deviceInfo.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Returns an instance with no member set; unlike createInstance, it calls no provider.
   */
  public static SchoolsUseCase newInstance() {
    return new SchoolsUseCase();
  }
}
