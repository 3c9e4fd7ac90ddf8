/*
 * Binds the form dialog's three text views by id and type, and connects the cancel and done
 * buttons to onCancelClick and onDoneClick through debouncing listeners. unbind clears those field
 * references and listeners, then lets the base dialog binding release its own.
 */
package com.dranolia.maneno.ui.settings.sections.memberships;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseDialogFragment_ViewBinding;

public class MembershipNumberFormDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private MembershipNumberFormDialog target;

  private View cancelButtonView;

  private View doneButtonView;

  public MembershipNumberFormDialog_ViewBinding(final MembershipNumberFormDialog target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // change shows up at bind time rather than later.
    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.numberEditText, "field 'numberEditText'", EditText.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.numberTextView, "field 'numberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onDoneClick'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after the member is
    // nulled, and nulling the member first makes a second unbind throw.
    MembershipNumberFormDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEditText = null;
    target.titleTextView = null;
    target.numberTextView = null;

    // Removing the listeners keeps late taps from calling into a dialog whose views are gone.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    super.unbind();
  }
}
