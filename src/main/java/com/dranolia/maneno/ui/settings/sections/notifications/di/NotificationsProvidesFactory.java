/*
 * Adapts a NotificationsModule to Dagger's Factory interface. Each get() call asks the module for
 * the view and rejects a null result by throwing a NullPointerException with the given message, so
 * consumers always receive a non-null view.
 */
package com.dranolia.maneno.ui.settings.sections.notifications.di;

import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsProvidesFactory implements Factory<NotificationsSettingsView> {
  private final NotificationsModule module;

  public NotificationsProvidesFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public NotificationsSettingsView get() {
    return provideNotifications();
  }

  /**
   * Static equivalent of the constructor; the factory caches nothing, so the module is queried
   * again on every get().
   */
  public static NotificationsProvidesFactory create(NotificationsModule module) {
    return new NotificationsProvidesFactory(module);
  }

  public NotificationsSettingsView provideNotifications() {
    return Preconditions.checkNotNull(module.provideNotifications(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
