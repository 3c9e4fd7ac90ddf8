/*
 * Writes the user's name and e-mail into the support SDK's global configuration as an anonymous
 * identity.
 */
package com.dranolia.maneno.settings;

import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import javax.inject.Singleton;

/**
 * Sets the logged-in user's name and e-mail as the identity of support requests.
 */
@Singleton
public class LocalSettingsWriter implements SettingsWriter {

    @Override
    public void put(String name, String email) {
        // Replaces the identity on the shared ZendeskConfig instance, so the last call wins for
        // all later support requests.
        ZendeskConfig.INSTANCE.setIdentity(new AnonymousIdentity.Builder()
                .withNameIdentifier(name)
                .withEmailIdentifier(email)
                .build());
    }
}
