/*
 * Looks up the dragon card's layout, name, level and mood views by id, assigns them to the card's
 * fields, and sets all four back to null on unbind.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNProgress;

public class DragonProfileCard_ViewBinding implements Unbinder {
  private DragonProfileCard card;

  public DragonProfileCard_ViewBinding(DragonProfileCard card, View view) {
    this.card = card;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so such a layout fails when the card is constructed.
    card.dragonLayout = Utils.findRequiredViewAsType(view, R.id.dragonLayout, "field 'dragonLayout'", PercentRelativeLayout.class);
    card.nameTextView = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameTextView'", TextView.class);
    card.levelTextView = Utils.findRequiredViewAsType(view, R.id.level, "field 'levelTextView'", TextView.class);
    card.moodMNNProgress = Utils.findRequiredViewAsType(view, R.id.moodProgress, "field 'moodMNNProgress'", MNNProgress.class);
  }

  @Override
  public void unbind() {
    DragonProfileCard card = this.card;
    // Guards against a second unbind, which ProfileCard.unbind catches and logs.
    if (card == null) throw new IllegalStateException("Bindings already cleared.");
    this.card = null;

    card.dragonLayout = null;
    card.nameTextView = null;
    card.levelTextView = null;
    card.moodMNNProgress = null;
  }
}
