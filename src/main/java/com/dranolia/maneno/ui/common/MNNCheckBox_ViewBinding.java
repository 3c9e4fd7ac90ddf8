/*
 * Assigns MNNCheckBox's two annotated fields from views in the inflated layout when
 * ButterKnife.bind runs, and nulls them on unbind.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class MNNCheckBox_ViewBinding implements Unbinder {
  private MNNCheckBox target;

  public MNNCheckBox_ViewBinding(MNNCheckBox target, View source) {
    this.target = target;

    target.checkMarkOn = Utils.findRequiredViewAsType(source, R.id.checkMarkOn, "field 'checkMarkOn'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    MNNCheckBox target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkMarkOn = null;
    target.text = null;
  }
}
