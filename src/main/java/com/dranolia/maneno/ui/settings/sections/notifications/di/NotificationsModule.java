/*
 * Holds the settings fragment given at construction and hands it back as the screen's view
 * interface, so anything depending on that interface gets this same fragment instance.
 */
package com.dranolia.maneno.ui.settings.sections.notifications.di;

import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsView;

/**
 * Notifications settings screen dependency injections module.
 */
public class NotificationsModule {

    NotificationsSettingsFragment fragment;

    public NotificationsModule(NotificationsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    NotificationsSettingsView provideNotifications() {
        return fragment;
    }
}
