/*
 * Fills the injectable fields of a FeedbackInfo that already exists, rather than constructing one.
 * injectMembers hands off to injectFields, which pulls one value from each of ten providers: it
 * sets the nine UseCase dependencies first and then deviceInfo. The static setDeviceInfo is also
 * called by FeedbackInfoFactory, so both paths share one assignment.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FeedbackInfoMembersInjector implements MembersInjector<FeedbackInfo> {
  private Provider<Executor> executor;

  private Provider<ObservableProvider> domainCache;

  private Provider<RemoteApi> dataSource;

  private Provider<LocalDataStore> preferences;

  private Provider<ReadingSessionStore> remoteApi;

  private Provider<FileStorage> localStore;

  private Provider<ViewCallbacks> analytics;

  private Provider<Logger> logger;

  private Provider<Gson> gson;

  private Provider<Settings> deviceInfo;

  /**
   * Takes the same ten providers, in the same order, as FeedbackInfoFactory.
   */
  public FeedbackInfoMembersInjector(
      Provider<Executor> executor,
      Provider<ObservableProvider> domainCache,
      Provider<RemoteApi> dataSource,
      Provider<LocalDataStore> preferences,
      Provider<ReadingSessionStore> remoteApi,
      Provider<FileStorage> localStore,
      Provider<ViewCallbacks> analytics,
      Provider<Logger> logger,
      Provider<Gson> gson,
      Provider<Settings> deviceInfo) {
    this.executor = executor;
    this.domainCache = domainCache;
    this.dataSource = dataSource;
    this.preferences = preferences;
    this.remoteApi = remoteApi;
    this.localStore = localStore;
    this.analytics = analytics;
    this.logger = logger;
    this.gson = gson;
    this.deviceInfo = deviceInfo;
  }

  /**
   * The Dagger MembersInjector entry point; it does nothing beyond injectFields.
   */
  @Override
  public void injectMembers(FeedbackInfo feedbackInfo) {
    injectFields(feedbackInfo);
  }

  /**
   * Each call asks every provider again and overwrites whatever fields the instance already had,
   * so injecting one instance twice replaces its dependencies with the values from the second
   * round.
   */
  public void injectFields(FeedbackInfo instance) {
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, domainCache.get());
    UseCaseMembersInjector.injectRemoteSource(instance, dataSource.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, preferences.get());
    UseCaseMembersInjector.injectSession(instance, remoteApi.get());
    UseCaseMembersInjector.injectAccount(instance, localStore.get());
    UseCaseMembersInjector.injectAccount(instance, analytics.get());
    UseCaseMembersInjector.injectErrorHandler(instance, logger.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    setDeviceInfo(instance, deviceInfo.get());
  }

  /**
   * Assigns the package-private field directly, which only compiles from the same package as
   * FeedbackInfo.
   */
  public static void setDeviceInfo(FeedbackInfo instance, Settings deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
