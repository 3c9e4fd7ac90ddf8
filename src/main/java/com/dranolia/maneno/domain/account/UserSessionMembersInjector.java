/*
 * Injects dependencies into a SignOutUseCase that already exists, as a Dagger MembersInjector.
 * injectMembers delegates to injectFields. injectFields calls get() on every provider and assigns
 * the nine UseCase members, and then sets eventBusProvider. The static injectEventBusProvider is
 * also called by UserSessionFactory, so both paths set that field through the same helper.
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

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class UserSessionMembersInjector implements MembersInjector<SignOutUseCase> {
  private Provider<Executor> executor;

  private Provider<ObservableProvider> appContext;

  private Provider<RemoteApi> userRepository;

  private Provider<LocalDataStore> threadScheduler;

  private Provider<ReadingSessionStore> settingsHelper;

  private Provider<FileStorage> schoolRepository;

  private Provider<ViewCallbacks> logger;

  private Provider<Logger> preferencesStore;

  private Provider<Gson> gson;

  /**
   * The ClearStatisticsUseCase provider; its value is stored in the instance's eventBusProvider
   * field.
   */
  private Provider<ClearStatisticsUseCase> userSession;

  public UserSessionMembersInjector(Provider<Executor> executor,
      Provider<ObservableProvider> appContext, Provider<RemoteApi> userRepository,
      Provider<LocalDataStore> threadScheduler, Provider<ReadingSessionStore> settingsHelper,
      Provider<FileStorage> schoolRepository, Provider<ViewCallbacks> logger,
      Provider<Logger> preferencesStore, Provider<Gson> gson,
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
  public void injectMembers(SignOutUseCase instance) {
    injectFields(instance);
  }

  /**
   * Each call resolves every provider again, so injecting the same instance twice replaces its
   * members with whatever the providers return the second time.
   */
  public void injectFields(SignOutUseCase instance) {
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, appContext.get());
    UseCaseMembersInjector.injectRemoteSource(instance, userRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, threadScheduler.get());
    UseCaseMembersInjector.injectSession(instance, settingsHelper.get());
    UseCaseMembersInjector.injectSettings(instance, schoolRepository.get());
    UseCaseMembersInjector.injectAccount(instance, logger.get());
    UseCaseMembersInjector.injectErrorHandler(instance, preferencesStore.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    injectEventBusProvider(instance, userSession.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument clears eventBusProvider.
   */
  public static void injectEventBusProvider(SignOutUseCase instance,
      ClearStatisticsUseCase userSession) {
    instance.eventBusProvider = userSession;
  }
}
