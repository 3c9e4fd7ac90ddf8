/*
 * Fills the injectable fields of an already constructed TermsAndConditionsPresenter from seven
 * providers. injectMembers delegates to injectPresenterMembers. That method sets the six
 * base-presenter fields through BasePresenter_MembersInjector, then termsUseCase through the
 * static setTermsUseCase, which TermsAndConditionsPresenterFactory also calls. Each injection
 * calls get on every provider once, so a provider that creates new objects yields fresh
 * dependencies per presenter.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions;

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

public final class TermsAndConditionsPresenterMembersInjector implements MembersInjector<TermsAndConditionsPresenter> {
  private Provider<Logger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<LogoutUseCase> eventTrackerProvider;

  private Provider<ViewCallbacks> preferencesProvider;

  private Provider<ReadingSessionStore> bookRepositoryProvider;

  private Provider<EnrichNotification> notificationUseCaseProvider;

  private Provider<LocalizedText> termsUseCaseProvider;

  /**
   * Only stores the providers. No dependency is created until injectMembers runs.
   */
  public TermsAndConditionsPresenterMembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<LocalizedText> termsUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.termsUseCaseProvider = termsUseCaseProvider;
  }

  @Override
  public void injectMembers(TermsAndConditionsPresenter instance) {
    injectPresenterMembers(instance);
  }

  public void injectPresenterMembers(TermsAndConditionsPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // eventTrackerProvider supplies a LogoutUseCase, handed to the setter named
    // injectEventTracker.
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    setTermsUseCase(instance, termsUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so termsUseCase must stay visible to this package. A later call
   * replaces an earlier value, and null is stored without a check.
   */
  public static void setTermsUseCase(TermsAndConditionsPresenter instance,
      LocalizedText termsUseCase) {
    instance.termsUseCase = termsUseCase;
  }
}
