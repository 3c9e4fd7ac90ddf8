/*
 * Calls the parent binding for the refreshable card's fields, then binds the friends list to
 * swipe_target. On unbind it clears the list field first and then hands over to the parent.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class FriendsProfileCard_ViewBinding extends RefreshableProfileCard_ViewBinding {
  private FriendsProfileCard card;

  public FriendsProfileCard_ViewBinding(FriendsProfileCard card, View view) {
    super(card, view);
    this.card = card;

    card.friendsRecyclerView = Utils.findRequiredViewAsType(view, R.id.swipe_target, "field 'friendsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendsProfileCard card = this.card;
    // A repeated unbind throws here, and ProfileCard.unbind catches and logs it.
    if (card == null) throw new IllegalStateException("Bindings already cleared.");
    this.card = null;

    card.friendsRecyclerView = null;

    super.unbind();
  }
}
