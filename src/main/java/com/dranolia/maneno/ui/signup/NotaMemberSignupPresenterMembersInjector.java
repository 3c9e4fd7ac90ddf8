/*
 * Injects the fields of an already constructed NotaMemberSignupPresenter, in the same order the
 * factory uses: the six BasePresenter fields, the signup email use case from SignupPresenter2,
 * then the NOTA number check. It holds one provider per field and asks each for a value on every
 * injectMembers call; the view is not among them, since it only enters through the constructor.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotaMemberSignupPresenterMembersInjector implements MembersInjector<NotaMemberSignupPresenter> {
  private Provider<Logger> loggerProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<LogoutUseCase> eventTrackerProvider;
  private Provider<ViewCallbacks> preferencesProvider;
  private Provider<ReadingSessionStore> bookRepositoryProvider;
  private Provider<EnrichNotification> notificationUseCaseProvider;
  private Provider<SendSignupEmailUseCase> sendSignupEmailUseCaseProvider;
  private Provider<ValidateUsernameTask> nothaMemberCheckUseCaseProvider;

  public NotaMemberSignupPresenterMembersInjector(Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<SendSignupEmailUseCase> sendSignupEmailUseCaseProvider,
      Provider<ValidateUsernameTask> nothaMemberCheckUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.sendSignupEmailUseCaseProvider = sendSignupEmailUseCaseProvider;
    this.nothaMemberCheckUseCaseProvider = nothaMemberCheckUseCaseProvider;
  }

  /**
   * Overwrites the fields each time it runs, so injecting the same presenter twice replaces its
   * earlier dependencies with whatever the providers return now.
   */
  @Override
  public void injectMembers(NotaMemberSignupPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    // Set through SignupPresenterMembersInjector because the field belongs to SignupPresenter2.
    SignupPresenterMembersInjector.injectSendSignupEmailUseCase(instance, sendSignupEmailUseCaseProvider.get());
    injectNothaMemberCheckUseCase(instance, nothaMemberCheckUseCaseProvider.get());
  }

  /**
   * Static and public so the factory can call it without an injector instance; the Object
   * parameter is cast, so a value of another type fails with ClassCastException.
   */
  public static void injectNothaMemberCheckUseCase(Object instance, ValidateUsernameTask nothaMemberCheckUseCase) {
    ((NotaMemberSignupPresenter) instance).nothaMemberCheckUseCase = nothaMemberCheckUseCase;
  }
}
