/*
 * Dagger factory that hands out the NotificationView held by a NotificationsModule. Every get()
 * asks the module again. Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the given message; this happens when the module was built from
 * NotificationsFragment. create is a static shortcut for the constructor.
 */
package com.dranolia.maneno.ui.notifications.di;

import com.dranolia.maneno.ui.notifications.NotificationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_ProvideNotificationViewFactory implements Factory<NotificationView> {
  private final NotificationsModule module;

  public NotificationsModule_ProvideNotificationViewFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public NotificationView get() {
    return provideNotificationView();
  }

  public NotificationView provideNotificationView() {
    return Preconditions.checkNotNull(module.provideNotificationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationsModule_ProvideNotificationViewFactory create(NotificationsModule module) {
    return new NotificationsModule_ProvideNotificationViewFactory(module);
  }
}
