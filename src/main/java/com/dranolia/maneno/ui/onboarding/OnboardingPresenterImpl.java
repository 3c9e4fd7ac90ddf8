/*
 * Handles onboarding events for the view: it decides when the Got It button shows and what happens
 * when it is pressed.
 */
package com.dranolia.maneno.ui.onboarding;

import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.sync.ClearLoginFlagTask;
import com.dranolia.maneno.ui.base.BasePresenter;

import javax.inject.Inject;

public class OnboardingPresenterImpl extends BasePresenter<OnboardingPresenter> {

  @Inject
  ClearLoginFlagTask onboardingUseCase;

  @Inject
  OnboardingPresenterImpl(OnboardingPresenter mvpView) {
    super(mvpView);
  }

  void onPageChanged(int newPosition, int imagesCount) {
    if (isViewAttached()) {
      // Shown only on the last page: with 3 images the last index is 2, so position 2 shows it and
      // 0 or 1 hide it.
      getView().showGotItButton(newPosition == imagesCount - 1);
    }
  }

  void onGotItClicked() {
    onboardingUseCase.runSafely(
        new ErrorCallbackSubscriber(logger));
    // Login is opened before the activity finishes, and finish runs only while the view is still
    // attached.
    navigator.openLogin(getContext(), false);
    if (isViewAttached()) {
      getView().finish();
    }
  }
}
