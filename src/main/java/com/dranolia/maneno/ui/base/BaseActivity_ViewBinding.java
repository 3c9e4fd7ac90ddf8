/*
 * Binds BaseActivity's shared views from a root view and clears them again. Every lookup is
 * optional, so a layout lacking an id leaves that field null, which is why BaseActivity checks
 * each view before use.
 */
package com.dranolia.maneno.ui.base;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.ClockIndicatorView;

public class BaseActivity_ViewBinding implements Unbinder
{
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source)
  {
    this.target = target;

    target.activityIndicator = Utils.findOptionalViewAsType(source, R.id.activityIndicator, "field 'activityIndicator'", ProgressBar.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noConnectionTextView = Utils.findOptionalViewAsType(source, R.id.noConnectionTextView, "field 'noConnectionTextView'", TextView.class);
    target.clockIndicatorView = Utils.findOptionalViewAsType(source, R.id.clockIndicatorView, "field 'clockIndicatorView'", ClockIndicatorView.class);
  }

  @Override
  public void unbind()
  {
    BaseActivity target = this.target;
    // A second unbind fails fast; target is cleared first so the check catches repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's later null checks treat the views as absent.
    target.activityIndicator = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.noConnectionTextView = null;
    target.clockIndicatorView = null;
  }
}
