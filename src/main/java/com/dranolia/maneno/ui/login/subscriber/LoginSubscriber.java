/*
 * Feeds login outcomes from the stream into LoginPresenter.handleCheckResult, so a success and a
 * failure both end in the same presenter method.
 */
package com.dranolia.maneno.ui.login.subscriber;

import com.dranolia.maneno.domain.login.LoginResult;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.login.LoginPresenter;

public class LoginSubscriber extends BaseSubscriber<LoginResult> {

    public LoginSubscriber(LoginPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onNext(LoginResult result) {
        // BaseSubscriber's handling runs first. The cast below holds because the constructor only
        // accepts a LoginPresenter.
        super.onNext(result);
        ((LoginPresenter) presenter).handleCheckResult(result);
    }

    /**
     * A failed login stays on the screen: the spinner goes and the general error is shown.
     */
    @Override
    public void onError(Throwable e) {
        // Any throwable becomes a LoginResult with status -4, the no-answer code, so the presenter
        // needs no separate error path.
        super.onError(e);
        ((LoginPresenter) presenter).handleCheckResult(new LoginResult(-4, false));
    }
}
