/*
 * Declares the method that fills a ContactUsSettingsFragment's injected fields.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us.di;

import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsSettingsFragment;

public interface ContactUsSubcomponent {
    void inject(ContactUsSettingsFragment fragment);
}
