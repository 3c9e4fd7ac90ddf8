/*
 * Builds StartPresenter objects. get creates one through the constructor with a StartView. It then
 * sets six base-presenter fields through BasePresenter_MembersInjector and the presenter's four
 * task fields through the static setters of StartPresenter_MembersInjector. newInstance is a
 * static shortcut for the constructor.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final Provider<StartView> viewProvider;
  private final Provider<Logger> baseProvider;
  /**
   * The numbered fields are named by constructor position. Here provider4 is the LogoutUseCase,
   * provider5 the ViewCallbacks and provider6 the ReadingSessionStore.
   * StartPresenter_MembersInjector numbers the same types provider3, provider5 and provider4, so
   * match them by type, not by number, when editing either class.
   */
  private final Provider<Navigator> provider3;
  private final Provider<LogoutUseCase> provider4;
  private final Provider<ViewCallbacks> provider5;
  private final Provider<ReadingSessionStore> provider6;
  private final Provider<EnrichNotification> provider7;
  private final Provider<RememberMeStateTask> provider8;
  private final Provider<ClearStatisticsUseCase> provider9;
  private final Provider<ReferenceDataCacheTask> provider10;
  private final Provider<VideoPrecacheTask> provider11;

  public StartPresenter_Factory(Provider<StartView> viewProvider, Provider<Logger> baseProvider, Provider<Navigator> provider3, Provider<LogoutUseCase> provider4, Provider<ViewCallbacks> provider5, Provider<ReadingSessionStore> provider6, Provider<EnrichNotification> provider7, Provider<RememberMeStateTask> provider8, Provider<ClearStatisticsUseCase> provider9, Provider<ReferenceDataCacheTask> provider10, Provider<VideoPrecacheTask> provider11) {  
    this.viewProvider = viewProvider;
    this.baseProvider = baseProvider;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
    this.provider9 = provider9;
    this.provider10 = provider10;
    this.provider11 = provider11;
  }

  @Override
  public StartPresenter get() {  
    // Every call builds a new presenter and calls get once on each of the eleven providers;
    // whether the injected objects are shared depends on the providers' scopes.
    StartPresenter instance = new StartPresenter(viewProvider.get());
    // The base-class fields are set in the same order that injectMembersImpl uses. All fields are
    // filled before get returns, so callers only ever receive a complete presenter.
    BasePresenter_MembersInjector.injectLogger(instance, baseProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, provider3.get());
    // provider6, the ReadingSessionStore, goes into the field set by injectBookRepository.
    BasePresenter_MembersInjector.injectLogoutUseCase(instance, provider4.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, provider6.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, provider5.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, provider7.get());
    // The setters take RememberMeStateTask, ClearStatisticsUseCase, ReferenceDataCacheTask and
    // VideoPrecacheTask in that order, matching provider8 through provider11.
    StartPresenter_MembersInjector.setStartUseCase(instance, provider8.get());
    StartPresenter_MembersInjector.setNavigationUseCase(instance, provider9.get());
    StartPresenter_MembersInjector.setAnalyticsUseCase(instance, provider10.get());
    StartPresenter_MembersInjector.setSessionUseCase(instance, provider11.get());
    return instance;
  }

  /**
   * Calls no provider, so nothing is fetched until the factory's own get runs.
   */
  public static StartPresenter_Factory newInstance(Provider<StartView> viewProvider, Provider<Logger> baseProvider, Provider<Navigator> provider3, Provider<LogoutUseCase> provider4, Provider<ViewCallbacks> provider5, Provider<ReadingSessionStore> provider6, Provider<EnrichNotification> provider7, Provider<RememberMeStateTask> provider8, Provider<ClearStatisticsUseCase> provider9, Provider<ReferenceDataCacheTask> provider10, Provider<VideoPrecacheTask> provider11) {  
    return new StartPresenter_Factory(viewProvider, baseProvider, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
  }
}
