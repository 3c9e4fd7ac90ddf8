/*
 * Binds the two EditText fields and the cancel and OK buttons of a UniloginAuthenticationDialog,
 * then releases them in unbind. The fields are assigned directly on the target, and each button
 * gets a debouncing listener that calls the dialog's handler.
 */
package com.dranolia.maneno.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class UniloginAuthenticationDialog_ViewBinding implements Unbinder {
  private UniloginAuthenticationDialog target;

  private View viewCancelButton;

  private View viewOkButton;

  public UniloginAuthenticationDialog_ViewBinding(UniloginAuthenticationDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is an EditText, so a layout that disagrees
    // fails at bind time.
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.usernameEditText, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClick'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.okButton, "method 'onOkButtonClick'");
    viewOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the dialog's view fields are still
    // reset through the copy.
    UniloginAuthenticationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the dialog's references to the destroyed view hierarchy.
    target.usernameEditText = null;
    target.passwordEditText = null;

    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
    viewOkButton.setOnClickListener(null);
    viewOkButton = null;
  }
}
