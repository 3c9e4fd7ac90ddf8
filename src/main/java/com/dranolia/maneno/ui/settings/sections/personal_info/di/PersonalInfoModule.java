/*
 * Supplies the personal info fragment as its own view contract, holding the fragment passed at
 * construction and returning it from the provider method.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info.di;

import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsView;

public class PersonalInfoModule {

    PersonalInfoSettingsFragment fragment;

    public PersonalInfoModule(PersonalInfoSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment each time, so the view the graph hands out is the screen that
     * built this module.
     */
    PersonalInfoSettingsView provideView() {
        return fragment;
    }
}
