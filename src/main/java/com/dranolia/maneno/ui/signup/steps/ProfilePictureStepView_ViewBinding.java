/*
 * Binds a ProfilePictureStepView's image view and two tip text views from the inflated layout, and
 * routes clicks on the image to onProfilePictureClick. unbind undoes both before the base binding
 * clears its own fields.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ProfilePictureStepView_ViewBinding extends BaseStepView_ViewBinding {
  private ProfilePictureStepView target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's fields
   * have been nulled.
   */
  private View profilePictureView;

  public ProfilePictureStepView_ViewBinding(final ProfilePictureStepView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profilePicture, "field 'profilePictureImageView' and method 'onProfilePictureClick'");
    target.profilePictureImageView = Utils.castView(view, R.id.profilePicture, "field 'profilePictureImageView'", ImageView.class);
    profilePictureView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // calls onProfilePictureClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePictureClick();
      }
    });
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.simpleTipTextView = Utils.findRequiredViewAsType(source, R.id.simpleTipTextView, "field 'simpleTipTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfilePictureStepView target = this.target;
    // A second unbind throws here instead of touching a listener that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePictureImageView = null;
    target.tipTextView = null;
    target.simpleTipTextView = null;

    profilePictureView.setOnClickListener(null);
    profilePictureView = null;

    super.unbind();
  }
}
