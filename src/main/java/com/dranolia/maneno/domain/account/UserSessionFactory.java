/*
 * Supplies SignOutUseCase instances for Dagger. Each get() call constructs a new use case and
 * injects the nine common UseCase members through UseCaseMembersInjector. It then sets the one
 * extra member, eventBusProvider, through UserSessionMembersInjector.injectEventBusProvider, using
 * a ClearStatisticsUseCase from the userSession provider. Every provider is resolved on each get()
 * call, so whether values are shared depends on the provider's scope.
 */
package com.dranolia.maneno.domain.account;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCase;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class UserSessionFactory implements Factory<SignOutUseCase> {
  private final Provider<Executor> executor;

  /**
   * Go by the types rather than the names: appContext feeds injectCache, userRepository feeds
   * injectRemoteSource, threadScheduler feeds injectLocalDataSource, settingsHelper feeds
   * injectSession, schoolRepository feeds injectSettings, logger feeds injectAccount and
   * preferencesStore feeds injectErrorHandler.
   */
  private final Provider<ObservableProvider> appContext;

  private final Provider<RemoteApi> userRepository;

  private final Provider<LocalDataStore> threadScheduler;

  private final Provider<ReadingSessionStore> settingsHelper;

  private final Provider<FileStorage> schoolRepository;

  private final Provider<ViewCallbacks> logger;

  private final Provider<Logger> preferencesStore;

  private final Provider<Gson> gson;

  /**
   * The only dependency beyond the UseCase set; its value ends up in the use case's
   * eventBusProvider field.
   */
  private final Provider<ClearStatisticsUseCase> userSession;

  public UserSessionFactory(
      Provider<Executor> executor,
      Provider<ObservableProvider> appContext,
      Provider<RemoteApi> userRepository,
      Provider<LocalDataStore> threadScheduler,
      Provider<ReadingSessionStore> settingsHelper,
      Provider<FileStorage> schoolRepository,
      Provider<ViewCallbacks> logger,
      Provider<Logger> preferencesStore,
      Provider<Gson> gson,
      Provider<ClearStatisticsUseCase> userSession) {
    this.executor = executor;
    this.appContext = appContext;
    this.userRepository = userRepository;
    this.threadScheduler = threadScheduler;
    this.settingsHelper = settingsHelper;
    this.schoolRepository = schoolRepository;
    this.logger = logger;
    this.preferencesStore = preferencesStore;
    this.gson = gson;
    this.userSession = userSession;
  }

  @Override
  public SignOutUseCase get() {
    // Repeats the member assignments done by UserSessionMembersInjector.injectFields, so a member
    // added there must be added here as well.
    SignOutUseCase instance = new SignOutUseCase();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, appContext.get());
    UseCaseMembersInjector.injectRemoteSource(instance, userRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, threadScheduler.get());
    UseCaseMembersInjector.injectSession(instance, settingsHelper.get());
    UseCaseMembersInjector.injectSettings(instance, schoolRepository.get());
    UseCaseMembersInjector.injectAccount(instance, logger.get());
    UseCaseMembersInjector.injectErrorHandler(instance, preferencesStore.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    // The same static helper is used by the members injector, which keeps the field assignment in
    // one place.
    UserSessionMembersInjector.injectEventBusProvider(instance, userSession.get());
    return instance;
  }

  /**
   * Takes the ten providers in constructor order and passes them through unchanged; userSession is
   * last.
   */
  public static UserSessionFactory create(
      Provider<Executor> executor,
      Provider<ObservableProvider> appContext,
      Provider<RemoteApi> userRepository,
      Provider<LocalDataStore> threadScheduler,
      Provider<ReadingSessionStore> settingsHelper,
      Provider<FileStorage> schoolRepository,
      Provider<ViewCallbacks> logger,
      Provider<Logger> preferencesStore,
      Provider<Gson> gson,
      Provider<ClearStatisticsUseCase> userSession) {
    return new UserSessionFactory(executor, appContext, userRepository, threadScheduler, settingsHelper, schoolRepository, logger, preferencesStore, gson, userSession);
  }
}
