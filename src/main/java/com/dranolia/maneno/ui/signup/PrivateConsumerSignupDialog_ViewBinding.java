/*
 * Binds the dialog's three text fields and wires its cancel and send buttons to the dialog's
 * handlers through debouncing listeners; unbind reverses all of it. The class implements Unbinder
 * directly, so there is no parent binding to call.
 */
package com.dranolia.maneno.ui.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class PrivateConsumerSignupDialog_ViewBinding implements Unbinder {
  private PrivateConsumerSignupDialog target;

  private View cancelButtonView;

  private View sendButtonView;

  public PrivateConsumerSignupDialog_ViewBinding(final PrivateConsumerSignupDialog target,
      View source) {
    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.repeatEmailEditText = Utils.findRequiredViewAsType(source, R.id.repeatEmailEditText, "field 'repeatEmailEditText'", EditText.class);
    // The local view variable is reused for both buttons. Each button is also kept in a field so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'onSendButtonClick'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateConsumerSignupDialog target = this.target;
    // Calling unbind a second time throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.emailEditText = null;
    target.repeatEmailEditText = null;

    // Removing the listeners drops their reference to the dialog, so the old layout can no longer
    // call back into it.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
