/*
 * Binds and clears the optional loading indicator of a BaseDialogFragment; a layout without it
 * leaves the field null.
 */
package com.dranolia.maneno.ui.base;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class BaseDialogFragment_ViewBinding implements Unbinder
{
  private BaseDialogFragment target;

  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source)
  {
    this.target = target;

    target.activityIndicator = Utils.findOptionalViewAsType(source, R.id.activityIndicator, "field 'activityIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind()
  {
    BaseDialogFragment target = this.target;
    // Repeated unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityIndicator = null;
  }
}
