/*
 * Assigns MNNImageButton's icon and label fields from the layout inflated from getLayoutRes, and
 * nulls them on unbind. Both ids are required, so an overriding layout that lacks either one makes
 * binding throw.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class MNNImageButton_ViewBinding implements Unbinder {
  private MNNImageButton target;

  public MNNImageButton_ViewBinding(MNNImageButton target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.mnn_image_button_icon, "field 'iconImageView'", ImageView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.mnn_image_button_label, "field 'labelTextView'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    MNNImageButton target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.labelTextView = null;
  }
}
