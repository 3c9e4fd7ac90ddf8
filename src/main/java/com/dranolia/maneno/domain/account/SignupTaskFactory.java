/*
 * Builds SignupTask instances for Dagger. Each get() call constructs a new task and fills its nine
 * UseCase members by calling get() on the stored providers at that moment. Whether those values
 * are shared across tasks therefore depends on how each provider is scoped.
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

public final class SignupTaskFactory implements Factory<SignupTask> {
  private Provider<Executor> executor;

  /**
   * Each provider feeds the injector call in get() that sits in the same position: appContext goes
   * to injectCache, userRepository to injectRemoteSource, threadScheduler to
   * injectLocalDataSource, settingsHelper to injectSession, schoolRepository to injectSettings,
   * logger to injectAccount and preferencesStore to injectErrorHandler.
   */
  private Provider<ObservableProvider> appContext;

  private Provider<RemoteApi> userRepository;

  private Provider<LocalDataStore> threadScheduler;

  private Provider<ReadingSessionStore> settingsHelper;

  private Provider<FileStorage> schoolRepository;

  private Provider<ViewCallbacks> logger;

  private Provider<Logger> preferencesStore;

  private Provider<Gson> gson;

  public SignupTaskFactory(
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
  public SignupTask get() {
    // Members are set after construction, so the task must not be used before get() returns.
    SignupTask instance = new SignupTask();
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
   * Returns a task with none of its UseCase members injected; the caller must supply them before
   * the task runs.
   */
  public static SignupTask newInstance() {
    return new SignupTask();
  }
}
