/*
 * Contract the notifications screen fulfils so its presenter can push a list of notifications with
 * a first-open flag, and can ask it to refresh its title.
 */
package com.dranolia.maneno.ui.notifications;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

/**
 * Interface defining the view functionality for {@link NotificationsFragment}.
 */
public interface NotificationsView extends FragmentView {

    void showNotifications(List<Notification> notifications,
                           boolean isFirstTimeOpen);

    void updateTitle();
}
