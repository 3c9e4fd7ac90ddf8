/*
 * Holds the login activity and returns it as the LoginView, so the presenter drives the very
 * activity it was injected into.
 */
package com.dranolia.maneno.ui.login.di;

import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.login.LoginView;

public class LoginModule {
    private final LoginActivity activity;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity is the presenter's view.
     */
    LoginView provideView() {
        return activity;
    }
}
