/*
 * Declares the single inject call through which the terms and conditions settings fragment
 * receives its dependencies.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di;

import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragment;

public interface TermsAndConditionsFragmentInjector {
    void inject(TermsAndConditionsSettingsFragment fragment);
}
