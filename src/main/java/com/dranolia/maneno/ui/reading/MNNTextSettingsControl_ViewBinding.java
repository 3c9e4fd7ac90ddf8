/*
 * Binds the text-settings control's three image views and its label from a source view, and routes
 * clicks on the images to the control's handlers. unbind() reverses this by clearing the control's
 * fields and the click listeners.
 */
package com.dranolia.maneno.ui.reading;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class MNNTextSettingsControl_ViewBinding implements Unbinder {
  private MNNTextSettingsControl target;

  /**
   * Each image view is kept here as a plain View only so that unbind() can detach its click
   * listener after the control's own fields are nulled.
   */
  private View iconView;

  private View increaseView;

  private View decreaseView;

  public MNNTextSettingsControl_ViewBinding(final MNNTextSettingsControl target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iconImageView, "field 'iconImageView' and method 'onIconClick'");
    target.iconImageView = Utils.castView(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    iconView = view;
    // The debouncing listener calls doClick only for the first of several clicks that arrive
    // within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.increaseImageView, "field 'increaseImageView' and method 'onIncreaseViewClick'");
    target.increaseImageView = Utils.castView(view, R.id.increaseImageView, "field 'increaseImageView'", ImageView.class);
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIncreaseViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.decreaseImageView, "field 'decreaseImageView' and method 'onDecreaseViewClick'");
    target.decreaseImageView = Utils.castView(view, R.id.decreaseImageView, "field 'decreaseImageView'", ImageView.class);
    decreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDecreaseViewClick();
      }
    });
    // The label has no click handler, so it is found and cast in one step.
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    MNNTextSettingsControl target = this.target;
    // A second unbind() fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.increaseImageView = null;
    target.decreaseImageView = null;
    target.labelTextView = null;

    iconView.setOnClickListener(null);
    iconView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
  }
}
