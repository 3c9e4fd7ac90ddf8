/*
 * Builds how-to presenters: every get call constructs a new one around the view from its provider,
 * then sets the six base presenter fields from the remaining providers. The type parameter of each
 * provider, rather than its field name, tells which base field it fills; for example
 * preferencesProvider carries the Logger and localeProvider the EnrichNotification.
 */
package com.dranolia.maneno.ui.settings.sections.how_to;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToSettingsPresenter_Factory implements Factory<HowToSettingsPresenter> {
  private Provider<HowToSettingsView> viewProvider;

  private Provider<Logger> preferencesProvider;

  private Provider<Navigator> resourceProvider;

  private Provider<LogoutUseCase> eventTrackerProvider;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<ReadingSessionStore> settingsProvider;

  private Provider<EnrichNotification> localeProvider;

  public HowToSettingsPresenter_Factory(
      Provider<HowToSettingsView> viewProvider,
      Provider<Logger> preferencesProvider,
      Provider<Navigator> resourceProvider,
      Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> analyticsProvider,
      Provider<ReadingSessionStore> settingsProvider,
      Provider<EnrichNotification> localeProvider) {
    this.viewProvider = viewProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProvider = resourceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public HowToSettingsPresenter get() {
    return createPresenter();
  }

  public HowToSettingsPresenter createPresenter() {
    // The view is needed by the constructor, so it is fetched before any field injection; each
    // provider is read once per presenter built.
    HowToSettingsPresenter instance = new HowToSettingsPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, settingsProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, localeProvider.get());
    return instance;
  }

  /**
   * Creates a presenter with only its view; none of the six base fields are set, so a caller must
   * inject them separately.
   */
  public static HowToSettingsPresenter newHowToSettingsPresenter(HowToSettingsView view) {
    return new HowToSettingsPresenter(view);
  }
}
