/*
 * Dagger members injector that fills the fields of an already built privacy policy presenter.
 * injectMembers reads each of seven providers once, sets the six base presenter members through
 * BasePresenter_MembersInjector, and then sets the text source. The static setter is also called
 * by the presenter factory, which repeats the same sequence after it calls the constructor.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyPresenter_MembersInjector implements MembersInjector<PrivacyPolicyPresenter> {
  /**
   * Providers are read anew on every injectMembers call, so whether two injections share an object
   * depends on each provider's scope.
   */
  private Provider<ReadingSessionStore> sessionManager;

  private Provider<Logger> settingsRepository;

  private Provider<Navigator> resourceProvider;

  private Provider<LogoutUseCase> userPreferences;

  private Provider<ViewCallbacks> analytics;

  private Provider<EnrichNotification> errorMapper;

  private Provider<LocalizedText> getPrivacyPolicy;

  public PrivacyPolicyPresenter_MembersInjector(Provider<ReadingSessionStore> sessionManager,
      Provider<Logger> settingsRepository, Provider<Navigator> resourceProvider,
      Provider<LogoutUseCase> userPreferences, Provider<ViewCallbacks> analytics,
      Provider<EnrichNotification> errorMapper, Provider<LocalizedText> getPrivacyPolicy) {
    this.sessionManager = sessionManager;
    this.settingsRepository = settingsRepository;
    this.resourceProvider = resourceProvider;
    this.userPreferences = userPreferences;
    this.analytics = analytics;
    this.errorMapper = errorMapper;
    this.getPrivacyPolicy = getPrivacyPolicy;
  }

  @Override
  public void injectMembers(PrivacyPolicyPresenter instance) {
    BasePresenter_MembersInjector.injectPreferences(instance, analytics.get());
    BasePresenter_MembersInjector.injectNavigator(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, userPreferences.get());
    BasePresenter_MembersInjector.injectSession(instance, settingsRepository.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, sessionManager.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, errorMapper.get());
    PrivacyPolicyPresenter_MembersInjector.injectGetPrivacyPolicy(instance, getPrivacyPolicy.get());
  }

  /**
   * Writes the package-visible field directly, so it must stay in the same package as the
   * presenter.
   */
  public static void injectGetPrivacyPolicy(PrivacyPolicyPresenter instance,
      LocalizedText getPrivacyPolicy) {
    instance.getPrivacyPolicy = getPrivacyPolicy;
  }
}
