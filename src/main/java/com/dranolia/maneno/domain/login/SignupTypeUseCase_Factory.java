/*
 * Builds SignupTypeUseCase objects from nine providers, passing each value to the matching
 * UseCaseMembersInjector setter; the use case declares no members of its own. The constructor and
 * create only keep the providers. get delegates to createInstance, which requests every provider
 * again on each call. This factory offers no uninjected newInstance.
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

public final class SignupTypeUseCase_Factory implements Factory<SignupTypeUseCase> {
  /**
   * Providers pair with setters by type, not name: authRepository feeds injectCache,
   * preferencesStore injectRemoteSource, postExecutionThread injectLocalDataSource, remoteStore
   * injectSettings, sessionTracker injectAccount and deviceInfo injectErrorHandler.
   */
  private final Provider<Executor> executor;

  private final Provider<ObservableProvider> authRepository;

  /**
   * The use case needs this one before subscribing, since its callable calls getAppSettings on the
   * injected remote source.
   */
  private final Provider<RemoteApi> preferencesStore;

  private final Provider<LocalDataStore> postExecutionThread;

  private final Provider<ReadingSessionStore> sessionStore;

  private final Provider<FileStorage> remoteStore;

  private final Provider<ViewCallbacks> sessionTracker;

  private final Provider<Logger> deviceInfo;

  private final Provider<Gson> gson;

  /**
   * Stores the providers only; none is called until an instance is requested.
   */
  public SignupTypeUseCase_Factory(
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

  /**
   * Each call returns a new SignupTypeUseCase built by createInstance.
   */
  @Override
  public SignupTypeUseCase get() {
    return createInstance();
  }

  /**
   * Each provider is requested once here, so the instance holds the values the providers return at
   * this moment.
   */
  public SignupTypeUseCase createInstance() {
    SignupTypeUseCase instance = new SignupTypeUseCase();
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
   * Same as the constructor; the nine provider types are distinct, so a swapped pair fails to
   * compile.
   */
  public static SignupTypeUseCase_Factory create(
      Provider<Executor> executor,
      Provider<ObservableProvider> authRepository,
      Provider<RemoteApi> preferencesStore,
      Provider<LocalDataStore> postExecutionThread,
      Provider<ReadingSessionStore> sessionStore,
      Provider<FileStorage> remoteStore,
      Provider<ViewCallbacks> sessionTracker,
      Provider<Logger> deviceInfo,
      Provider<Gson> gson) {
    return new SignupTypeUseCase_Factory(executor, authRepository, preferencesStore, postExecutionThread, sessionStore, remoteStore, sessionTracker, deviceInfo, gson);
  }
}
