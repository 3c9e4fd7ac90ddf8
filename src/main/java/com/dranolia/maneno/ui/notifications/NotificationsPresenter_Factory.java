/*
 * Builds a fully wired NotificationsPresenter on each get() call. The view provider is read first
 * because the presenter takes the view in its constructor, then every other provider is read once
 * and its value pushed into the new instance through static setters. The six base presenter fields
 * go through BasePresenter_MembersInjector and the two notifications fields through
 * NotificationsPresenter_MembersInjector, so field assignment lives in those injectors. Field
 * names do not follow their types: for example threadExecutor supplies the Logger and
 * markAsReadUseCase supplies LoadNotifications.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private Provider<Logger> threadExecutor;

  private Provider<Navigator> analytics;

  private Provider<LogoutUseCase> networkErrorMapper;

  private Provider<ViewCallbacks> authRepository;

  private Provider<ReadingSessionStore> notificationRepository;

  private Provider<EnrichNotification> getNotificationsUseCase;

  private Provider<LoadNotifications> markAsReadUseCase;

  private Provider<CheckAllNotificationsRead> refreshUseCase;

  private Provider<NotificationsView> view;

  /**
   * Providers are only stored, not called, so nothing is created until get() runs; parameter order
   * matches field order.
   */
  public NotificationsPresenter_Factory(
      Provider<Logger> threadExecutor,
      Provider<Navigator> analytics,
      Provider<LogoutUseCase> networkErrorMapper,
      Provider<ViewCallbacks> authRepository,
      Provider<ReadingSessionStore> notificationRepository,
      Provider<EnrichNotification> getNotificationsUseCase,
      Provider<LoadNotifications> markAsReadUseCase,
      Provider<CheckAllNotificationsRead> refreshUseCase,
      Provider<NotificationsView> view) {
    this.threadExecutor = threadExecutor;
    this.analytics = analytics;
    this.networkErrorMapper = networkErrorMapper;
    this.authRepository = authRepository;
    this.notificationRepository = notificationRepository;
    this.getNotificationsUseCase = getNotificationsUseCase;
    this.markAsReadUseCase = markAsReadUseCase;
    this.refreshUseCase = refreshUseCase;
    this.view = view;
  }

  @Override
  public NotificationsPresenter get() {
    return newNotificationPresenter();
  }

  /**
   * All setters run after construction, so the NotificationsPresenter constructor cannot rely on
   * any injected field; base fields are set before the two subclass fields.
   */
  public NotificationsPresenter newNotificationPresenter() {
    NotificationsPresenter instance = new NotificationsPresenter(view.get());
    BasePresenter_MembersInjector.injectLogger(instance, threadExecutor.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analytics.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, networkErrorMapper.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, authRepository.get());
    BasePresenter_MembersInjector.injectBookRepository(instance, notificationRepository.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, getNotificationsUseCase.get());
    // The LoadNotifications value ends up in the presenter's fetchUseCase field, and the
    // CheckAllNotificationsRead value on the next line ends up in markSeenUseCase.
    NotificationsPresenter_MembersInjector.injectGetNotificationsUseCase(instance, markAsReadUseCase.get());
    NotificationsPresenter_MembersInjector.injectRefreshUseCase(instance, refreshUseCase.get());
    return instance;
  }

  /**
   * Only constructs the presenter from the given view; none of the injected fields are set, so a
   * members injector must run on the result before those fields are used.
   */
  public static NotificationsPresenter create(NotificationsView view) {
    return new NotificationsPresenter(view);
  }
}
