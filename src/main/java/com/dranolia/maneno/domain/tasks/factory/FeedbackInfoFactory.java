/*
 * Creates FeedbackInfo instances for Dagger, one per get call. A new instance first receives the
 * nine shared UseCase dependencies through UseCaseMembersInjector and then its Settings through
 * FeedbackInfoMembersInjector. Each of the ten providers is called once per created instance.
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

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FeedbackInfoFactory implements Factory<FeedbackInfo> {
  private Provider<Executor> executor;

  private Provider<ObservableProvider> domainCache;

  private Provider<RemoteApi> dataSource;

  private Provider<LocalDataStore> preferences;

  private Provider<ReadingSessionStore> remoteApi;

  private Provider<FileStorage> localStore;

  private Provider<ViewCallbacks> analytics;

  private Provider<Logger> logger;

  private Provider<Gson> gson;

  /**
   * The one provider beyond the shared UseCase set. It feeds the deviceInfo field that the footer
   * string reads.
   */
  private Provider<Settings> deviceInfo;

  public FeedbackInfoFactory(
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
    // Stores the ten providers without resolving any of them.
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
   * Returns a new FeedbackInfo on every call.
   */
  @Override
  public FeedbackInfo get() {
    return createInstance();
  }

  public FeedbackInfo createInstance() {
    FeedbackInfo instance = newInstance();
    UseCaseMembersInjector.injectExecutor(instance, executor.get());
    UseCaseMembersInjector.injectCache(instance, domainCache.get());
    UseCaseMembersInjector.injectRemoteSource(instance, dataSource.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, preferences.get());
    UseCaseMembersInjector.injectSession(instance, remoteApi.get());
    UseCaseMembersInjector.injectAccount(instance, localStore.get());
    UseCaseMembersInjector.injectAccount(instance, analytics.get());
    UseCaseMembersInjector.injectErrorHandler(instance, logger.get());
    UseCaseMembersInjector.injectGson(instance, gson.get());
    // Reuses the injector's static setter, so the factory and the members injector assign
    // deviceInfo the same way. This must happen before the use case runs, since the footer reads
    // three values from it.
    FeedbackInfoMembersInjector.setDeviceInfo(instance, deviceInfo.get());
    return instance;
  }

  /**
   * A bare instance with no fields set, deviceInfo included.
   */
  public static FeedbackInfo newInstance() {
    return new FeedbackInfo();
  }
}
