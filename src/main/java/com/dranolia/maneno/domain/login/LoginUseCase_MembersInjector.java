/*
 * Fills the members of a LoginUseCase that already exists. injectMembers delegates to injectAll,
 * which requests each of the twelve providers once. The results go first to the shared
 * UseCaseMembersInjector setters and then to this class's three static setters. Those static
 * setters write LoginUseCase's package-visible fields directly, which works only because both
 * classes share a package, and LoginUseCase_Factory calls them too.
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

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LoginUseCase_MembersInjector implements MembersInjector<LoginUseCase> {
  /**
   * Provider fields are assigned only in the constructor, and each one pairs with a setter by type
   * rather than by field name, as in LoginUseCase_Factory.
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

  private Provider<PreloadDragonImages> eventTracker;

  private Provider<PendingNarrationUploader> userSession;

  private Provider<SettingsWriter> userStore;

  /**
   * Stores the providers without calling any of them.
   */
  public LoginUseCase_MembersInjector(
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

  @Override
  public void injectMembers(LoginUseCase instance) {
    injectAll(instance);
  }
  
  /**
   * Calling it again requests every provider again and overwrites all twelve members with whatever
   * the providers now return.
   */
  public void injectAll(LoginUseCase instance) {
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, authRepository.get());
    UseCaseMembersInjector.injectRemoteSource(instance, preferencesStore.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, postExecutionThread.get());
    UseCaseMembersInjector.injectSession(instance, sessionStore.get());
    UseCaseMembersInjector.injectSettings(instance, remoteStore.get());
    UseCaseMembersInjector.injectAccount(instance, sessionTracker.get());
    UseCaseMembersInjector.injectErrorHandler(instance, deviceInfo.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    injectEventTracker(instance, eventTracker.get());
    injectUserSession(instance, userSession.get());
    injectUserStore(instance, userStore.get());
  }

  /**
   * Being static, it can be called from LoginUseCase_Factory on a fresh instance with no injector
   * object; the argument is assigned without a null check.
   */
  public static void injectEventTracker(LoginUseCase instance, PreloadDragonImages eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * LoginUseCase subscribes to this uploader after codes 1 and 3, so it must be set before a
   * successful login.
   */
  public static void injectUserSession(LoginUseCase instance, PendingNarrationUploader userSession) {
    instance.userSession = userSession;
  }

  /**
   * authenticate writes to this store whenever the remote answer has a user, so leaving it null
   * makes that write throw NullPointerException.
   */
  public static void injectUserStore(LoginUseCase instance, SettingsWriter userStore) {
    instance.userStore = userStore;
  }
}
