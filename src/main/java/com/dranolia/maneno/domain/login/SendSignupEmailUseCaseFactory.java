/*
 * Builds SendSignupEmailUseCase instances for Dagger. It stores nine providers, and on each
 * createInstance it constructs a new use case and passes one value from each provider to the
 * matching UseCaseMembersInjector setter. Unlike the login factory there is no extra member to
 * set, since this use case declares no injected field of its own. get forwards to createInstance,
 * so each request yields a separate instance.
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

public final class SendSignupEmailUseCaseFactory implements Factory {
  /**
   * Set once in the constructor and read only in createInstance.
   */
  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> cacheProvider;

  private Provider<RemoteApi> remoteSourceProvider;

  private Provider<LocalDataStore> localDataSourceProvider;

  private Provider<ReadingSessionStore> sessionProvider;

  /**
   * Provides the FileStorage that injectSettings receives.
   */
  private Provider<FileStorage> settingsProvider;

  private Provider<ViewCallbacks> accountProvider;

  private Provider<Logger> errorHandlerProvider;

  private Provider<Gson> gsonProvider;

  public SendSignupEmailUseCaseFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> cacheProvider,
      Provider<RemoteApi> remoteSourceProvider,
      Provider<LocalDataStore> localDataSourceProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<FileStorage> settingsProvider,
      Provider<ViewCallbacks> accountProvider,
      Provider<Logger> errorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.executorProvider = executorProvider;
    this.cacheProvider = cacheProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The raw Factory type forces the Object return; the value is always a SendSignupEmailUseCase.
   */
  @Override public Object get() {
    return createInstance();
  }

  /**
   * Each provider is called exactly once per instance, in the order the members are listed.
   */
  public SendSignupEmailUseCase createInstance() {
    SendSignupEmailUseCase sendSignupEmailUseCase = new SendSignupEmailUseCase();
    UseCaseMembersInjector.injectExecutor(sendSignupEmailUseCase, executorProvider.get());
    UseCaseMembersInjector.injectCache(sendSignupEmailUseCase, cacheProvider.get());
    UseCaseMembersInjector.injectRemoteSource(sendSignupEmailUseCase, remoteSourceProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(sendSignupEmailUseCase, localDataSourceProvider.get());
    UseCaseMembersInjector.injectSession(sendSignupEmailUseCase, sessionProvider.get());
    UseCaseMembersInjector.injectSettings(sendSignupEmailUseCase, settingsProvider.get());
    UseCaseMembersInjector.injectAccount(sendSignupEmailUseCase, accountProvider.get());
    UseCaseMembersInjector.injectErrorHandler(sendSignupEmailUseCase, errorHandlerProvider.get());
    UseCaseMembersInjector.injectGson(sendSignupEmailUseCase, gsonProvider.get());
    return sendSignupEmailUseCase;
  }

  /**
   * Skips all injection, so remoteSource and the other base members stay unset on the returned
   * instance.
   */
  public static SendSignupEmailUseCase create() {
    return new SendSignupEmailUseCase();
  }
}
