/*
 * Supplies UploadProfilePictureTask instances for Dagger. The static create builds the factory
 * from nine providers, which are held in final fields. Each get() call then constructs a new task
 * and injects its UseCase members by calling get() on every provider at that moment. Whether the
 * injected objects are shared across tasks is therefore decided by each provider's own scoping.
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

public final class UploadProfilePictureTaskFactory implements Factory<UploadProfilePictureTask> {
  private final Provider<Executor> executor;

  /**
   * The types carry the meaning, not the names: in get(), appContext supplies injectCache,
   * userRepository supplies injectRemoteSource, threadScheduler supplies injectLocalDataSource,
   * settingsHelper supplies injectSession, schoolRepository supplies injectSettings, logger
   * supplies injectAccount and preferencesStore supplies injectErrorHandler.
   */
  private final Provider<ObservableProvider> appContext;

  private final Provider<RemoteApi> userRepository;

  private final Provider<LocalDataStore> threadScheduler;

  private final Provider<ReadingSessionStore> settingsHelper;

  private final Provider<FileStorage> schoolRepository;

  private final Provider<ViewCallbacks> logger;

  private final Provider<Logger> preferencesStore;

  private final Provider<Gson> gson;

  public UploadProfilePictureTaskFactory(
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
  public UploadProfilePictureTask get() {
    // The task is built first and its members are injected afterwards; localDataSource matters
    // most here, because the task reads the selected id from it when saving the picture.
    UploadProfilePictureTask instance = new UploadProfilePictureTask();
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
   * Passes the nine providers straight to the constructor in the same order; swapping two
   * arguments of the same type would feed the wrong provider to an injector call.
   */
  public static UploadProfilePictureTaskFactory create(
      Provider<Executor> executor,
      Provider<ObservableProvider> appContext,
      Provider<RemoteApi> userRepository,
      Provider<LocalDataStore> threadScheduler,
      Provider<ReadingSessionStore> settingsHelper,
      Provider<FileStorage> schoolRepository,
      Provider<ViewCallbacks> logger,
      Provider<Logger> preferencesStore,
      Provider<Gson> gson) {
    return new UploadProfilePictureTaskFactory(executor, appContext, userRepository, threadScheduler, settingsHelper, schoolRepository, logger, preferencesStore, gson);
  }
}
