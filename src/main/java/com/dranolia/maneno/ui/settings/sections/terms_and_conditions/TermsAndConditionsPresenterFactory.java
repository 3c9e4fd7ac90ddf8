/*
 * Builds a TermsAndConditionsPresenter on each get call. It constructs the presenter with the view
 * from its view provider and sets the six base-presenter fields through
 * BasePresenter_MembersInjector. It then sets termsUseCase through
 * TermsAndConditionsPresenterMembersInjector.setTermsUseCase. The static create only runs the
 * constructor and leaves every injected field unset.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsAndConditionsPresenterFactory implements Factory<TermsAndConditionsPresenter> {
  private Provider<Logger> logger;

  private Provider<Navigator> navigator;

  private Provider<LogoutUseCase> logoutUseCase;

  private Provider<ViewCallbacks> viewCallbacks;

  private Provider<ReadingSessionStore> sessionStore;

  private Provider<EnrichNotification> enrichNotification;

  private Provider<LocalizedText> localizedText;

  private Provider<TermsAndConditionsView> view;

  public TermsAndConditionsPresenterFactory(
      Provider<Logger> logger,
      Provider<Navigator> navigator,
      Provider<LogoutUseCase> logoutUseCase,
      Provider<ViewCallbacks> viewCallbacks,
      Provider<ReadingSessionStore> sessionStore,
      Provider<EnrichNotification> enrichNotification,
      Provider<LocalizedText> localizedText,
      Provider<TermsAndConditionsView> view) {
    this.logger = logger;
    this.navigator = navigator;
    this.logoutUseCase = logoutUseCase;
    this.viewCallbacks = viewCallbacks;
    this.sessionStore = sessionStore;
    this.enrichNotification = enrichNotification;
    this.localizedText = localizedText;
    this.view = view;
  }

  @Override
  public TermsAndConditionsPresenter get() {
    return provideInstance();
  }

  public TermsAndConditionsPresenter provideInstance() {
    // The view is a constructor argument, so it is resolved before any field is set.
    TermsAndConditionsPresenter instance = new TermsAndConditionsPresenter(view.get());
    BasePresenter_MembersInjector.injectLogger(instance, logger.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigator.get());
    // The LogoutUseCase goes to the setter named injectEventTracker, and sessionStore feeds
    // injectBookRepository. Setter names and provider types differ, so pair them by type when
    // editing.
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCase.get());
    BasePresenter_MembersInjector.injectPreferences(instance, viewCallbacks.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, sessionStore.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotification.get());
    // Without this step loadTerms would call subscribe on a null termsUseCase.
    TermsAndConditionsPresenterMembersInjector.setTermsUseCase(instance, localizedText.get());
    return instance;
  }

  /**
   * Callers of create must inject the fields themselves, for example through
   * TermsAndConditionsPresenterMembersInjector.
   */
  public static TermsAndConditionsPresenter create(TermsAndConditionsView view) {
    return new TermsAndConditionsPresenter(view);
  }
}
