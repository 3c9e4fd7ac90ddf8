/*
 * Connects the four buttons of a SignupTypeDialog to its click handlers and disconnects them
 * again. The constructor looks up each required view in source, keeps a reference to it and
 * installs a DebouncingOnClickListener that forwards to the matching target method. unbind removes
 * those listeners and drops every reference. unbind may be called only once per binding.
 */
package com.dranolia.maneno.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class SignupTypeDialog_ViewBinding implements Unbinder {
  private SignupTypeDialog target;

  private View viewCloseButton;

  private View viewPrivateConsumerButton;

  private View viewSchoolUserButton;

  private View viewNotaMemberButton;

  public SignupTypeDialog_ViewBinding(SignupTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and uses the description string in its
    // message. A layout lacking any of the four buttons therefore fails at bind time rather than
    // on click.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Refers to the constructor's target parameter, not the field, so the handler still
        // reaches the dialog after the field is nulled; unbind removes the listener as well.
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privateConsumerButton, "method 'onPrivateConsumerButtonClick'");
    viewPrivateConsumerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivateConsumerButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.schoolUserButton, "method 'onSchoolUserButtonClick'");
    viewSchoolUserButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchoolUserButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notaMemberButton, "method 'onNotaMemberButtonClick'");
    viewNotaMemberButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotaMemberButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
    viewPrivateConsumerButton.setOnClickListener(null);
    viewPrivateConsumerButton = null;
    viewSchoolUserButton.setOnClickListener(null);
    viewSchoolUserButton = null;
    viewNotaMemberButton.setOnClickListener(null);
    viewNotaMemberButton = null;
  }
}
