/*
 * Shows notifications in a ViewPager backed by NotificationsPagerAdapter. newInstance wraps each
 * Notification so the list fits in the argument bundle, and onCreateView unwraps them in the same
 * order before the adapter gets them. The pages are given the child fragment manager, so they
 * belong to this dialog rather than to the activity.
 */
package com.dranolia.maneno.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.ui.main.model.NotificationParcelableWrapper;
import com.dranolia.maneno.ui.notifications.NotificationsPagerAdapter;

import java.util.ArrayList;

/**
 * Shows the unread notifications one page each. A page that is done with closes the dialog.
 */
public class WelcomeScreenDialogFragment extends DialogFragment
{
    private static final String ARG_NOTIFICATIONS = "ARG_NOTIFICATIONS";

    public static WelcomeScreenDialogFragment newInstance(ArrayList<Notification> notifications)
    {
        ArrayList<NotificationParcelableWrapper> wrappers = new ArrayList<>();
        // The list must not be null, because the for-each would throw; an empty list gives an
        // empty pager.
        for (Notification notification : notifications)
            wrappers.add(new NotificationParcelableWrapper(notification));
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_NOTIFICATIONS, wrappers);
        WelcomeScreenDialogFragment fragment = new WelcomeScreenDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_welcome_screen, container, false);
        // Missing arguments, or a missing key, lead to an empty list instead of a crash.
        ArrayList<NotificationParcelableWrapper> wrappers = getArguments() != null
                ? getArguments().<NotificationParcelableWrapper>getParcelableArrayList(ARG_NOTIFICATIONS) : null;
        ArrayList<Notification> notifications = new ArrayList<>();
        if (wrappers != null)
            for (NotificationParcelableWrapper wrapper : wrappers)
                notifications.add(wrapper.getNotification());
        ViewPager viewPager = view.findViewById(R.id.welcomeViewPager);
        // The child fragment manager ties the page fragments to this dialog's lifetime.
        viewPager.setAdapter(new NotificationsPagerAdapter(getChildFragmentManager(), notifications));
        return view;
    }
}
