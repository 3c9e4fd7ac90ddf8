/*
 * Builds NotaMemberSignupPresenter instances for dependency injection. get() constructs one with a
 * view from viewProvider, then sets its fields in layers: the BasePresenter fields, the signup
 * email use case declared on SignupPresenter2, and finally the NOTA number check, each through the
 * static helper of the class that owns the field. Every get() call makes a new presenter and asks
 * each of the nine providers once.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.account.ValidateUsernameTask;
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

public final class NotaMemberSignupPresenterFactory implements Factory<NotaMemberSignupPresenter> {
  private Provider<SignupNotaView> viewProvider;
  private Provider<Logger> loggerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<LogoutUseCase> eventTrackerProvider;
  private Provider<ViewCallbacks> preferencesProvider;
  private Provider<ReadingSessionStore> bookRepositoryProvider;
  private Provider<EnrichNotification> notificationUseCaseProvider;
  private Provider<SendSignupEmailUseCase> sendSignupEmailUseCaseProvider;
  private Provider<ValidateUsernameTask> nothaMemberCheckUseCaseProvider;

  public NotaMemberSignupPresenterFactory(
      Provider<SignupNotaView> viewProvider,
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<SendSignupEmailUseCase> sendSignupEmailUseCaseProvider,
      Provider<ValidateUsernameTask> nothaMemberCheckUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.sendSignupEmailUseCaseProvider = sendSignupEmailUseCaseProvider;
    this.nothaMemberCheckUseCaseProvider = nothaMemberCheckUseCaseProvider;
  }

  @Override
  public NotaMemberSignupPresenter get() {  
    // Only the view goes through the constructor; every other dependency is assigned afterwards,
    // so the presenter's injected fields are null until the lines below run.
    NotaMemberSignupPresenter instance = new NotaMemberSignupPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    // Set through SignupPresenterMembersInjector's static helper because the field is declared on
    // SignupPresenter2.
    SignupPresenterMembersInjector.injectSendSignupEmailUseCase(instance, sendSignupEmailUseCaseProvider.get());
    // The helper takes Object and casts it back to NotaMemberSignupPresenter.
    NotaMemberSignupPresenterMembersInjector.injectNothaMemberCheckUseCase(instance, nothaMemberCheckUseCaseProvider.get());
    return instance;
  }

  /**
   * Creates a presenter with only its view; no injected field is set, so they must be filled, for
   * example by NotaMemberSignupPresenterMembersInjector, before the presenter is used.
   */
  public static NotaMemberSignupPresenter newNotaMemberSignupPresenter(SignupNotaView view) {  
    return new NotaMemberSignupPresenter(view);
  }
}
