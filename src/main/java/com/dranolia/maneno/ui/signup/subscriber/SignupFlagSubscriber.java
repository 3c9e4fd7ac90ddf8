/*
 * Turns a Boolean result into a presenter onSecurityChoice call, passing the value on success and
 * false on error, in both cases after the base subscriber's own handling.
 */
package com.dranolia.maneno.ui.signup.subscriber;

import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.signup.SignupPresenter;

public class SignupFlagSubscriber extends BaseSubscriber<Boolean> {
  public SignupFlagSubscriber(SignupPresenter presenter) {
    super(presenter);
  }

  @Override
  public void onNext(Boolean o) {
    handleFlag(o);
  }

  public void handleFlag(Boolean hasSaveOption) {
    // A null Boolean is passed to the presenter unchanged.
    super.onNext(hasSaveOption);

    ((SignupPresenter)presenter).onSecurityChoice(hasSaveOption);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    ((SignupPresenter)presenter).onSecurityChoice(false);
  }
}
