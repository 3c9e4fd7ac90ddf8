/*
 * Signup presenter for private consumers: it reuses SignupPresenter2's whole flow and only reports
 * the PRIVATE user type sent with the signup email request.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.model.SignupUserType;

import javax.inject.Inject;

public class PrivateConsumerSignupPresenter extends SignupPresenter2<SignupView2> {
    @Inject PrivateConsumerSignupPresenter(SignupView2 view) {
        super(view);
    }

    @Override
    SignupUserType getUserType() {
        return SignupUserType.PRIVATE;
    }
}
