/*
 * Dagger factory that hands out the NotificationsView held by a NotificationsModule. Every get()
 * asks the module again. A null result fails in Preconditions.checkNotNull with a
 * NullPointerException carrying the given message; this happens when the module was built from
 * NotificationFragment. create is a static shortcut for the constructor.
 */
package com.dranolia.maneno.ui.notifications.di;

import com.dranolia.maneno.ui.notifications.NotificationsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_ProvideNotificationsViewFactory implements Factory<NotificationsView> {
  private final NotificationsModule module;

  public NotificationsModule_ProvideNotificationsViewFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public NotificationsView get() {
    return provideNotificationsView();
  }

  public NotificationsView provideNotificationsView() {
    return Preconditions.checkNotNull(module.provideNotificationsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationsModule_ProvideNotificationsViewFactory create(NotificationsModule module) {
    return new NotificationsModule_ProvideNotificationsViewFactory(module);
  }
}
