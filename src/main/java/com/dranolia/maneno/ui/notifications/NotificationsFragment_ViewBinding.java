/*
 * Looks up the two required views of the notifications list layout and stores them in the
 * fragment; unbind nulls them and throws if called twice. There is no click binding here, so
 * unbind has no listener to clear.
 */
package com.dranolia.maneno.ui.notifications;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.noNotificationsTextView = Utils.findRequiredViewAsType(source, R.id.noNotificationsTextView, "field 'noNotificationsTextView'", TextView.class);
    target.notificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationsRecyclerView, "field 'notificationsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNotificationsTextView = null;
    target.notificationsRecyclerView = null;
  }
}
