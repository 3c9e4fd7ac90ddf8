/*
 * Builds NotificationPresenter instances. get takes the view from its provider for the
 * constructor, then sets six BasePresenter fields through BasePresenter_MembersInjector, each from
 * its own provider. Every get call returns a new presenter. newNotificationPresenter builds one
 * through the constructor alone, without touching those inherited fields.
 */
package com.dranolia.maneno.ui.notifications;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private Provider<NotificationView> viewProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<ViewCallbacks> preferencesProvider;

  private Provider<ReadingSessionStore> readingSessionStoreProvider;

  private Provider<EnrichNotification> enrichNotificationProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get runs.
   */
  public NotificationPresenter_Factory(
      Provider<NotificationView> viewProvider,
      Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<EnrichNotification> enrichNotificationProvider) {
    this.viewProvider = viewProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.readingSessionStoreProvider = readingSessionStoreProvider;
    this.enrichNotificationProvider = enrichNotificationProvider;
  }

  @Override
  public NotificationPresenter get() {  
    // The view is needed at construction because the presenter's constructor hands it to
    // BasePresenter. The remaining dependencies can only be set once the instance exists.
    NotificationPresenter instance = new NotificationPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, preferencesProvider.get());
    BasePresenter_MembersInjector.injectReadingSessionStore(instance, readingSessionStoreProvider.get());
    BasePresenter_MembersInjector.injectEnrichNotification(instance, enrichNotificationProvider.get());
    return instance;
  }

  /**
   * Calls no provider and sets none of the BasePresenter fields that get sets.
   */
  public static NotificationPresenter newNotificationPresenter(NotificationView view) {  
    return new NotificationPresenter(view);
  }
}
