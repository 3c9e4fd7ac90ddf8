/*
 * Declares a single injection entry point that fills a privacy policy settings fragment.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy.di;

import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment;

public interface PrivacyPolicyFragmentComponent {
    void inject(PrivacyPolicySettingsFragment fragment);
}
