package com.dranolia.maneno.ui.onboarding;

import com.dranolia.maneno.ui.base.ActivityView;

/**
 * Interface defining the view functionality for {@link OnboardingActivity}.
 */
public interface OnboardingPresenter extends ActivityView {

  /**
   * True on the last onboarding page, false on every other page.
   */
  void showGotItButton(boolean isVisible);

}
