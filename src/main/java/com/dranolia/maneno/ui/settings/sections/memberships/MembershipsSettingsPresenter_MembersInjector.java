/*
 * Fills the injected fields of a memberships presenter that already exists: six fields declared on
 * the base presenter through its injector, then the three use cases declared here. Unlike the
 * factory, it neither constructs the presenter nor supplies its view. Provider names here differ
 * both from the factory's and from the types they carry, for example analyticsProvider carries the
 * Logger and preferencesProvider the EnrichNotification, so the type parameters show where each
 * value goes.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipsSettingsPresenter_MembersInjector
    implements MembersInjector<MembershipsSettingsPresenter> {
  private Provider<Logger> analyticsProvider;

  private Provider<Navigator> resourceProvider;

  private Provider<LogoutUseCase> settingsProvider;

  private Provider<ViewCallbacks> trackerProvider;

  private Provider<ReadingSessionStore> localeProvider;

  private Provider<EnrichNotification> preferencesProvider;

  private Provider<CodeValidator> membershipUseCaseProvider;

  private Provider<UsernameValidator> promoCodeUseCaseProvider;

  private Provider<ReadingProgressLoader> membershipStatusProvider;

  public MembershipsSettingsPresenter_MembersInjector(
      Provider<Logger> analyticsProvider,
      Provider<Navigator> resourceProvider,
      Provider<LogoutUseCase> settingsProvider,
      Provider<ViewCallbacks> trackerProvider,
      Provider<ReadingSessionStore> localeProvider,
      Provider<EnrichNotification> preferencesProvider,
      Provider<CodeValidator> membershipUseCaseProvider,
      Provider<UsernameValidator> promoCodeUseCaseProvider,
      Provider<ReadingProgressLoader> membershipStatusProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resourceProvider = resourceProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
    this.preferencesProvider = preferencesProvider;
    this.membershipUseCaseProvider = membershipUseCaseProvider;
    this.promoCodeUseCaseProvider = promoCodeUseCaseProvider;
    this.membershipStatusProvider = membershipStatusProvider;
  }

  @Override
  public void injectMembers(MembershipsSettingsPresenter instance) {
    // Each provider is read once per injectMembers call, and the order matches the factory's
    // createPresenter: base fields first, then the use cases.
    BasePresenter_MembersInjector.injectLogger(instance, analyticsProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, resourceProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, settingsProvider.get());
    BasePresenter_MembersInjector.injectAnalytics(instance, trackerProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, localeProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, preferencesProvider.get());
    injectMembershipUseCase(instance, membershipUseCaseProvider.get());
    injectPromoCodeUseCase(instance, promoCodeUseCaseProvider.get());
    injectMembershipStatusUseCase(instance, membershipStatusProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, so they work only from the
   * presenter's package; the factory calls them as well without creating an injector.
   */
  public static void injectMembershipUseCase(
      MembershipsSettingsPresenter instance, CodeValidator membershipUseCase) {
    instance.membershipUseCase = membershipUseCase;
  }

  /**
   * Supplies the validator that submitTfcCode subscribes to with the entered code.
   */
  public static void injectPromoCodeUseCase(
      MembershipsSettingsPresenter instance, UsernameValidator promoCodeUseCase) {
    instance.promoCodeUseCase = promoCodeUseCase;
  }

  /**
   * Supplies the loader that loadMembershipStatus subscribes to for the user's membership id.
   */
  public static void injectMembershipStatusUseCase(
      MembershipsSettingsPresenter instance, ReadingProgressLoader membershipStatusUseCase) {
    instance.membershipStatusUseCase = membershipStatusUseCase;
  }
}
