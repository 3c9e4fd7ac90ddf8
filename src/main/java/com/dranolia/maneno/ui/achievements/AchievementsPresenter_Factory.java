package com.dranolia.maneno.ui.achievements;

import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.achievements.AchievementsUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AchievementsPresenter on each get(). It constructs the presenter with the view from
 * viewProvider, sets the six fields inherited from BasePresenter through
 * BasePresenter_MembersInjector, then sets the use case through
 * AchievementsPresenter_MembersInjector. The providers are fixed at construction and none is
 * called until get() runs, so each call draws fresh values from all eight.
 */
public final class AchievementsPresenter_Factory implements Factory {
  /**
   * Types supplied by each provider field: sessionProvider gives ViewCallbacks, navigatorProvider
   * the ReadingSessionStore, resourceProviderProvider the EnrichNotification, eventBusProvider the
   * Navigator, userRepositoryProvider the LogoutUseCase and preferencesProvider the Logger.
   */
  private final Provider<ViewCallbacks> sessionProvider;

  private final Provider<ReadingSessionStore> navigatorProvider;

  private final Provider<EnrichNotification> resourceProviderProvider;

  private final Provider<AchievementsUseCase> getAchievementsUseCaseProvider;

  private final Provider<AchievementsView> viewProvider;

  private final Provider<Navigator> eventBusProvider;

  private final Provider<LogoutUseCase> userRepositoryProvider;

  private final Provider<Logger> preferencesProvider;

  /**
   * The parameter order differs from the field order. create takes the same order, so callers must
   * pass providers by this signature.
   */
  public AchievementsPresenter_Factory(Provider<AchievementsView> viewProvider, Provider<Logger> preferencesProvider, Provider<Navigator> eventBusProvider, Provider<LogoutUseCase> userRepositoryProvider, Provider<ViewCallbacks> sessionProvider, Provider<ReadingSessionStore> navigatorProvider, Provider<EnrichNotification> resourceProviderProvider, Provider<AchievementsUseCase> getAchievementsUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.getAchievementsUseCaseProvider = getAchievementsUseCaseProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public AchievementsPresenter createPresenter() {
    AchievementsPresenter instance = new AchievementsPresenter(viewProvider.get());
    // Base fields are set only after construction, so the constructor itself has nothing but the
    // view to work with.
    BasePresenter_MembersInjector.injectLogger(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, eventBusProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, userRepositoryProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, sessionProvider.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, resourceProviderProvider.get());
    AchievementsPresenter_MembersInjector.injectAchievementsUseCase(instance, getAchievementsUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor in the same order.
   */
  public static AchievementsPresenter_Factory create(Provider<AchievementsView> viewProvider, Provider<Logger> preferencesProvider, Provider<com.dranolia.maneno.navigation.Navigator> eventBusProvider, Provider<LogoutUseCase> userRepositoryProvider, Provider<ViewCallbacks> sessionProvider, Provider<ReadingSessionStore> navigatorProvider, Provider<EnrichNotification> resourceProviderProvider, Provider<AchievementsUseCase> getAchievementsUseCaseProvider) {
    return new AchievementsPresenter_Factory(viewProvider, preferencesProvider, eventBusProvider, userRepositoryProvider, sessionProvider, navigatorProvider, resourceProviderProvider, getAchievementsUseCaseProvider);
  }
}
