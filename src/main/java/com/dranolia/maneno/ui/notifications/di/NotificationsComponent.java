/*
 * Dagger subcomponent, built with NotificationsModule, that fills the @Inject fields of either the
 * single-notification fragment or the notifications list fragment.
 */
package com.dranolia.maneno.ui.notifications.di;

import com.dranolia.maneno.ui.notifications.NotificationFragment;
import com.dranolia.maneno.ui.notifications.NotificationsFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {
        NotificationsModule.class
})
public interface NotificationsComponent {
    void inject(NotificationFragment fragment);

    void inject(NotificationsFragment fragment);
}
