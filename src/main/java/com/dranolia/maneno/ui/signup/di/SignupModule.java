/*
 * Keeps the activity from the constructor and returns that same object as the SignupView.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.SignupActivity;
import com.dranolia.maneno.ui.signup.SignupView;

public class SignupModule {
    private final SignupActivity activity;

    public SignupModule(SignupActivity activity) {
        this.activity = activity;
    }

    SignupView provideRouter() {
        return activity;
    }
}
