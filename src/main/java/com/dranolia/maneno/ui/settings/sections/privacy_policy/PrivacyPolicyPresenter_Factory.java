/*
 * Dagger factory that builds the privacy policy presenter from eight providers. createPresenter
 * passes the view into the constructor, then sets the base presenter's six members through
 * BasePresenter_MembersInjector, and then sets the presenter's own text source. Each provider is
 * read once per created instance, in the order below.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter> {
  /**
   * Supplies the view that goes into the presenter's constructor; every other provider feeds a
   * field injected after construction.
   */
  private Provider<PrivacyPolicyView> view;

  private Provider<ReadingSessionStore> sessionManager;

  private Provider<Logger> settingsRepository;

  private Provider<Navigator> resourceProvider;

  private Provider<LogoutUseCase> userPreferences;

  private Provider<ViewCallbacks> analytics;

  private Provider<EnrichNotification> errorMapper;

  private Provider<LocalizedText> getPrivacyPolicy;

  public PrivacyPolicyPresenter_Factory(
      Provider<PrivacyPolicyView> view,
      Provider<ReadingSessionStore> sessionManager,
      Provider<Logger> settingsRepository,
      Provider<Navigator> resourceProvider,
      Provider<LogoutUseCase> userPreferences,
      Provider<ViewCallbacks> analytics,
      Provider<EnrichNotification> errorMapper,
      Provider<LocalizedText> getPrivacyPolicy) {
    this.view = view;
    this.sessionManager = sessionManager;
    this.settingsRepository = settingsRepository;
    this.resourceProvider = resourceProvider;
    this.userPreferences = userPreferences;
    this.analytics = analytics;
    this.errorMapper = errorMapper;
    this.getPrivacyPolicy = getPrivacyPolicy;
  }

  @Override
  public PrivacyPolicyPresenter get() {
    return createPresenter();
  }

  /**
   * Injects the base class fields before the subclass field. Each call pairs one provider with one
   * base setter, so reordering the fields or constructor arguments without matching these calls
   * would hand a setter the wrong dependency type.
   */
  public PrivacyPolicyPresenter createPresenter() {
    PrivacyPolicyPresenter instance = new PrivacyPolicyPresenter(view.get());
    BasePresenter_MembersInjector.injectPreferences(instance, analytics.get());
    BasePresenter_MembersInjector.injectNavigator(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, userPreferences.get());
    BasePresenter_MembersInjector.injectSession(instance, settingsRepository.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, sessionManager.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, errorMapper.get());
    // Reuses the static setter on the members injector, so the factory and the injector set the
    // subclass field through one path.
    PrivacyPolicyPresenter_MembersInjector.injectGetPrivacyPolicy(instance, getPrivacyPolicy.get());
    return instance;
  }

  /**
   * Builds a presenter with only its view, so no injected member is set and getPrivacyPolicy stays
   * null until something injects it.
   */
  public static PrivacyPolicyPresenter newInstance(PrivacyPolicyView view) {
    return new PrivacyPolicyPresenter(view);
  }
}
