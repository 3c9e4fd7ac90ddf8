/*
 * Declares a single injection entry point that fills a personal info settings fragment.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info.di;

import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsFragment;

public interface PersonalInfoFragmentComponent {
    void inject(PersonalInfoSettingsFragment fragment);
}
