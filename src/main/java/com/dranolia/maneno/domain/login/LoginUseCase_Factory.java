/*
 * Builds LoginUseCase objects from twelve providers. Nine of them feed the UseCaseMembersInjector
 * setters that every use case shares, and three feed the login-only setters of
 * LoginUseCase_MembersInjector. The constructor and create only keep the providers. Nothing is
 * requested from them until get or createInstance runs, and every such call requests each provider
 * again.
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
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.dragon.PreloadDragonImages;
import com.dranolia.maneno.domain.narration.PendingNarrationUploader;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  /**
   * Supplies the Executor passed to injectExecutor.
   */
  private final Provider<Executor> executor;

  /**
   * Supplies the ObservableProvider passed to injectCache, whatever the field name suggests.
   */
  private final Provider<ObservableProvider> authRepository;

  private final Provider<RemoteApi> preferencesStore;

  private final Provider<LocalDataStore> postExecutionThread;

  /**
   * Supplies the ReadingSessionStore passed to injectSession.
   */
  private final Provider<ReadingSessionStore> sessionStore;

  /**
   * Supplies the FileStorage passed to injectSettings.
   */
  private final Provider<FileStorage> remoteStore;

  private final Provider<ViewCallbacks> sessionTracker;

  private final Provider<Logger> deviceInfo;

  private final Provider<Gson> gson;

  /**
   * This and the next two providers feed fields declared in LoginUseCase itself rather than in its
   * base class.
   */
  private final Provider<PreloadDragonImages> eventTracker;

  private final Provider<PendingNarrationUploader> userSession;

  private final Provider<SettingsWriter> userStore;

  /**
   * Only stores the providers; none is called here, so building the factory builds no dependency.
   */
  public LoginUseCase_Factory(
      Provider<Executor> executor,
      Provider<ObservableProvider> authRepository,
      Provider<RemoteApi> preferencesStore,
      Provider<LocalDataStore> postExecutionThread,
      Provider<ReadingSessionStore> sessionStore,
      Provider<FileStorage> remoteStore,
      Provider<ViewCallbacks> sessionTracker,
      Provider<Logger> deviceInfo,
      Provider<Gson> gson,
      Provider<PreloadDragonImages> eventTracker,
      Provider<PendingNarrationUploader> userSession,
      Provider<SettingsWriter> userStore) {
    this.executor = executor;
    this.authRepository = authRepository;
    this.preferencesStore = preferencesStore;
    this.postExecutionThread = postExecutionThread;
    this.sessionStore = sessionStore;
    this.remoteStore = remoteStore;
    this.sessionTracker = sessionTracker;
    this.deviceInfo = deviceInfo;
    this.gson = gson;
    this.eventTracker = eventTracker;
    this.userSession = userSession;
    this.userStore = userStore;
  }

  /**
   * Each call yields a separate LoginUseCase, because createInstance runs new LoginUseCase() every
   * time.
   */
  @Override
  public LoginUseCase get() {
    return createInstance();
  }

  /**
   * Each call returns a new instance, with base members injected first and then eventTracker,
   * userSession and userStore. Pairing is by type, not by field name: preferencesStore supplies
   * the RemoteApi, postExecutionThread the LocalDataStore, sessionTracker the ViewCallbacks and
   * deviceInfo the Logger. The login flow uses remoteSource, localDataSource, viewCallbacks and
   * logger, so none of these may be left unset.
   */
  public LoginUseCase createInstance() {
    LoginUseCase instance = new LoginUseCase();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, authRepository.get());
    UseCaseMembersInjector.injectRemoteSource(instance, preferencesStore.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, postExecutionThread.get());
    UseCaseMembersInjector.injectSession(instance, sessionStore.get());
    UseCaseMembersInjector.injectSettings(instance, remoteStore.get());
    UseCaseMembersInjector.injectAccount(instance, sessionTracker.get());
    UseCaseMembersInjector.injectErrorHandler(instance, deviceInfo.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    // These three setters assign the fields directly, as LoginUseCase_MembersInjector shows, so a
    // null from a provider is stored as is and fails only when the login flow uses that member.
    LoginUseCase_MembersInjector.injectEventTracker(instance, eventTracker.get());
    LoginUseCase_MembersInjector.injectUserSession(instance, userSession.get());
    // userStore must be set before buildObservable runs, since authenticate and the unilogin
    // fallback write the user's name and email to it.
    LoginUseCase_MembersInjector.injectUserStore(instance, userStore.get());
    return instance;
  }

  /**
   * Same as the constructor. All twelve parameters have distinct provider types, so a swapped pair
   * fails to compile instead of wiring the wrong dependency.
   */
  public static LoginUseCase_Factory create(
      Provider<Executor> executor,
      Provider<ObservableProvider> authRepository,
      Provider<RemoteApi> preferencesStore,
      Provider<LocalDataStore> postExecutionThread,
      Provider<ReadingSessionStore> sessionStore,
      Provider<FileStorage> remoteStore,
      Provider<ViewCallbacks> sessionTracker,
      Provider<Logger> deviceInfo,
      Provider<Gson> gson,
      Provider<PreloadDragonImages> eventTracker,
      Provider<PendingNarrationUploader> userSession,
      Provider<SettingsWriter> userStore) {
    return new LoginUseCase_Factory(executor, authRepository, preferencesStore, postExecutionThread, sessionStore, remoteStore, sessionTracker, deviceInfo, gson, eventTracker, userSession, userStore);
  }
}
