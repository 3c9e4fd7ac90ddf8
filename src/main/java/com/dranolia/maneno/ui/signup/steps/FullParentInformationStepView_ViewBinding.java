/*
 * Adds the five required parent edit texts to the base bindings. The constructor fails with an
 * exception if any of them is missing or not an EditText, and unbind nulls all five before the
 * base unbind clears the shared views and listeners.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class FullParentInformationStepView_ViewBinding extends com.dranolia.maneno.ui.signup.steps.BaseStepView_ViewBinding {
  private FullParentInformationStepView target;

  public FullParentInformationStepView_ViewBinding(FullParentInformationStepView target,
      View source) {
    // The base constructor runs first, so the video player and buttons are bound before these
    // fields.
    super(target, source);

    this.target = target;

    target.parentNameEditText = Utils.findRequiredViewAsType(source, R.id.parentNameEditText, "field 'parentNameEditText'", EditText.class);
    target.parentEmailEditText = Utils.findRequiredViewAsType(source, R.id.parentEmailEditText, "field 'parentEmailEditText'", EditText.class);
    target.repeatEmailEditText = Utils.findRequiredViewAsType(source, R.id.repeatEmailEditText, "field 'repeatEmailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    FullParentInformationStepView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw here rather than nulling the fields twice.
    this.target = null;

    target.parentNameEditText = null;
    target.parentEmailEditText = null;
    target.repeatEmailEditText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;

    super.unbind();
  }
}
