/*
 * Shared signup flow for the private and NOTA presenters: submitSignup validates name and email,
 * sends a signup email request tagged with the subclass's user type, and shows the result or an
 * error. Subclasses supply getUserType and may override onSignupFinished to clean up after each
 * attempt.
 */
package com.dranolia.maneno.ui.signup;

import android.util.Patterns;

import com.dranolia.maneno.domain.login.SendSignupEmailUseCase;
import com.dranolia.maneno.domain.model.SendSignupEmailResult;
import com.dranolia.maneno.domain.model.SignupUserType;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public abstract class SignupPresenter2<V extends SignupView2> extends BasePresenter<V> {
    @Inject SendSignupEmailUseCase sendSignupEmailUseCase;

    SignupPresenter2(V view) {
        super(view);
    }

    /**
     * Stops at the first failing check; for example an empty name shows only the name error even
     * if the two emails also differ.
     */
    void submitSignup(String name, String email, String confirmEmail) {
        if (!isViewAttached()) return;
        if (!ManenoUtils.isNotEmpty(name)) {
            getView().showNameError();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().showEmailError();
        } else if (!email.equals(confirmEmail)) {
            getView().showEmailMismatchError();
        } else {
            getView().showLoading();
            // The request parameters are the email, the name and getUserType(), in that order.
            sendSignupEmailUseCase.subscribe(new BaseSubscriber<SendSignupEmailResult>(this) {
                @Override public void onNext(SendSignupEmailResult result) {
                    super.onNext(result);
                    // Called before the attachment check so subclass cleanup runs even when the
                    // view is gone; the error path does the same.
                    onSignupFinished();
                    if (isViewAttached()) {
                        getView().hideLoading();
                        // A null result is treated like a failure and shows the general error.
                        if (result != null) {
                            getView().showResultDialog(result.getTitle(), result.getBody());
                        } else {
                            getView().showGeneralError();
                        }
                    }
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    onSignupFinished();
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showGeneralError();
                    }
                }
            }, new SendSignupEmailUseCase.Params(email, name, getUserType()));
        }
    }

    abstract SignupUserType getUserType();

    /**
     * Hook run after every signup attempt, on success or error; empty here.
     */
    void onSignupFinished() {
        // Do nothing
    }
}
