/*
 * Pages through a fixed list of notifications, building a new NotificationFragment for each
 * position from the matching list entry.
 */
package com.dranolia.maneno.ui.notifications;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dranolia.maneno.domain.model.Notification;

import java.util.List;

public class NotificationsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Notification> notifications;

    public NotificationsPagerAdapter(FragmentManager fm, List<Notification> notifications) {
        super(fm);
        this.notifications = notifications;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside the list return null instead of throwing.
        if (position >= 0 && position < notifications.size()) {
            return NotificationFragment.newInstance(notifications.get(position));
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is never asked for one.
        return notifications != null ? notifications.size() : 0;
    }
}
