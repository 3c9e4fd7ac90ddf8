/*
 * Fills the members of an existing LogoutUseCase. injectMembers delegates to injectAll, which
 * requests each of nine providers and passes the results to the shared UseCaseMembersInjector
 * setters. It then sets LogoutUseCase's own sessionStore through injectSessionStore. The static
 * setter writes the package-visible field directly, so this class must stay in LogoutUseCase's
 * package.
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

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LogoutUseCase_MembersInjector implements MembersInjector<LogoutUseCase> {
  /**
   * Providers are stored by the constructor and read only in injectAll; field names do not match
   * the types they supply, and the pairing follows the types.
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

  public LogoutUseCase_MembersInjector(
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
  public void injectMembers(LogoutUseCase instance) {
    injectAll(instance);
  }
  
  public void injectAll(LogoutUseCase instance) {
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, authRepository.get());
    UseCaseMembersInjector.injectRemoteSource(instance, preferencesStore.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, postExecutionThread.get());
    UseCaseMembersInjector.injectSession(instance, sessionStore.get());
    UseCaseMembersInjector.injectSettings(instance, remoteStore.get());
    UseCaseMembersInjector.injectAccount(instance, sessionTracker.get());
    UseCaseMembersInjector.injectErrorHandler(instance, deviceInfo.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    // sessionStore is requested a second time here, so it matches the base session member only
    // when the provider returns one shared object.
    injectSessionStore(instance, sessionStore.get());
  }

  /**
   * Static, so LogoutUseCase_Factory reuses it on a fresh instance; the argument is assigned as
   * is, and a null makes the logout callable throw when it sets the session id.
   */
  public static void injectSessionStore(LogoutUseCase instance, ReadingSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
