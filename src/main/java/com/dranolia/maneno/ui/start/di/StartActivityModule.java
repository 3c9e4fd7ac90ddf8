/*
 * Holds the StartActivity it was built with and hands it out, typed as the StartView it
 * implements, to whatever asks for it.
 */
package com.dranolia.maneno.ui.start.di;

import com.dranolia.maneno.ui.start.StartActivity;
import com.dranolia.maneno.ui.start.StartView;

public class StartActivityModule {

    private final StartActivity activity;

    public StartActivityModule(StartActivity activity) {
        this.activity = activity;
    }

    StartView getActivity() {
        return activity;
    }
}
