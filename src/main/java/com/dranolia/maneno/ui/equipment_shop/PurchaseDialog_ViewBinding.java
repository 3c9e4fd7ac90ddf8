/*
 * Binds the dialog's title and message fields and sends clicks on the OK view to onOkClick()
 * through a debouncing listener; unbind() clears both and removes the listener, and throws if
 * called twice.
 */
package com.dranolia.maneno.ui.equipment_shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class PurchaseDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), marking the binding as used up.
   */
  private PurchaseDialog target;

  private View okView;

  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.messageTextView = null;

    // Removing the listener drops the view's reference to the dialog.
    okView.setOnClickListener(null);
    okView = null;
  }
}
