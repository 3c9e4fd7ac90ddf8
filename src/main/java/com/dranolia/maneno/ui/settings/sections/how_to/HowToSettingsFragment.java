/*
 * Settings section screen whose only behaviour is opening the Zendesk help center when its button
 * is tapped; otherwise it supplies its layout, title and screen name to the base section fragment.
 * Its presenter arrives through injectDependencies, which adds a module holding this fragment to
 * the parent component, and that same presenter is handed back to the base class from getUnbinder.
 */
package com.dranolia.maneno.ui.settings.sections.how_to;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsModule;
import com.zendesk.sdk.support.ContactUsButtonVisibility;
import com.zendesk.sdk.support.SupportActivity;

import javax.inject.Inject;

public class HowToSettingsFragment extends BaseSectionFragment implements HowToSettingsView {

  @Inject HowToSettingsPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    initViews();
    return view;
  }

  @Override
  public String getScreenName() {
    return "How-To Screen";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_settings_how_to;
  }

  @Override
  protected String getSectionTitle() {
    return getString(R.string.how_to);
  }

  @Override
  protected void injectDependencies() {
    getComponent()
      .plus(new HowToSettingsModule(this))
      .inject(this);
  }

  private void initViews() {

  }

  @OnClick
  void onOpenHelpCenterButtonClick() {
    // The help center is launched from the hosting activity with its contact-us button turned off.
    new SupportActivity.Builder()
      .withContactUsButtonVisibility(ContactUsButtonVisibility.OFF)
      .show(getActivity());
  }

  @Override
  protected BasePresenter getUnbinder() {
    return presenter;
  }

}
