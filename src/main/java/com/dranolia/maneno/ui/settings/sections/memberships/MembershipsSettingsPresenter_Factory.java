/*
 * Builds memberships presenters: every get constructs a new presenter around the provided view,
 * sets the six base presenter fields, then sets the three use-case fields through the presenter's
 * own members injector. Each provider is asked once per presenter, so whether instances are shared
 * depends on how the providers are scoped. Several provider names differ from the types they
 * carry: settingsProvider supplies the LogoutUseCase that goes into the event tracker field, and
 * trackerProvider supplies the ReadingSessionStore for the book repository field.
 */
package com.dranolia.maneno.ui.settings.sections.memberships;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.tasks.factory.CodeValidator;
import com.dranolia.maneno.domain.tasks.factory.UsernameValidator;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipsSettingsPresenter_Factory implements Factory<MembershipsSettingsPresenter> {
  private Provider<MembershipsSettingsView> viewProvider;

  private Provider<Logger> preferencesProvider;

  private Provider<Navigator> resourceProvider;

  private Provider<LogoutUseCase> settingsProvider;

  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<ReadingSessionStore> trackerProvider;

  private Provider<EnrichNotification> localeProvider;

  private Provider<CodeValidator> membershipUseCaseProvider;

  private Provider<UsernameValidator> promoCodeUseCaseProvider;

  private Provider<ReadingProgressLoader> membershipStatusProvider;

  public MembershipsSettingsPresenter_Factory(
      Provider<MembershipsSettingsView> viewProvider,
      Provider<Logger> preferencesProvider,
      Provider<Navigator> resourceProvider,
      Provider<LogoutUseCase> settingsProvider,
      Provider<ViewCallbacks> analyticsProvider,
      Provider<ReadingSessionStore> trackerProvider,
      Provider<EnrichNotification> localeProvider,
      Provider<CodeValidator> membershipUseCaseProvider,
      Provider<UsernameValidator> promoCodeUseCaseProvider,
      Provider<ReadingProgressLoader> membershipStatusProvider) {
    this.viewProvider = viewProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProvider = resourceProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
    this.membershipUseCaseProvider = membershipUseCaseProvider;
    this.promoCodeUseCaseProvider = promoCodeUseCaseProvider;
    this.membershipStatusProvider = membershipStatusProvider;
  }

  @Override
  public MembershipsSettingsPresenter get() {
    return createPresenter();
  }

  public MembershipsSettingsPresenter createPresenter() {
    // The constructor needs the view, so it is fetched before any field injection; base fields are
    // set before the use cases, in the same order as injectMembers in the members injector.
    MembershipsSettingsPresenter instance = new MembershipsSettingsPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, settingsProvider.get());
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, trackerProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, localeProvider.get());
    // These three calls fill the package-private fields that submitNotaNumber, submitTfcCode and
    // loadMembershipStatus subscribe through; a presenter without them fails with a
    // NullPointerException on its first request.
    MembershipsSettingsPresenter_MembersInjector.injectMembershipUseCase(instance, membershipUseCaseProvider.get());
    MembershipsSettingsPresenter_MembersInjector.injectPromoCodeUseCase(instance, promoCodeUseCaseProvider.get());
    MembershipsSettingsPresenter_MembersInjector.injectMembershipStatusUseCase(instance, membershipStatusProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with only its view set; none of the nine injected fields are filled.
   */
  public static MembershipsSettingsPresenter newMembershipsSettingsPresenter(
      MembershipsSettingsView view) {
    return new MembershipsSettingsPresenter(view);
  }
}
