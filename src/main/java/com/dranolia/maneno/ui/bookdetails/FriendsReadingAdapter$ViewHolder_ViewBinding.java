/*
 * Binds the profileImageView field of a friends-reading row holder and clears it again on unbind.
 * Construction throws if the layout lacks that ImageView, and clearing target first makes a second
 * unbind throw IllegalStateException.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class FriendsReadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendsReadingAdapter.ViewHolder target;

  public FriendsReadingAdapter$ViewHolder_ViewBinding(FriendsReadingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendsReadingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
  }
}
