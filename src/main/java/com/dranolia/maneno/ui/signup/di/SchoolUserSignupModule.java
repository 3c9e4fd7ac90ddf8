/*
 * Holds the activity from the constructor and returns it unchanged as the SchoolSignupView, so the
 * activity serves as its own view.
 */
package com.dranolia.maneno.ui.signup.di;

import com.dranolia.maneno.ui.signup.SchoolSignupView;
import com.dranolia.maneno.ui.signup.SchoolUserSignupActivity;

public class SchoolUserSignupModule {
    private final SchoolUserSignupActivity activity;

    public SchoolUserSignupModule(SchoolUserSignupActivity activity) {
        this.activity = activity;
    }

    SchoolSignupView provideRouter() {
        return activity;
    }
}
