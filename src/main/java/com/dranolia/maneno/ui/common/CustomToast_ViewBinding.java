/*
 * Connects CustomToast to its layout: the constructor finds each required view by id and assigns
 * it to the matching field, and unbind clears those fields.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class CustomToast_ViewBinding implements Unbinder {
  private CustomToast target;

  public CustomToast_ViewBinding(CustomToast target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomToast target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.iconImageView = null;
  }
}
