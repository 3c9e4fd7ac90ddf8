/*
 * Binds the membership-number field and wires the continue button to onContinueButtonClick. unbind
 * undoes both before the parent binding clears the shared fields.
 */
package com.dranolia.maneno.ui.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class NotaMemberSignupActivity_ViewBinding extends BaseSignUpActivity_ViewBinding {
  private NotaMemberSignupActivity target;

  private View continueButtonView;

  public NotaMemberSignupActivity_ViewBinding(final NotaMemberSignupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ssnEditText = Utils.findRequiredViewAsType(source, R.id.ssnEditText, "field 'ssnEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueButtonClick'");
    continueButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotaMemberSignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssnEditText = null;

    // Removing the listener means the button no longer holds the activity after unbind.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    super.unbind();
  }
}
