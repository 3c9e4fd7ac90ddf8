/*
 * Binds the memberships fragment's sign-up button as both a field and a click target, binds the
 * TFC sign-up button as a click target only, and reverses both in unbind before the base section
 * binding releases its own.
 */
package com.dranolia.maneno.ui.settings.sections.memberships;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment_ViewBinding;

public class MembershipsSettingsFragment_ViewBinding extends BaseSectionFragment_ViewBinding {
  private MembershipsSettingsFragment target;

  private View signUpButtonView;

  private View tfcSignUpButtonView;

  public MembershipsSettingsFragment_ViewBinding(final MembershipsSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once and then cast to MNNButton, so a wrong type in the layout fails
    // at bind time; its tap goes to the NOTA sign-up handler.
    view = Utils.findRequiredView(source, R.id.signUpButton, "field 'signUpButton' and method 'onMembershipsSignUpButtonClick'");
    target.signUpButton = Utils.castView(view, R.id.signUpButton, "field 'signUpButton'", MNNButton.class);
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMembershipsSignUpButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tfcSignUpButton, "method 'onTfcMembershipSignUpButtonClick'");
    tfcSignUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTfcMembershipSignUpButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw, while the local copy still lets
    // signUpButton be nulled.
    MembershipsSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpButton = null;

    // Listeners are removed so debounced taps cannot reach the fragment once the bindings are
    // gone.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    tfcSignUpButtonView.setOnClickListener(null);
    tfcSignUpButtonView = null;

    super.unbind();
  }
}
