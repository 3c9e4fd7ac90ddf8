/*
 * Declares the single injection call that fills the dependencies of a notifications settings
 * fragment; the component implementing it performs the binding.
 */
package com.dranolia.maneno.ui.settings.sections.notifications.di;

import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsFragment;

/**
 * Dependency injections binder for {@link com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsFragment}.
 */
public interface NotificationsInjector {
    void inject(NotificationsSettingsFragment fragment);
}
