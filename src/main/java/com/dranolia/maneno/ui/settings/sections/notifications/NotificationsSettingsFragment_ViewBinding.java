/*
 * Binds NotificationsSettingsFragment to its layout. The base section bindings come first, then
 * the title, switch and list fields, and a click handler on the turn-on-all row that calls
 * onTurnOnAllClick. unbind clears these in turn, removes the row listener, and then lets the base
 * binding clear its own fields.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment_ViewBinding;

public class NotificationsSettingsFragment_ViewBinding extends BaseSectionFragment_ViewBinding {

    private NotificationsSettingsFragment target;

    private View turnOnAllLayout;

    public NotificationsSettingsFragment_ViewBinding(final NotificationsSettingsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.turnOnAllTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'turnOnAllTitleTextView'", CustomFontTextView.class);
        target.turnOnAllSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'turnOnAllSwitchCompat'", SwitchCompat.class);
        target.notificationTypesRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationTypes, "field 'notificationTypesRecyclerView'", RecyclerView.class);

        // The row is kept in a field only so unbind can detach its listener later.
        turnOnAllLayout = Utils.findRequiredView(source, R.id.turnOnAllLayout, "method 'onTurnOnAllClick'");
        // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double
        // tap on the row does not toggle twice.
        turnOnAllLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTurnOnAllClick();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationsSettingsFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.turnOnAllTitleTextView = null;
        target.turnOnAllSwitchCompat = null;
        target.notificationTypesRecyclerView = null;

        // Removing the listener drops the anonymous handler's reference to the fragment.
        turnOnAllLayout.setOnClickListener(null);
        turnOnAllLayout = null;

        super.unbind();
    }
}
