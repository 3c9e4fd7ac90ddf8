/*
 * Screen contract that MainPresenter drives: header info, three counters and an empty state, on
 * top of ActivityView.
 */
package com.dranolia.maneno.ui.main;

import com.dranolia.maneno.ui.base.ActivityView;

public interface MainView extends ActivityView
{
    void showUserInfo(String userName, Integer userLevel, String userPhoto, Integer streakCount);

    void showNotificationCount(int unreadCount);

    void showMessageCount(int unreadCount);

    void showDragonCount(int unreadCount);

    void showEmptyState();
}
