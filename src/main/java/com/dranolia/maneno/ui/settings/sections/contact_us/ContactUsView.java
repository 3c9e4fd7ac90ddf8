/*
 * Lets the presenter open the contact form with the fetched extra info.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us;

import com.dranolia.maneno.ui.base.BaseView;

public interface ContactUsView extends BaseView {

    void showContactForm(String additionalInfo);
}
