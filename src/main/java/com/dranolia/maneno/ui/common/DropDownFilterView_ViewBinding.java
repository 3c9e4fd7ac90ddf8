/*
 * Binds the header's title and arrow views into DropDownFilterView and routes clicks on its root
 * layout to onClick; unbind clears the fields and removes that click listener.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class DropDownFilterView_ViewBinding implements Unbinder {
  private DropDownFilterView target;

  private View rootLayoutView;

  public DropDownFilterView_ViewBinding(DropDownFilterView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dropDownFilterTitle, "field 'titleTextView'", TextView.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.dropDownFilterArrow, "field 'arrowImageView'", ImageView.class);
    View view;
    // The click target is the root layout from drop_down_filter_view, found inside the view
    // itself.
    view = Utils.findRequiredView(source, R.id.dropDownFilterRootLayout, "method 'onClick'");
    rootLayoutView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a double
    // tap does not open and then close the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DropDownFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.arrowImageView = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
