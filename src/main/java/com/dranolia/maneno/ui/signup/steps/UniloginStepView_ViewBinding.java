/*
 * Binds the tip view and the two Unilogin input fields of a UniloginStepView from the inflated
 * layout. unbind nulls them and then lets the base binding clear its own fields.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class UniloginStepView_ViewBinding extends BaseStepView_ViewBinding {
  private UniloginStepView target;

  public UniloginStepView_ViewBinding(UniloginStepView target, View source) {
    super(target, source);

    this.target = target;

    // The input fields are looked up as plain EditText, matching the step's field types.
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.uniloginEditText = Utils.findRequiredViewAsType(source, R.id.uniloginEditText, "field 'uniloginEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    UniloginStepView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTextView = null;
    target.uniloginEditText = null;
    target.passwordEditText = null;

    super.unbind();
  }
}
