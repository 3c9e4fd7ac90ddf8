/*
 * Builds LogoutUseCase objects from nine providers, feeding the setters every use case shares and
 * then LogoutUseCase's own sessionStore field. The constructor and create only keep the providers.
 * get delegates to createInstance, which requests them on every call and returns a new instance
 * each time. newInstance builds an instance with nothing injected.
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

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<Executor> executor;

  private final Provider<ObservableProvider> authRepository;

  /**
   * Supplies the RemoteApi for injectRemoteSource; here and in the fields below, providers pair
   * with setters by type, not by field name.
   */
  private final Provider<RemoteApi> preferencesStore;

  private final Provider<LocalDataStore> postExecutionThread;

  /**
   * Requested twice per instance, once for the base session member and once for
   * LogoutUseCase.sessionStore.
   */
  private final Provider<ReadingSessionStore> sessionStore;

  private final Provider<FileStorage> remoteStore;

  private final Provider<ViewCallbacks> sessionTracker;

  private final Provider<Logger> deviceInfo;

  private final Provider<Gson> gson;

  public LogoutUseCase_Factory(
      Provider<Executor> executor,
      Provider<ObservableProvider> authRepository,
      Provider<RemoteApi> preferencesStore,
      Provider<LocalDataStore> postExecutionThread,
      Provider<ReadingSessionStore> sessionStore,
      Provider<FileStorage> remoteStore,
      Provider<ViewCallbacks> sessionTracker,
      Provider<Logger> deviceInfo,
      Provider<Gson> gson) {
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

  @Override
  public LogoutUseCase get() {
    return createInstance();
  }

  public LogoutUseCase createInstance() {
    LogoutUseCase instance = new LogoutUseCase();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, authRepository.get());
    UseCaseMembersInjector.injectRemoteSource(instance, preferencesStore.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, postExecutionThread.get());
    UseCaseMembersInjector.injectSession(instance, sessionStore.get());
    UseCaseMembersInjector.injectSettings(instance, remoteStore.get());
    UseCaseMembersInjector.injectAccount(instance, sessionTracker.get());
    UseCaseMembersInjector.injectErrorHandler(instance, deviceInfo.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    // This second request yields the same object as the one for injectSession only if the provider
    // returns the same object each time; the logout callable clears this one.
    LogoutUseCase_MembersInjector.injectSessionStore(instance, sessionStore.get());
    return instance;
  }

  /**
   * Parameter types are all distinct, so a swapped pair fails to compile.
   */
  public static LogoutUseCase_Factory create(
      Provider<Executor> executor,
      Provider<ObservableProvider> authRepository,
      Provider<RemoteApi> preferencesStore,
      Provider<LocalDataStore> postExecutionThread,
      Provider<ReadingSessionStore> sessionStore,
      Provider<FileStorage> remoteStore,
      Provider<ViewCallbacks> sessionTracker,
      Provider<Logger> deviceInfo,
      Provider<Gson> gson) {
    return new LogoutUseCase_Factory(executor, authRepository, preferencesStore, postExecutionThread, sessionStore, remoteStore, sessionTracker, deviceInfo, gson);
  }

  /**
   * Nothing is injected. buildObservable reads remoteSource, sessionStore and localDataSource, so
   * the caller must inject them before subscribing, for example through
   * LogoutUseCase_MembersInjector.
   */
  public static LogoutUseCase newInstance() {
    return new LogoutUseCase();
  }
}
