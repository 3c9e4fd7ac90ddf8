/*
 * Binds a friend row's picture and name views onto a ProfileFriendsAdapter.ViewHolder. Both views
 * are required, so a row layout missing either one fails at bind time. unbind nulls both fields,
 * and calling it a second time throws.
 */
package com.dranolia.maneno.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ProfileFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileFriendsAdapter.ViewHolder target;

  public ProfileFriendsAdapter$ViewHolder_ViewBinding(ProfileFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
    target.nameTextView = null;
  }
}
