/*
 * Builds UserCheck objects from nine providers, passing each value to the matching
 * UseCaseMembersInjector setter; UserCheck declares no members of its own. The constructor and
 * create-style storage only keep the providers. get delegates to createInstance, which requests
 * them on every call, and newInstance skips injection.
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

public final class UserCheck_Factory implements Factory<UserCheck> {
  /**
   * Providers pair with setters by type, not name; preferencesStore is the one that supplies the
   * RemoteApi whose markAsRead the use case calls.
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

  public UserCheck_Factory(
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
  public UserCheck get() {
    return createInstance();
  }

  /**
   * Returns a new instance per call with all nine base members set from the providers' current
   * values.
   */
  public UserCheck createInstance() {
    UserCheck instance = new UserCheck();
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
   * Calls no provider and runs no injection setter. checkUserExists needs remoteSource, so that
   * member must be injected before subscribing.
   */
  public static UserCheck newInstance() {
    return new UserCheck();
  }
}
