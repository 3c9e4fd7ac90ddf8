/*
 * Connects an ActivityLogsAdapter.ViewHolder to its item view with ButterKnife. The constructor
 * finds the icon, message, time and date views and puts a click handler on the item layout.
 * unbind() later drops those references and the handler. The constructor must run before unbind(),
 * and unbind() may be called only once.
 */
package com.dranolia.maneno.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ActivityLogsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActivityLogsAdapter.ViewHolder target;
    private View clickView;

    public ActivityLogsAdapter$ViewHolder_ViewBinding(final ActivityLogsAdapter.ViewHolder target, View source) {
        this.target = target;
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
        // The date view is looked up as optional, so the field stays null in item layouts that
        // have no R.id.date.
        target.dateTextView = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateTextView'", TextView.class);
        this.clickView = Utils.findRequiredView(source, R.id.activityLogLayout, "method 'onClick'");
        this.clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View activityLogLayout) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityLogsAdapter.ViewHolder target = this.target;
        // A second unbind() finds target already cleared and throws instead of passing quietly.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.iconImageView = null;
            target.messageTextView = null;
            target.timeTextView = null;
            target.dateTextView = null;
            // Removing the listener stops the view from holding the anonymous listener, which
            // refers to the holder.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
