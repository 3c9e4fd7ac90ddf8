/*
 * Binds the six text views of the personal info card to their ids and sets them back to null on
 * unbind. It implements Unbinder directly with no parent binding, because ProfileCard fills its
 * own fields with findViewById.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class PersonalInfoProfileCard_ViewBinding implements Unbinder {
  private PersonalInfoProfileCard card;

  public PersonalInfoProfileCard_ViewBinding(PersonalInfoProfileCard card, View view) {
    this.card = card;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not a TextView, so a layout that drops one of these ids fails at construction.
    card.schoolTextView = Utils.findRequiredViewAsType(view, R.id.school, "field 'schoolTextView'", TextView.class);
    card.classTextView = Utils.findRequiredViewAsType(view, R.id.schoolClass, "field 'classTextView'", TextView.class);
    card.cityTextView = Utils.findRequiredViewAsType(view, R.id.city, "field 'cityTextView'", TextView.class);
    card.countryTextView = Utils.findRequiredViewAsType(view, R.id.country, "field 'countryTextView'", TextView.class);
    card.bookThemeTextView = Utils.findRequiredViewAsType(view, R.id.bookTheme, "field 'bookThemeTextView'", TextView.class);
    card.readingSinceTextView = Utils.findRequiredViewAsType(view, R.id.readingSince, "field 'readingSinceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoProfileCard card = this.card;
    // The card reference is nulled first, so a second unbind throws here, which ProfileCard.unbind
    // catches.
    if (card == null) throw new IllegalStateException("Bindings already cleared.");
    this.card = null;

    // After these fields are cleared, any setData call throws NullPointerException.
    card.schoolTextView = null;
    card.classTextView = null;
    card.cityTextView = null;
    card.countryTextView = null;
    card.bookThemeTextView = null;
    card.readingSinceTextView = null;
  }
}
