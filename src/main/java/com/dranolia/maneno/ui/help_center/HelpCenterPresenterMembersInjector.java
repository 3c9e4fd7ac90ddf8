/*
 * Dagger members injector that fills the injected fields of an existing HelpCenterPresenter from
 * providers. injectMembers delegates to injectPresenter, which sets the base-class members through
 * BasePresenter_MembersInjector and then the presenter's own three fields through the static
 * methods here. The factory calls the same static methods. No view provider is needed because this
 * class never constructs a presenter.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterPresenterMembersInjector implements MembersInjector<HelpCenterPresenter> {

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
   * Keeps the nine providers; each one is called once per injectPresenter call.
   */
  public HelpCenterPresenterMembersInjector(Provider<Logger> configurationProvider,
      Provider<Navigator> trackerProvider, Provider<LogoutUseCase> connectivityProvider,
      Provider<ViewCallbacks> sessionProvider, Provider<ReadingSessionStore> videoRepositoryProvider,
      Provider<EnrichNotification> schedulerProvider, Provider<LocalDataStore> videoTypeRepositoryProvider,
      Provider<HelpVideoTypesUseCase> getVideoTypesProvider, Provider<HelpVideosUseCase> getVideosProvider) {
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
  public void injectMembers(HelpCenterPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Asks each provider once and writes the result into instance, so calling it again replaces
   * every injected member.
   */
  public void injectPresenter(HelpCenterPresenter instance) {
    BasePresenter_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, trackerProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, connectivityProvider.get());
    BasePresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, videoRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, schedulerProvider.get());
    injectVideoTypeRepository(instance, videoTypeRepositoryProvider.get());
    injectGetVideoTypes(instance, getVideoTypesProvider.get());
    injectGetVideos(instance, getVideosProvider.get());
  }

  /**
   * Assigns typeUseCase directly, which works because the field is package-private and this class
   * is in the same package.
   */
  public static void injectVideoTypeRepository(HelpCenterPresenter instance, LocalDataStore videoTypeRepository) {
    instance.typeUseCase = videoTypeRepository;
  }

  /**
   * Sets typesUseCase, which start subscribes to for the type list.
   */
  public static void injectGetVideoTypes(HelpCenterPresenter instance, HelpVideoTypesUseCase getVideoTypes) {
    instance.typesUseCase = getVideoTypes;
  }

  /**
   * Sets videosUseCase, which serves both the empty-type filtering and every video load.
   */
  public static void injectGetVideos(HelpCenterPresenter instance, HelpVideosUseCase getVideos) {
    instance.videosUseCase = getVideos;
  }
}
