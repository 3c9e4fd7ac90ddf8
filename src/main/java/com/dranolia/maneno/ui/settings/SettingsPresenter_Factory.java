/*
 * Builds SettingsPresenter instances. The constructor takes the view from its provider, and then
 * BasePresenter's injector sets six inherited fields from the other providers. Because get
 * delegates to createPresenter, each call builds a new presenter and pulls a value from all seven
 * providers.
 */
package com.dranolia.maneno.ui.settings;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private Provider<Logger> contentRepository;

  private Provider<Navigator> resourceProvider;

  private Provider<LogoutUseCase> analyticsTracker;

  private Provider<ViewCallbacks> settingsStore;

  private Provider<ReadingSessionStore> sessionManager;

  private Provider<EnrichNotification> notificationScheduler;

  private Provider<SettingsView> view;

  public SettingsPresenter_Factory(
      Provider<Logger> contentRepository,
      Provider<Navigator> resourceProvider,
      Provider<LogoutUseCase> analyticsTracker,
      Provider<ViewCallbacks> settingsStore,
      Provider<ReadingSessionStore> sessionManager,
      Provider<EnrichNotification> notificationScheduler,
      Provider<SettingsView> view) {
    // The providers are only stored here; nothing is resolved until get is called.
    this.contentRepository = contentRepository;
    this.resourceProvider = resourceProvider;
    this.analyticsTracker = analyticsTracker;
    this.settingsStore = settingsStore;
    this.sessionManager = sessionManager;
    this.notificationScheduler = notificationScheduler;
    this.view = view;
  }

  @Override
  public SettingsPresenter get() {
    return createPresenter();
  }

  public SettingsPresenter createPresenter() {
    // The view is resolved first because the constructor needs it, and the field setters then run
    // on the built instance.
    SettingsPresenter instance = new SettingsPresenter(view.get());
    // Each provider's type picks the field it fills: Logger to logger, Navigator to navigator,
    // LogoutUseCase to event tracker, ViewCallbacks to preferences, ReadingSessionStore to book
    // repository, EnrichNotification to notification use case.
    BasePresenter_MembersInjector.injectLogger(instance, this.contentRepository.get());
    BasePresenter_MembersInjector.injectNavigator(instance, this.resourceProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, this.analyticsTracker.get());
    BasePresenter_MembersInjector.injectPreferences(instance, this.settingsStore.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, this.sessionManager.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, this.notificationScheduler.get());
    return instance;
  }

  /**
   * The presenter returned here has only its view; no BasePresenter field setters run.
   */
  public static SettingsPresenter create(SettingsView view) {
    return new SettingsPresenter(view);
  }
}
