/*
 * Fills the injected members of a LoginUseCase2 that already exists, for Dagger's
 * members-injection path. It holds the same ten providers as LoginUseCaseFactory. On each
 * injectMembers call it asks every provider once and writes the values into the instance: nine
 * base UseCase members through UseCaseMembersInjector, then userRepository through its own static
 * injectUserRepository. LoginUseCaseFactory calls that same static setter, so both creation routes
 * set the field the same way.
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

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LoginUseCaseMembersInjector implements MembersInjector {
  /**
   * Assigned only in the constructor. Each provider is queried anew on every injectFields call, so
   * whether two injected instances share a value depends on that provider.
   */
  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> cacheProvider;

  private Provider<RemoteApi> remoteSourceProvider;

  private Provider<LocalDataStore> localDataSourceProvider;

  private Provider<ReadingSessionStore> sessionProvider;

  private Provider<FileStorage> settingsProvider;

  private Provider<ViewCallbacks> accountProvider;

  private Provider<Logger> errorHandlerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SettingsWriter> userRepositoryProvider;

  public LoginUseCaseMembersInjector(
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
   * The cast throws ClassCastException for any object that is not a LoginUseCase2.
   */
  @Override public void injectMembers(Object instance) {
    injectFields((LoginUseCase2) instance);
  }

  /**
   * Overwrites any values already on the instance. Calling it twice replaces every member with
   * fresh provider values.
   */
  public void injectFields(LoginUseCase2 instance) {
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, cacheProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, remoteSourceProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, localDataSourceProvider.get());
    UseCaseMembersInjector.injectSession(instance, sessionProvider.get());
    UseCaseMembersInjector.injectSettings(instance, settingsProvider.get());
    UseCaseMembersInjector.injectAccount(instance, accountProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares
   * LoginUseCase2's package. A null value is stored as is.
   */
  public static void injectUserRepository(LoginUseCase2 instance, SettingsWriter userRepository) {
    instance.userRepository = userRepository;
  }
}
