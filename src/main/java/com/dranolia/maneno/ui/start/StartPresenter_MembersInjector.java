/*
 * Fills the injected fields of an existing StartPresenter: six base-presenter fields through
 * BasePresenter_MembersInjector and four task fields through this class's static setters.
 * StartPresenter_Factory calls the same static setters after constructing a presenter, so both
 * paths write the same fields. Unlike the factory, this class never calls the constructor, so the
 * presenter must already have been built with its view.
 */
package com.dranolia.maneno.ui.start;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.sync.RememberMeStateTask;
import com.dranolia.maneno.domain.sync.ReferenceDataCacheTask;
import com.dranolia.maneno.domain.sync.VideoPrecacheTask;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartPresenter_MembersInjector implements MembersInjector {
  /**
   * Held from construction and read again on every injectMembersImpl call.
   */
  private Provider<Logger> loggerProvider;

  private Provider<Navigator> provider2;

  private Provider<LogoutUseCase> provider3;

  private Provider<ReadingSessionStore> provider4;

  private Provider<ViewCallbacks> provider5;

  private Provider<EnrichNotification> provider6;

  /**
   * The four named providers pair with the four setters below: RememberMeStateTask with
   * startUseCase, ClearStatisticsUseCase with navigationUseCase, ReferenceDataCacheTask with
   * analyticsUseCase and VideoPrecacheTask with sessionUseCase.
   */
  private Provider<RememberMeStateTask> startUseCaseProvider;

  private Provider<ClearStatisticsUseCase> navigationUseCaseProvider;

  private Provider<ReferenceDataCacheTask> analyticsUseCaseProvider;

  private Provider<VideoPrecacheTask> sessionUseCaseProvider;

  public StartPresenter_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Navigator> provider2,
      Provider<LogoutUseCase> provider3,
      Provider<ReadingSessionStore> provider4,
      Provider<ViewCallbacks> provider5,
      Provider<EnrichNotification> provider6,
      Provider<RememberMeStateTask> startUseCaseProvider,
      Provider<ClearStatisticsUseCase> navigationUseCaseProvider,
      Provider<ReferenceDataCacheTask> analyticsUseCaseProvider,
      Provider<VideoPrecacheTask> sessionUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.startUseCaseProvider = startUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException when the object is not a StartPresenter.
    injectMembersImpl((StartPresenter) instance);
  }

  /**
   * Overwrites all ten fields on every call, each with a new get from its provider, so a second
   * run replaces the earlier values.
   */
  public void injectMembersImpl(StartPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, provider2.get());
    BasePresenter_MembersInjector.injectLogoutUseCase(instance, provider3.get());
    // Here provider4 carries the ReadingSessionStore; the factory uses provider6 for the same
    // field.
    BasePresenter_MembersInjector.injectBookRepository(instance, provider4.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, provider5.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, provider6.get());
    setStartUseCase(instance, startUseCaseProvider.get());
    setNavigationUseCase(instance, navigationUseCaseProvider.get());
    setAnalyticsUseCase(instance, analyticsUseCaseProvider.get());
    setSessionUseCase(instance, sessionUseCaseProvider.get());
  }

  /**
   * A plain field assignment, possible because the StartPresenter fields are package-private and
   * this class is in the same package; a null argument is stored as given.
   */
  public static void setStartUseCase(StartPresenter instance, RememberMeStateTask startUseCase) {
    instance.startUseCase = startUseCase;
  }

  public static void setNavigationUseCase(StartPresenter instance, ClearStatisticsUseCase navigationUseCase) {
    instance.navigationUseCase = navigationUseCase;
  }

  public static void setAnalyticsUseCase(StartPresenter instance, ReferenceDataCacheTask analyticsUseCase) {
    instance.analyticsUseCase = analyticsUseCase;
  }

  public static void setSessionUseCase(StartPresenter instance, VideoPrecacheTask sessionUseCase) {
    instance.sessionUseCase = sessionUseCase;
  }
}
