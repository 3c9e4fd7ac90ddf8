/*
 * Builds a fully wired OnboardingPresenterImpl on each get(). The view provider is read first for
 * the constructor. The six base presenter fields are then set through
 * BasePresenter_MembersInjector, and the onboarding task through the static setter on
 * OnboardingPresenter_MembersInjector. Each provider is read once per instance. The providers are
 * kept in final fields; the view provider comes first in the constructor and in create, although
 * its field is declared last.
 */
package com.dranolia.maneno.ui.onboarding;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.sync.ClearLoginFlagTask;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenterImpl> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ViewCallbacks> viewCallbacksProvider;

  private final Provider<ReadingSessionStore> readingSessionStoreProvider;

  private final Provider<EnrichNotification> enrichNotificationProvider;

  private final Provider<ClearLoginFlagTask> clearLoginFlagTaskProvider;

  private final Provider<OnboardingPresenter> viewProvider;

  /**
   * Argument order differs from field order: the view provider comes first, then the seven
   * dependency providers in the order shown, and create follows the same order.
   */
  public OnboardingPresenter_Factory(Provider<OnboardingPresenter> viewProvider,
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<EnrichNotification> enrichNotificationProvider,
      Provider<ClearLoginFlagTask> clearLoginFlagTaskProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.viewCallbacksProvider = viewCallbacksProvider;
    this.readingSessionStoreProvider = readingSessionStoreProvider;
    this.enrichNotificationProvider = enrichNotificationProvider;
    this.clearLoginFlagTaskProvider = clearLoginFlagTaskProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OnboardingPresenterImpl get() {
    return newOnboardingPresenter();
  }

  /**
   * Every call returns a new presenter; whether the dependencies are shared between presenters
   * depends on the providers passed in.
   */
  public OnboardingPresenterImpl newOnboardingPresenter() {
    OnboardingPresenterImpl instance =
        new OnboardingPresenterImpl(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The LogoutUseCase provider feeds injectEventTracker, as the base injector names it.
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, viewCallbacksProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, readingSessionStoreProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance,
        enrichNotificationProvider.get());
    // The onboarding task is set last, after all base fields, through the same setter
    // OnboardingPresenter_MembersInjector uses.
    OnboardingPresenter_MembersInjector.injectOnboardingUseCase(instance,
        clearLoginFlagTaskProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor with the same argument order; it stores the providers
   * without calling any of them.
   */
  public static OnboardingPresenter_Factory create(Provider<OnboardingPresenter> viewProvider,
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<EnrichNotification> enrichNotificationProvider,
      Provider<ClearLoginFlagTask> clearLoginFlagTaskProvider) {
    return new OnboardingPresenter_Factory(viewProvider,
        loggerProvider,
        navigatorProvider,
        logoutUseCaseProvider,
        viewCallbacksProvider,
        readingSessionStoreProvider,
        enrichNotificationProvider,
        clearLoginFlagTaskProvider);
  }
}
