/*
 * Connects the fields of OnboardingActivity to the views in its layout, and disconnects them
 * again. The constructor lets the base binding run first, then looks up each view by id in source.
 * findRequiredViewAsType throws if a view is missing or is of another type, and names the field in
 * its message.
 */
package com.dranolia.maneno.ui.onboarding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity_ViewBinding;
import com.dranolia.maneno.ui.common.MNNButton;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnboardingActivity target;

  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ViewGroup.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", CircleIndicator.class);
    target.gotItButton = Utils.findRequiredViewAsType(source, R.id.gotItButton, "field 'gotItButton'", MNNButton.class);
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomLayout = null;
    target.viewPagerIndicator = null;
    target.gotItButton = null;

    // Subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
