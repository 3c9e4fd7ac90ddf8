/*
 * Wires a ChangePasswordDialog to its layout. Each of the three password fields is looked up by
 * id, cast to PasswordField, stored in the dialog, and given a focus listener that calls the
 * matching handler. The apply and cancel buttons get debounced click listeners. The views are kept
 * so that unbind can detach every listener and null the dialog's fields; unbind is valid once, and
 * a repeat call throws IllegalStateException.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  private View currentPasswordFieldView;

  private View newPasswordFieldView;

  private View passwordConfirmFieldView;

  private View applyButtonView;

  private View cancelButtonView;

  public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and castView throws when the view is not a
    // PasswordField, so a layout mismatch fails here at binding time.
    view = Utils.findRequiredView(source, R.id.currentPasswordField, "field 'currentPasswordField' and method 'onCurrentPasswordFieldFocusChanged'");
    target.currentPasswordField = Utils.castView(view, R.id.currentPasswordField, "field 'currentPasswordField'", PasswordField.class);
    currentPasswordFieldView = view;
    // Focus changes are not debounced: every gain and every loss reaches the dialog, including the
    // loss that occurs when another field takes focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCurrentPasswordFieldFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.newPasswordField, "field 'newPasswordField' and method 'onNewPasswordFieldFocusChanged'");
    target.newPasswordField = Utils.castView(view, R.id.newPasswordField, "field 'newPasswordField'", PasswordField.class);
    newPasswordFieldView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onNewPasswordFieldFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordConfirmField, "field 'passwordConfirmField' and method 'onPasswordConfirmFieldFocusChanged'");
    target.passwordConfirmField = Utils.castView(view, R.id.passwordConfirmField, "field 'passwordConfirmField'", PasswordField.class);
    passwordConfirmFieldView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordConfirmFieldFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyButton, "method 'onApplyButtonClick'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // null.
    this.target = null;

    // From here on, the dialog's field getters return null.
    target.currentPasswordField = null;
    target.newPasswordField = null;
    target.passwordConfirmField = null;

    currentPasswordFieldView.setOnFocusChangeListener(null);
    currentPasswordFieldView = null;
    newPasswordFieldView.setOnFocusChangeListener(null);
    newPasswordFieldView = null;
    passwordConfirmFieldView.setOnFocusChangeListener(null);
    passwordConfirmFieldView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
