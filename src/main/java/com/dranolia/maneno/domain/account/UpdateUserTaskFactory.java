/*
 * Supplies UpdateUserTask instances for Dagger. Every get() call creates a fresh task and injects
 * its nine UseCase members by calling get() on each stored provider at that time. Whether those
 * members are shared between tasks is therefore decided by each provider's scoping.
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

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class UpdateUserTaskFactory implements Factory<UpdateUserTask> {
  private Provider<Executor> executor;

  /**
   * The provider names do not describe what they carry; go by the types and the calls in get().
   * appContext feeds injectCache, userRepository feeds injectRemoteSource, threadScheduler feeds
   * injectLocalDataSource, settingsHelper feeds injectSession, schoolRepository feeds
   * injectSettings, logger feeds injectAccount and preferencesStore feeds injectErrorHandler.
   */
  private Provider<ObservableProvider> appContext;

  private Provider<RemoteApi> userRepository;

  private Provider<LocalDataStore> threadScheduler;

  private Provider<ReadingSessionStore> settingsHelper;

  private Provider<FileStorage> schoolRepository;

  private Provider<ViewCallbacks> logger;

  private Provider<Logger> preferencesStore;

  private Provider<Gson> gson;

  public UpdateUserTaskFactory(
      Provider<Executor> executor,
      Provider<ObservableProvider> appContext,
      Provider<RemoteApi> userRepository,
      Provider<LocalDataStore> threadScheduler,
      Provider<ReadingSessionStore> settingsHelper,
      Provider<FileStorage> schoolRepository,
      Provider<ViewCallbacks> logger,
      Provider<Logger> preferencesStore,
      Provider<Gson> gson) {
    this.executor = executor;
    this.appContext = appContext;
    this.userRepository = userRepository;
    this.threadScheduler = threadScheduler;
    this.settingsHelper = settingsHelper;
    this.schoolRepository = schoolRepository;
    this.logger = logger;
    this.preferencesStore = preferencesStore;
    this.gson = gson;
  }

  @Override
  public UpdateUserTask get() {
    // The members are assigned after construction, so the task is complete only once get() returns
    // it.
    UpdateUserTask instance = new UpdateUserTask();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, appContext.get());
    UseCaseMembersInjector.injectRemoteSource(instance, userRepository.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, threadScheduler.get());
    UseCaseMembersInjector.injectSession(instance, settingsHelper.get());
    UseCaseMembersInjector.injectSettings(instance, schoolRepository.get());
    UseCaseMembersInjector.injectAccount(instance, logger.get());
    UseCaseMembersInjector.injectErrorHandler(instance, preferencesStore.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Returns a bare task; none of the UseCase members are set, so they must be injected by other
   * means before buildObservable runs.
   */
  public static UpdateUserTask newInstance() {
    return new UpdateUserTask();
  }
}
