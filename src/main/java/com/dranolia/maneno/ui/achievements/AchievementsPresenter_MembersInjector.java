/*
 * Injects the fields of an existing AchievementsPresenter from seven providers. The six
 * BasePresenter fields go through BasePresenter_MembersInjector and the use case goes through
 * injectAchievementsUseCase. Unlike the factory, it has no view provider and never constructs a
 * presenter, so the view must come from whoever created the instance.
 * AchievementsPresenter_Factory also calls the static injectAchievementsUseCase, which keeps that
 * field assignment in one place.
 */
package com.dranolia.maneno.ui.achievements;

import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.achievements.AchievementsUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsPresenter_MembersInjector implements MembersInjector {
  /**
   * Same pairing as in the factory: preferencesProvider holds the Logger, sessionProvider the
   * ViewCallbacks, navigatorProvider the ReadingSessionStore, resourceProviderProvider the
   * EnrichNotification, eventBusProvider the Navigator and userRepositoryProvider the
   * LogoutUseCase.
   */
  private Provider<Logger> preferencesProvider;

  private Provider<ViewCallbacks> sessionProvider;

  private Provider<ReadingSessionStore> navigatorProvider;

  private Provider<EnrichNotification> resourceProviderProvider;

  private Provider<Navigator> eventBusProvider;

  private Provider<LogoutUseCase> userRepositoryProvider;

  private Provider<AchievementsUseCase> getAchievementsUseCaseProvider;

  public AchievementsPresenter_MembersInjector(
      Provider<Logger> preferencesProvider,
      Provider<ViewCallbacks> sessionProvider,
      Provider<ReadingSessionStore> navigatorProvider,
      Provider<EnrichNotification> resourceProviderProvider,
      Provider<Navigator> eventBusProvider,
      Provider<LogoutUseCase> userRepositoryProvider,
      Provider<AchievementsUseCase> getAchievementsUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getAchievementsUseCaseProvider = getAchievementsUseCaseProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not an AchievementsPresenter fails the cast with ClassCastException.
    injectBaseMembers((AchievementsPresenter) instance);
  }

  public void injectBaseMembers(AchievementsPresenter instance) {
    // The setting order matches createPresenter in the factory, with the use case set last.
    BasePresenter_MembersInjector.injectLogger(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, eventBusProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, userRepositoryProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, sessionProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, resourceProviderProvider.get());
    injectAchievementsUseCase(instance, getAchievementsUseCaseProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this only works from within this package.
   */
  public static void injectAchievementsUseCase(AchievementsPresenter instance, AchievementsUseCase getAchievementsUseCase) {
    instance.getAchievementsUseCase = getAchievementsUseCase;
  }
}
