/*
 * Wires a TermsAndConditionsAcceptDialog's layout to the dialog: the constructor assigns the HTML
 * text view and attaches click handlers on the cancel and accept buttons, and unbind undoes all of
 * this. Button views are kept only so unbind can detach their listeners.
 */
package com.dranolia.maneno.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontHtmlTextView;

public class TermsAndConditionsAcceptDialog_ViewBinding implements Unbinder {
  private TermsAndConditionsAcceptDialog target;

  private View viewCancelButton;

  private View viewAcceptButton;

  @UiThread
  public TermsAndConditionsAcceptDialog_ViewBinding(final TermsAndConditionsAcceptDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView calls fail with an exception naming the field or method if the layout lacks
    // the id.
    target.termsAndConditionsTextView = Utils.findRequiredViewAsType(source, R.id.termsAndConditionsTextView, "field 'termsAndConditionsTextView'", CustomFontHtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClick'");
    viewCancelButton = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptButton, "method 'onAcceptButtonClick'");
    viewAcceptButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsAcceptDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsAndConditionsTextView = null;

    // Clearing the listeners stops the buttons from holding a reference to the dialog after its
    // view is gone.
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
    viewAcceptButton.setOnClickListener(null);
    viewAcceptButton = null;
  }
}
