/*
 * Injects the fields of any SignupPresenter2 subclass: the six BasePresenter fields through
 * BasePresenter_MembersInjector, then the signup email use case declared on SignupPresenter2. Its
 * static injectSendSignupEmailUseCase is also what the NOTA and private consumer factories and the
 * NOTA members injector call to set that field.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.login.SendSignupEmailUseCase;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the view type so one injector covers presenters with any SignupView2 view.
 */
public final class SignupPresenterMembersInjector<V extends SignupView2> implements MembersInjector<SignupPresenter2<V>> {
  /**
   * presenterProvider supplies the Logger passed to injectLogger.
   */
  private Provider<Logger> presenterProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<LogoutUseCase> eventTrackerProvider;
  private Provider<ViewCallbacks> preferencesProvider;
  private Provider<ReadingSessionStore> bookRepositoryProvider;
  private Provider<EnrichNotification> notificationUseCaseProvider;
  private Provider<SendSignupEmailUseCase> sendSignupEmailUseCaseProvider;

  public SignupPresenterMembersInjector(Provider<Logger> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> eventTrackerProvider, Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider, Provider<EnrichNotification> notificationUseCaseProvider,
      Provider<SendSignupEmailUseCase> sendSignupEmailUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.sendSignupEmailUseCaseProvider = sendSignupEmailUseCaseProvider;
  }

  /**
   * Asks each of the seven providers once per call; fields declared on the concrete subclass are
   * left untouched.
   */
  @Override
  public void injectMembers(SignupPresenter2<V> instance) {
    BasePresenter_MembersInjector.injectLogger(instance, presenterProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BasePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, bookRepositoryProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    injectSendSignupEmailUseCase(instance, sendSignupEmailUseCaseProvider.get());
  }

  /**
   * Generic so it accepts a SignupPresenter2 with any view type and assigns the package-visible
   * field directly.
   */
  public static <V extends SignupView2> void injectSendSignupEmailUseCase(SignupPresenter2<V> instance, SendSignupEmailUseCase sendSignupEmailUseCase) {
    instance.sendSignupEmailUseCase = sendSignupEmailUseCase;
  }
}
