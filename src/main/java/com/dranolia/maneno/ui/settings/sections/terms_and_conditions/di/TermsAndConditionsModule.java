/*
 * Holds the terms and conditions fragment and hands it out as its view interface, so anything that
 * consumes the view gets it without depending on the fragment type.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di;

import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsView;

public class TermsAndConditionsModule {
    TermsAndConditionsSettingsFragment fragment;

    public TermsAndConditionsModule(TermsAndConditionsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    TermsAndConditionsView provideSettings() {
        return fragment;
    }
}
