/*
 * Lists the callbacks the notifications presenter uses to draw the type list, refresh one row, set
 * the turn-on-all switch and report a failed save.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import com.dranolia.maneno.domain.model.NotificationType;
import com.dranolia.maneno.ui.base.BaseView;

import java.util.List;

public interface NotificationsSettingsView extends BaseView {

    void showNotificationTypes(List<NotificationType> notificationTypes);

    /**
     * Called after a type flips in place, whether from a toggle or a revert, so only that row is
     * redrawn.
     */
    void updateNotificationType(NotificationType type);

    void setTurnOnAllChecked(boolean turnOnAll);

    void showRequestError();

}
