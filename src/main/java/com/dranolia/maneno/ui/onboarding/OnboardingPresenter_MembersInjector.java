/*
 * Sets the injectable fields of an existing OnboardingPresenterImpl, whose view was already passed
 * to its constructor. injectMembers reads each of the seven providers once. It assigns the six
 * base presenter fields through BasePresenter_MembersInjector, then the onboarding task. A
 * repeated call overwrites them all with fresh values. The static setter is also used by
 * OnboardingPresenter_Factory.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingPresenter_MembersInjector implements MembersInjector<OnboardingPresenterImpl> {
  private Provider<Logger> logger;

  private Provider<Navigator> navigator;

  private Provider<LogoutUseCase> logoutUseCase;

  private Provider<ViewCallbacks> viewCallbacks;

  private Provider<ReadingSessionStore> readingSessionStore;

  private Provider<EnrichNotification> enrichNotification;

  private Provider<ClearLoginFlagTask> clearLoginFlagTask;

  /**
   * There is no view provider here, and argument order matches field order, unlike
   * OnboardingPresenter_Factory.
   */
  public OnboardingPresenter_MembersInjector(Provider<Logger> logger, Provider<Navigator> navigator,
      Provider<LogoutUseCase> logoutUseCase, Provider<ViewCallbacks> viewCallbacks,
      Provider<ReadingSessionStore> readingSessionStore,
      Provider<EnrichNotification> enrichNotification,
      Provider<ClearLoginFlagTask> clearLoginFlagTask) {
    this.logger = logger;
    this.navigator = navigator;
    this.logoutUseCase = logoutUseCase;
    this.viewCallbacks = viewCallbacks;
    this.readingSessionStore = readingSessionStore;
    this.enrichNotification = enrichNotification;
    this.clearLoginFlagTask = clearLoginFlagTask;
  }

  @Override
  public void injectMembers(OnboardingPresenterImpl instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(OnboardingPresenterImpl instance) {
    BasePresenter_MembersInjector.injectLogger(instance, logger.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigator.get());
    // The LogoutUseCase value fills whichever field injectEventTracker sets.
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCase.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, viewCallbacks.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, readingSessionStore.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotification.get());
    injectOnboardingUseCase(instance, clearLoginFlagTask.get());
  }

  /**
   * Writes the package-private onboardingUseCase field directly, so this class must stay in the
   * same package as OnboardingPresenterImpl.
   */
  public static void injectOnboardingUseCase(OnboardingPresenterImpl instance, ClearLoginFlagTask onboardingUseCase) {
    instance.onboardingUseCase = onboardingUseCase;
  }
}
