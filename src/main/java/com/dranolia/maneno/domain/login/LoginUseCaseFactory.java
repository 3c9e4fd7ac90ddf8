/*
 * Builds wired LoginUseCase2 instances for Dagger. The constructor only stores ten providers.
 * createInstance then makes a new use case and asks each provider once for a value. It passes nine
 * of those values through UseCaseMembersInjector for the base UseCase members and the last through
 * LoginUseCaseMembersInjector for userRepository. get simply delegates to createInstance, so every
 * lookup yields a new instance with freshly provided members.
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

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory {
  /**
   * These provider fields are not final but are assigned only in the constructor, and none is
   * called until createInstance.
   */
  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> cacheProvider;

  private Provider<RemoteApi> remoteSourceProvider;

  private Provider<LocalDataStore> localDataSourceProvider;

  private Provider<ReadingSessionStore> sessionProvider;

  /**
   * Supplies a FileStorage, which is handed to injectSettings below.
   */
  private Provider<FileStorage> settingsProvider;

  private Provider<ViewCallbacks> accountProvider;

  private Provider<Logger> errorHandlerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SettingsWriter> userRepositoryProvider;

  public LoginUseCaseFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> cacheProvider,
      Provider<RemoteApi> remoteSourceProvider,
      Provider<LocalDataStore> localDataSourceProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<FileStorage> settingsProvider,
      Provider<ViewCallbacks> accountProvider,
      Provider<Logger> errorHandlerProvider,
      Provider<Gson> gsonProvider,
      Provider<SettingsWriter> userRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.cacheProvider = cacheProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns Object because Factory is used as a raw type; the value is always a LoginUseCase2.
   */
  @Override public Object get() {
    return createInstance();
  }

  /**
   * Follows the same order as LoginUseCaseMembersInjector.injectFields, so both routes leave an
   * instance with the same members set.
   */
  public LoginUseCase2 createInstance() {
    LoginUseCase2 loginUseCase = new LoginUseCase2();
    UseCaseMembersInjector.injectExecutor(loginUseCase, executorProvider.get());
    UseCaseMembersInjector.injectCache(loginUseCase, cacheProvider.get());
    UseCaseMembersInjector.injectRemoteSource(loginUseCase, remoteSourceProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(loginUseCase, localDataSourceProvider.get());
    UseCaseMembersInjector.injectSession(loginUseCase, sessionProvider.get());
    UseCaseMembersInjector.injectSettings(loginUseCase, settingsProvider.get());
    UseCaseMembersInjector.injectAccount(loginUseCase, accountProvider.get());
    UseCaseMembersInjector.injectErrorHandler(loginUseCase, errorHandlerProvider.get());
    UseCaseMembersInjector.injectGson(loginUseCase, gsonProvider.get());
    // userRepository is declared on LoginUseCase2 rather than on the base, so it needs the login
    // injector's static setter.
    LoginUseCaseMembersInjector.injectUserRepository(loginUseCase, userRepositoryProvider.get());
    return loginUseCase;
  }

  /**
   * Returns an instance with no member injected. Every injected field stays unset, so callers must
   * inject its members before building an observable from it.
   */
  public static LoginUseCase2 create() {
    return new LoginUseCase2();
  }
}
