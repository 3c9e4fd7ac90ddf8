/*
 * Binds a BaseUsersAdapter.ViewHolder to its row layout. The constructor finds the age text and
 * both buttons in the source view, stores them on the holder and routes button clicks to the
 * holder's click methods. The parent class binds the shared user-row fields first. unbind clears
 * every reference and listener and can run only once per binding.
 */
package com.dranolia.maneno.ui.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.adapter.UserViewHolder_ViewBinding;

public class BaseUsersAdapter$ViewHolder_ViewBinding extends UserViewHolder_ViewBinding {
  /**
   * unbind sets this to null, so a second unbind throws IllegalStateException.
   */
  private BaseUsersAdapter.ViewHolder target;

  private View positiveButtonView;

  private View negativeButtonView;

  public BaseUsersAdapter$ViewHolder_ViewBinding(final BaseUsersAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.ageTextView, "field \'ageTextView\'", TextView.class);
    // findRequiredView throws if the id is absent, so every layout the adapter inflates must
    // contain ageTextView and both buttons.
    view = Utils.findRequiredView(source, R.id.positiveButton, "field \'positiveButton\' and method \'onPositiveButtonClick\'");
    target.positiveButton = Utils.castView(view, R.id.positiveButton, "field \'positiveButton\'", MNNButton.class);
    positiveButtonView = view;
    // The debouncing listener drops taps that arrive in quick succession before it forwards a
    // click to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.negativeButton, "field \'negativeButton\' and method \'onNegativeButtonClick\'");
    target.negativeButton = Utils.castView(view, R.id.negativeButton, "field \'negativeButton\'", MNNButton.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseUsersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ageTextView = null;
    target.positiveButton = null;
    target.negativeButton = null;

    // Clearing the listeners drops the anonymous classes that still reference the holder; the
    // parent unbinds only after this.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;

    super.unbind();
  }
}
