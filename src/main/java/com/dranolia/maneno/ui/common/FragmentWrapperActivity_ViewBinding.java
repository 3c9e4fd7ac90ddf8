/*
 * Binds the app bar and toolbar of FragmentWrapperActivity on top of the bindings of its base
 * activity, and releases both in unbind.
 */
package com.dranolia.maneno.ui.common;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity_ViewBinding;

public class FragmentWrapperActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FragmentWrapperActivity target;

  public FragmentWrapperActivity_ViewBinding(FragmentWrapperActivity target, View source) {
    // Base bindings are made first; unbind releases this class's fields before calling the base
    // unbind.
    super(target, source);
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FragmentWrapperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;

    // Runs after the own fields are cleared, undoing construction in reverse order.
    super.unbind();
  }
}
