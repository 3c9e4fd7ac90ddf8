/*
 * Binds a ParentInformationStepView's two email fields to their views in the inflated layout, on
 * top of the fields the base binding sets up. unbind nulls them and then hands off to the base
 * binding; calling it a second time throws.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontEditText;

public class ParentInformationStepView_ViewBinding extends BaseStepView_ViewBinding {
  private ParentInformationStepView target;

  public ParentInformationStepView_ViewBinding(ParentInformationStepView target, View source) {
    super(target, source);

    this.target = target;

    target.parentEmailEditText = Utils.findRequiredViewAsType(source, R.id.parentEmailEditText, "field 'parentEmailEditText'", CustomFontEditText.class);
    target.repeatEmailEditText = Utils.findRequiredViewAsType(source, R.id.repeatEmailEditText, "field 'repeatEmailEditText'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    ParentInformationStepView target = this.target;
    // A null target means unbind already ran, so the base bindings are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentEmailEditText = null;
    target.repeatEmailEditText = null;

    super.unbind();
  }
}
