/*
 * Supplies the privacy policy fragment as its own view contract, holding the fragment passed at
 * construction and returning it from the provider method.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy.di;

import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicyView;

public class PrivacyPolicyModule {

    PrivacyPolicySettingsFragment fragment;

    public PrivacyPolicyModule(PrivacyPolicySettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment each time, so the presenter talks to the screen that built this
     * module.
     */
    PrivacyPolicyView provideView() {
        return fragment;
    }
}
