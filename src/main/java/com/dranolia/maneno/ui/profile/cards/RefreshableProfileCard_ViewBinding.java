/*
 * ButterKnife binding for RefreshableProfileCard: the constructor finds the swipe layout and its
 * refresh header in source, checks their types and assigns them to the card's fields, and unbind
 * nulls both fields and drops the target.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranolia.maneno.R;

public class RefreshableProfileCard_ViewBinding implements Unbinder {
  private RefreshableProfileCard target;

  public RefreshableProfileCard_ViewBinding(RefreshableProfileCard target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The header view must be a RefreshHeaderView, or the lookup throws an exception that names
    // the field.
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
  }

  @Override
  public void unbind() {
    RefreshableProfileCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that any repeated unbind stops at the check above.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
  }
}
