package com.dranolia.maneno.ui.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

/**
 * Looks up the dialog's four text fields and both buttons in its inflated view, and connects
 * cancel and send to the dialog's handlers with debouncing listeners. unbind nulls the fields and
 * removes the listeners. The class implements Unbinder directly, so there is no parent binding to
 * clear.
 */
public class SchoolHasNoSubscriptionDialog_ViewBinding implements Unbinder {
  private SchoolHasNoSubscriptionDialog target;

  private View cancelButtonView;

  private View sendButtonView;

  public SchoolHasNoSubscriptionDialog_ViewBinding(final SchoolHasNoSubscriptionDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not an EditText, throws here with the quoted field name in
    // the message.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.confirmEmailEditText = Utils.findRequiredViewAsType(source, R.id.confirmEmailEditText, "field 'confirmEmailEditText'", EditText.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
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
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolHasNoSubscriptionDialog target = this.target;
    // A repeated unbind throws rather than touching the fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.emailEditText = null;
    target.confirmEmailEditText = null;
    target.messageEditText = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
