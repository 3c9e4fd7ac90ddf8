/*
 * Connects a NotificationTypesAdapter.ViewHolder to its row layout. The constructor finds the
 * icon, title and switch views by id and stores them in the holder, and unbind clears them again.
 * The binding keeps the holder only until unbind, and unbind may run only once.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class NotificationTypesAdapter$ViewHolder_ViewBinding implements Unbinder {

    private NotificationTypesAdapter.ViewHolder target;

    public NotificationTypesAdapter$ViewHolder_ViewBinding(NotificationTypesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type, so a
        // layout change shows up when the row is bound.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NotificationTypesAdapter.ViewHolder target = this.target;
        // The target is cleared on the first unbind, so a second call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.iconImageView = null;
        target.titleTextView = null;
        target.switchCompat = null;
    }

}
