/*
 * Builds PrivateConsumerSignupPresenter instances for dependency injection. get() constructs each
 * with a view from viewProvider, then fills the six BasePresenter fields and the signup email use
 * case declared on SignupPresenter2 through their owning classes' static helpers. No further
 * dependency is held, as this presenter declares no injected field of its own; every get() call
 * creates a new presenter and asks each of the eight providers once.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.login.SendSignupEmailUseCase;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateConsumerSignupPresenterFactory implements Factory<PrivateConsumerSignupPresenter> {
  private Provider<SignupView2> viewProvider;
  private Provider<Logger> loggerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<LogoutUseCase> eventTrackerProvider;
  private Provider<ViewCallbacks> preferencesProvider;
  private Provider<ReadingSessionStore> bookRepositoryProvider;
  private Provider<EnrichNotification> notificationUseCaseProvider;
  private Provider<SendSignupEmailUseCase> sendSignupEmailUseCaseProvider;

  public PrivateConsumerSignupPresenterFactory(
      Provider<SignupView2> viewProvider,
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<SendSignupEmailUseCase> sendSignupEmailUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.sendSignupEmailUseCaseProvider = sendSignupEmailUseCaseProvider;
  }

  @Override
  public PrivateConsumerSignupPresenter get() {  
    // Only the view goes through the constructor; the fields below stay null until their lines
    // run.
    PrivateConsumerSignupPresenter instance = new PrivateConsumerSignupPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    // Without this assignment sendSignupEmailUseCase stays null and submitSignup fails when it
    // subscribes.
    SignupPresenterMembersInjector.injectSendSignupEmailUseCase(instance, sendSignupEmailUseCaseProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with only its view set; none of the injected fields are filled.
   */
  public static PrivateConsumerSignupPresenter newPrivateConsumerSignupPresenter(SignupView2 view) {  
    return new PrivateConsumerSignupPresenter(view);
  }
}
