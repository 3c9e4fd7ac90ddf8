/*
 * ButterKnife binding for UserStatsProfileCard: the constructor looks up the last-reading-date,
 * reading-time, books-read and narrations-made views in source, checks that each one is a TextView
 * and stores it on the card, and unbind releases all four.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class UserStatsProfileCard_ViewBinding implements Unbinder {
  private UserStatsProfileCard target;

  public UserStatsProfileCard_ViewBinding(UserStatsProfileCard target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, so binding stops before any later
    // field is set.
    target.lastReadingDateTextView = Utils.findRequiredViewAsType(source, R.id.lastReadingDate, "field 'lastReadingDateTextView'", TextView.class);
    target.readingTimeTextView = Utils.findRequiredViewAsType(source, R.id.readingTime, "field 'readingTimeTextView'", TextView.class);
    target.booksReadTextView = Utils.findRequiredViewAsType(source, R.id.booksRead, "field 'booksReadTextView'", TextView.class);
    target.narrationsMadeTextView = Utils.findRequiredViewAsType(source, R.id.narrationsMade, "field 'narrationsMadeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserStatsProfileCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.lastReadingDateTextView = null;
    target.readingTimeTextView = null;
    target.booksReadTextView = null;
    target.narrationsMadeTextView = null;
  }
}
