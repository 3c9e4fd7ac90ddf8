/*
 * Connects a NotificationFragment to its inflated layout. The constructor looks up six views by
 * id, stores them in the fragment's fields and routes action button clicks to onActionButtonClick;
 * unbind reverses all of that. The fragment binds in onCreateView and unbinds in onDestroyView, so
 * each instance serves one view lifetime.
 */
package com.dranolia.maneno.ui.notifications;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.animations.VideoPlayer;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.common.MNNButton;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View actionButtonView;

  /**
   * Required lookups throw, naming the field, when an id is absent or the view has another type,
   * so the layout must contain all six views.
   */
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'notificationTitle'", CustomFontTextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notificationMessage, "field 'notificationMessage'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.actionButton, "field 'actionButton' and method 'onActionButtonClick'");
    target.actionButton = Utils.castView(view, R.id.actionButton, "field 'actionButton'", MNNButton.class);
    // Kept here so unbind can detach the listener after the fragment's field has been nulled.
    actionButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap routes the notification once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClick();
      }
    });
    target.animationVideoPlayer = Utils.findRequiredViewAsType(source, R.id.animationVideoPlayer, "field 'animationVideoPlayer'", VideoPlayer.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", ImageView.class);
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notificationImage, "field 'notificationImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old view hierarchy be collected while the fragment instance
    // lives on.
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.actionButton = null;
    target.animationVideoPlayer = null;
    target.profilePicture = null;
    target.notificationImage = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
