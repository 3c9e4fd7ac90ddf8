/*
 * Carries the fragment into the dependency graph, where provideView hands back that same fragment
 * each time a ContactUsView is needed.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us.di;

import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsView;

public class ContactUsModule {

    ContactUsSettingsFragment fragment;

    public ContactUsModule(ContactUsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    ContactUsView provideView() {
        return fragment;
    }
}
