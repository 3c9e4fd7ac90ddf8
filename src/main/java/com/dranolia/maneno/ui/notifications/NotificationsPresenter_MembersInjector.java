/*
 * Fills the injectable fields of a NotificationsPresenter that has already been constructed, so it
 * can serve presenters that were not built by NotificationsPresenter_Factory. Each injectMembers
 * call reads each of the eight providers once. It assigns the six base presenter fields through
 * BasePresenter_MembersInjector before the two notifications fields. The two static setters are
 * shared with NotificationsPresenter_Factory, which calls them on the instances it builds.
 */
package com.dranolia.maneno.ui.notifications;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsRead;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.notifications.LoadNotifications;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {
  private Provider<Logger> threadExecutor;

  private Provider<Navigator> analytics;

  private Provider<LogoutUseCase> networkErrorMapper;

  private Provider<ViewCallbacks> authRepository;

  private Provider<ReadingSessionStore> notificationRepository;

  private Provider<EnrichNotification> getNotificationsUseCase;

  private Provider<LoadNotifications> markAsReadUseCase;

  private Provider<CheckAllNotificationsRead> refreshUseCase;

  /**
   * There is no view provider here, because the view is passed to the presenter's constructor
   * before injection; parameter order matches field order.
   */
  public NotificationsPresenter_MembersInjector(Provider<Logger> threadExecutor,
      Provider<Navigator> analytics, Provider<LogoutUseCase> networkErrorMapper,
      Provider<ViewCallbacks> authRepository, Provider<ReadingSessionStore> notificationRepository,
      Provider<EnrichNotification> getNotificationsUseCase,
      Provider<LoadNotifications> markAsReadUseCase,
      Provider<CheckAllNotificationsRead> refreshUseCase) {
    this.threadExecutor = threadExecutor;
    this.analytics = analytics;
    this.networkErrorMapper = networkErrorMapper;
    this.authRepository = authRepository;
    this.notificationRepository = notificationRepository;
    this.getNotificationsUseCase = getNotificationsUseCase;
    this.markAsReadUseCase = markAsReadUseCase;
    this.refreshUseCase = refreshUseCase;
  }

  /**
   * A second call on the same instance reads every provider again and overwrites all eight fields
   * with the new values.
   */
  @Override
  public void injectMembers(NotificationsPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Order matters only in that base fields are written before the subclass fields.
   */
  public void injectPresenter(NotificationsPresenter instance) {
    BasePresenter_MembersInjector.injectLogger(instance, threadExecutor.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analytics.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, networkErrorMapper.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, authRepository.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, notificationRepository.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, getNotificationsUseCase.get());
    injectGetNotificationsUseCase(instance, markAsReadUseCase.get());
    injectRefreshUseCase(instance, refreshUseCase.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than a NotificationsPresenter throws
   * ClassCastException; the value is stored in the fetchUseCase field.
   */
  public static void injectGetNotificationsUseCase(Object instance, LoadNotifications getNotificationsUseCase) {
    ((NotificationsPresenter) instance).fetchUseCase = getNotificationsUseCase;
  }

  /**
   * Same cast rule as the setter above; the CheckAllNotificationsRead instance is stored in
   * markSeenUseCase.
   */
  public static void injectRefreshUseCase(Object instance, CheckAllNotificationsRead refreshUseCase) {
    ((NotificationsPresenter) instance).markSeenUseCase = refreshUseCase;
  }
}
