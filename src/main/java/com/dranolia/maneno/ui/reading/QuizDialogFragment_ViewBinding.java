/*
 * Connects QuizDialogFragment's view fields to the views in the given root and attaches click
 * listeners that call its cancel and submit handlers. The fragment keeps this object as the
 * Unbinder it gets from ButterKnife.bind and calls unbind in onDestroyView, which clears the
 * fields and listeners again.
 */
package com.dranolia.maneno.ui.reading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class QuizDialogFragment_ViewBinding implements Unbinder {
  private QuizDialogFragment target;

  private View cancelButton;

  private View submitButton;

  public QuizDialogFragment_ViewBinding(final QuizDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when the id is missing from the layout or the view has a
    // different type.
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", TextView.class);
    target.questionsLayout = Utils.findRequiredViewAsType(source, R.id.questionsLayout, "field 'questionsLayout'", ViewGroup.class);
    target.activityIndicator = Utils.findRequiredViewAsType(source, R.id.activityIndicator, "field 'activityIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClick'");
    cancelButton = view;
    // The button views are kept in fields so unbind can remove these listeners later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onSubmitButtonClick'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuizDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskTitle = null;
    target.questionsLayout = null;
    target.activityIndicator = null;

    // Removing the listeners stops the buttons from calling into the fragment once its views are
    // gone.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
