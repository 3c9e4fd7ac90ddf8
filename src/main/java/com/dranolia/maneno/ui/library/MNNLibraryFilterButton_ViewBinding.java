/*
 * Binds the two label fields after the base button's bindings and clears them before the base
 * unbind; a repeated unbind throws.
 */
package com.dranolia.maneno.ui.library;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton_ViewBinding;

public class MNNLibraryFilterButton_ViewBinding extends MNNImageButton_ViewBinding {
  private MNNLibraryFilterButton target;

  public MNNLibraryFilterButton_ViewBinding(MNNLibraryFilterButton target, View source) {
    // The base bindings come first, so the superclass fields are set before the labels are looked
    // up.
    super(target, source);

    this.target = target;

    target.iconLabelTextView = Utils.findRequiredViewAsType(source, R.id.mnn_image_button_icon_label, "field 'iconLabelTextView'", TextView.class);
    target.counterLabelTextView = Utils.findRequiredViewAsType(source, R.id.mnn_image_button_counter_label, "field 'counterLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MNNLibraryFilterButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLabelTextView = null;
    target.counterLabelTextView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
