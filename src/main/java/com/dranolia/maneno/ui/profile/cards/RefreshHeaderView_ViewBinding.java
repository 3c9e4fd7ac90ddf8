/*
 * ButterKnife binding for RefreshHeaderView: the constructor finds the last-update view in source,
 * checks that it is a TextView and stores it on the target, and unbind clears it again.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class RefreshHeaderView_ViewBinding implements Unbinder {
  private RefreshHeaderView target;

  public RefreshHeaderView_ViewBinding(RefreshHeaderView target, View source) {
    this.target = target;

    target.lastUpdateTextView = Utils.findRequiredViewAsType(source, R.id.lastUpdateTextView, "field 'lastUpdateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RefreshHeaderView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastUpdateTextView = null;
  }
}
