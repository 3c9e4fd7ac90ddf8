/*
 * Drives signup for the NOTA user type. checkMembershipNumber checks a number's length, asks
 * ValidateUsernameTask about it and, by the answer, routes the view to the unilogin question or
 * the signup dialog. The number is kept for the terms and privacy pages, and the signup dialog is
 * closed when the inherited submitSignup flow finishes.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.account.ValidateUsernameTask;
import com.dranolia.maneno.domain.model.SignupUserType;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public class NotaMemberSignupPresenter extends SignupPresenter2<SignupNotaView> {
    @Inject ValidateUsernameTask nothaMemberCheckUseCase;

    /**
     * Last number passed to checkMembershipNumber, valid or not; null until that method is first
     * called.
     */
    private String membershipNumber;

    @Inject NotaMemberSignupPresenter(SignupNotaView view) {
        super(view);
    }

    @Override
    SignupUserType getUserType() {
        return SignupUserType.NOTA;
    }

    /**
     * The number is saved before the attachment and length checks, so "12345" is kept even though
     * it is then rejected with showSsnError; ssn must not be null, as its length is read.
     */
    void checkMembershipNumber(String ssn) {
        membershipNumber = ssn;

        if (!isViewAttached()) return;
        // Numbers that are not ten characters long are rejected before any lookup
        if (ssn.length() != 10) {
            getView().showSsnError();
        } else {
            getView().showLoading();
            // The subscriber rechecks attachment because the view may be gone by the time the
            // lookup answers.
            nothaMemberCheckUseCase.subscribe(new BaseSubscriber<Boolean>(this) {
                @Override public void onNext(Boolean valid) {
                    super.onNext(valid);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (valid) {
                            getView().showUniloginQuestion();
                        } else {
                            getView().showSignupDialog();
                        }
                    }
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showGeneralError();
                    }
                }
            }, ssn);
        }
    }

    /**
     * Runs from SignupPresenter2's result callbacks before they hide loading, so the signup dialog
     * closes first.
     */
    @Override
    void onSignupFinished() {
        if (isViewAttached()) {
            getView().dismissSignupDialog();
        }

        super.onSignupFinished();
    }

    /**
     * Both pages reuse the saved number; the third argument is false here and true for the privacy
     * page.
     */
    void openTermsPage() {
        navigator.openSignupWithName(getContext(), membershipNumber, false);
    }

    void openPrivacyPage() {
        navigator.openSignupWithName(getContext(), membershipNumber, true);
    }
}
