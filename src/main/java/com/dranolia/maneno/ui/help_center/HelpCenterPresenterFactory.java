/*
 * Dagger factory that builds a HelpCenterPresenter from its view and then fills the presenter's
 * injected members. Each get() call constructs a new presenter and asks each provider once.
 * Base-class members are set through BasePresenter_MembersInjector before the three help-center
 * members are set through the static methods of HelpCenterPresenterMembersInjector.
 */
package com.dranolia.maneno.ui.help_center;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.helpvideo.HelpVideoTypesUseCase;
import com.dranolia.maneno.domain.helpvideo.HelpVideosUseCase;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterPresenterFactory implements Factory<HelpCenterPresenter> {

  /**
   * Supplies the view passed to the presenter's constructor; every other provider feeds one
   * injector call in get().
   */
  private Provider<HelpCenterView> viewProvider;

  private Provider<Logger> configurationProvider;

  private Provider<Navigator> trackerProvider;

  private Provider<LogoutUseCase> connectivityProvider;

  private Provider<ViewCallbacks> sessionProvider;

  private Provider<ReadingSessionStore> videoRepositoryProvider;

  private Provider<EnrichNotification> schedulerProvider;

  private Provider<LocalDataStore> videoTypeRepositoryProvider;

  private Provider<HelpVideoTypesUseCase> getVideoTypesProvider;

  private Provider<HelpVideosUseCase> getVideosProvider;

  /**
   * Stores the ten providers without calling them; nothing is resolved until get().
   */
  public HelpCenterPresenterFactory(
      Provider<HelpCenterView> viewProvider,
      Provider<Logger> configurationProvider,
      Provider<Navigator> trackerProvider,
      Provider<LogoutUseCase> connectivityProvider,
      Provider<ViewCallbacks> sessionProvider,
      Provider<ReadingSessionStore> videoRepositoryProvider,
      Provider<EnrichNotification> schedulerProvider,
      Provider<LocalDataStore> videoTypeRepositoryProvider,
      Provider<HelpVideoTypesUseCase> getVideoTypesProvider,
      Provider<HelpVideosUseCase> getVideosProvider) {
    this.viewProvider = viewProvider;
    this.configurationProvider = configurationProvider;
    this.trackerProvider = trackerProvider;
    this.connectivityProvider = connectivityProvider;
    this.sessionProvider = sessionProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.videoTypeRepositoryProvider = videoTypeRepositoryProvider;
    this.getVideoTypesProvider = getVideoTypesProvider;
    this.getVideosProvider = getVideosProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    // Construction must come first, because each injector call below writes into this instance.
    HelpCenterPresenter instance = new HelpCenterPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, trackerProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, connectivityProvider.get());
    BasePresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, videoRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, schedulerProvider.get());
    // These write the presenter's package-private typeUseCase, typesUseCase and videosUseCase
    // fields directly.
    HelpCenterPresenterMembersInjector.injectVideoTypeRepository(
        instance, videoTypeRepositoryProvider.get());
    HelpCenterPresenterMembersInjector.injectGetVideoTypes(instance, getVideoTypesProvider.get());
    HelpCenterPresenterMembersInjector.injectGetVideos(instance, getVideosProvider.get());
    return instance;
  }

  /**
   * Builds a presenter with only its view and sets none of the injected members, so the use cases
   * stay null until a members injector fills them.
   */
  public static HelpCenterPresenter createPresenter(HelpCenterView view) {
    return new HelpCenterPresenter(view);
  }
}
