/*
 * Connects a notification list row to its layout. The constructor fills the ViewHolder's five view
 * fields and sends clicks on the row container to ViewHolder.onClick; unbind clears the fields and
 * the listener.
 */
package com.dranolia.maneno.ui.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.ViewHolder target;

  private View notificationLayoutView;

  public NotificationsAdapter$ViewHolder_ViewBinding(final NotificationsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
    // The only optional lookup. It yields null when the inflated layout has no date view, which is
    // why bindViewHolder checks dateTextView before use.
    target.dateTextView = Utils.findOptionalViewAsType(source, R.id.date, "field 'dateTextView'", TextView.class);
    // The container is looked up as a plain View and is not stored in the holder. Only this
    // binding keeps it, so it can detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.notificationLayout, "method 'onClick'");
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.timeTextView = null;
    target.dateTextView = null;

    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
  }
}
