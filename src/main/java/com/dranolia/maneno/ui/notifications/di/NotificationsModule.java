/*
 * Supplies the screen itself as the view its presenter needs. Each constructor stores only one
 * fragment and leaves the other field null. A module built for NotificationsFragment can therefore
 * satisfy NotificationsView, but its provideNotificationView returns null, which
 * NotificationsModule_ProvideNotificationViewFactory rejects with a NullPointerException. The same
 * holds the other way round.
 */
package com.dranolia.maneno.ui.notifications.di;

import com.dranolia.maneno.ui.notifications.NotificationFragment;
import com.dranolia.maneno.ui.notifications.NotificationView;
import com.dranolia.maneno.ui.notifications.NotificationsFragment;
import com.dranolia.maneno.ui.notifications.NotificationsView;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationsModule {

    NotificationFragment notificationFragment;
    NotificationsFragment notificationsFragment;

    public NotificationsModule(NotificationsFragment notificationsFragment) {
        this.notificationsFragment = notificationsFragment;
    }

    public NotificationsModule(NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
    }

    @Provides
    NotificationsView provideNotificationsView() {
        return notificationsFragment;
    }

    @Provides
    NotificationView provideNotificationView() {
        return notificationFragment;
    }
}
