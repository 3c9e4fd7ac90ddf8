/*
 * Keeps the activity passed at construction and returns that same instance as the SignupNotaView,
 * so the activity acts as its own view.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.NotaMemberSignupActivity;
import com.dranolia.maneno.ui.signup.SignupNotaView;

public class NotaMemberSignupModule {
    private final NotaMemberSignupActivity activity;

    public NotaMemberSignupModule(NotaMemberSignupActivity activity) {
        this.activity = activity;
    }

    SignupNotaView provideRouter() {
        return activity;
    }
}
