/*
 * Binds the three text fields of the private-consumer screen and routes send clicks to
 * onSendButtonClick. unbind clears these fields and the listener before the sign-up base binding
 * clears the toolbar and video view.
 */
package com.dranolia.maneno.ui.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class PrivateConsumerSignupActivity_ViewBinding extends BaseSignUpActivity_ViewBinding {
  private PrivateConsumerSignupActivity target;

  private View sendButtonView;

  public PrivateConsumerSignupActivity_ViewBinding(final PrivateConsumerSignupActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the view or the view is not an EditText, and
    // the quoted field name appears in the message.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.repeatEmailEditText = Utils.findRequiredViewAsType(source, R.id.repeatEmailEditText, "field 'repeatEmailEditText'", EditText.class);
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
    PrivateConsumerSignupActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.emailEditText = null;
    target.repeatEmailEditText = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    super.unbind();
  }
}
