/*
 * Stores the activity given at construction and hands that same object back as the SignupView2,
 * making the activity its own view.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.PrivateConsumerSignupActivity;
import com.dranolia.maneno.ui.signup.SignupView2;

public class PrivateConsumerSignupModule {
    private final PrivateConsumerSignupActivity activity;

    public PrivateConsumerSignupModule(PrivateConsumerSignupActivity activity) {
        this.activity = activity;
    }

    SignupView2 provideRouter() {
        return activity;
    }
}
