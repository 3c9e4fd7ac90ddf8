/*
 * Lists what presenters may ask an activity to do: navigate, update the clock, show notifications
 * or errors, and finish.
 */
package com.dranolia.maneno.ui.base;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.User;

import java.util.ArrayList;

public interface ActivityView extends BaseView
{
    void navigateToMain();

    void updateClock(User user, Integer time);

    void showNotifications(ArrayList<Notification> notifications);

    void showOfflineError();

    void finish();

    void showGeneralError();

    void showErrorDialog();
}
