/*
 * Adds the required name edit text to the base bindings and clears it on unbind before the base
 * unbind runs; a second unbind throws.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontEditText;

public class EnterNameStepView_ViewBinding extends BaseStepView_ViewBinding {
  private EnterNameStepView target;

  public EnterNameStepView_ViewBinding(EnterNameStepView target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception when the layout lacks nameEditText or it is not a
    // CustomFontEditText.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    EnterNameStepView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;

    super.unbind();
  }
}
