/*
 * Lets the parent binding bind the refreshable card's own fields, then binds this card's list to
 * the view with id swipe_target. On unbind it clears that reference before handing over to the
 * parent.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ActivityLogProfileCard_ViewBinding extends RefreshableProfileCard_ViewBinding {
  private ActivityLogProfileCard card;

  public ActivityLogProfileCard_ViewBinding(ActivityLogProfileCard card, View view) {
    super(card, view);
    this.card = card;

    card.activityLogsRecyclerView = Utils.findRequiredViewAsType(view, R.id.swipe_target, "field 'activityLogsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityLogProfileCard card = this.card;
    // A second unbind throws here, and ProfileCard.unbind catches and logs the exception.
    if (card == null) throw new IllegalStateException("Bindings already cleared.");
    this.card = null;

    card.activityLogsRecyclerView = null;

    super.unbind();
  }
}
