/*
 * Shows the onboarding screens as a swipeable pager of three images and acts as the view for
 * OnboardingPresenterImpl. Page changes and Got It clicks are forwarded to the presenter, which
 * answers through showGotItButton. Dependencies come from the component extended with an
 * OnboardingModule that wraps this activity. getUnbinder hands the presenter to the base class.
 * View bindings made in onCreate are released in onDestroy.
 */
package com.dranolia.maneno.ui.onboarding;

import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.onboarding.di.OnboardingModule;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingActivity extends BaseActivity implements OnboardingPresenter {

  @Inject
  OnboardingPresenterImpl presenter;

  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.bottomLayout)
  ViewGroup bottomLayout;
  @BindView(R.id.viewPagerIndicator)
  CircleIndicator viewPagerIndicator;
  @BindView(R.id.gotItButton)
  MNNButton gotItButton;

  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);
    // Binding must come before setupViewPager, which uses the bound fields; the returned Unbinder
    // is kept so onDestroy can release the bindings.
    unbinder = ButterKnife.bind(this);
    setupViewPager();
  }

  private void setupViewPager() {
    // Final so the page listener below can capture it; its length is the page count the presenter
    // uses to find the last page.
    final int[] images = new int[]{
        R.drawable.onboarding_1,
        R.drawable.onboarding_2,
        R.drawable.onboarding_3,
    };
    viewPager.setAdapter(new OnboardingPagerAdapter(images));
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // With three images, selecting position 2 shows the button and selecting position 0 or 1
        // hides it; the button's state before any page change comes from the layout.
        presenter.onPageChanged(position, images.length);
      }
    });
    // Attached after the adapter is set, so the indicator follows the pager's pages.
    viewPagerIndicator.setViewPager(viewPager);
    gotItButton.setOnClickListener(v -> presenter.onGotItClicked());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @Override
  protected void injectDependencies() {
    getComponent()
        .plus(new OnboardingModule(this))
        .inject(this);
  }

  @Override
  protected BasePresenter getUnbinder() {
    return presenter;
  }

  @Override
  public void showGotItButton(boolean visible) {
    // Animates the visibility change inside bottomLayout; INVISIBLE rather than GONE keeps the
    // button's space in the layout.
    TransitionManager.beginDelayedTransition(bottomLayout);
    gotItButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

}
