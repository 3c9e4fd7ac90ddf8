/*
 * Binds the tip view and the three credential edit fields of a SecurityFieldsStepView from the
 * inflated layout. unbind nulls them before the base binding clears its own fields.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontEditText;

public class SecurityFieldsStepView_ViewBinding extends BaseStepView_ViewBinding {
  private SecurityFieldsStepView target;

  public SecurityFieldsStepView_ViewBinding(SecurityFieldsStepView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.usernameEditText, "field 'usernameEditText'", CustomFontEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", CustomFontEditText.class);
    target.passwordConfirmEditText = Utils.findRequiredViewAsType(source, R.id.passwordConfirmEditText, "field 'passwordConfirmEditText'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    SecurityFieldsStepView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTextView = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.passwordConfirmEditText = null;

    super.unbind();
  }
}
