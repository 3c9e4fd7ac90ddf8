/*
 * Holds the fragment so that it is supplied wherever a SettingsView is needed, which makes the
 * presenter's view that same fragment.
 */
package com.dranolia.maneno.ui.settings.di;

import com.dranolia.maneno.ui.settings.SettingsFragment;
import com.dranolia.maneno.ui.settings.SettingsView;

public class SettingsModule {

    SettingsFragment fragment;

    public SettingsModule(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the same stored fragment on every call.
     */
    SettingsView provideSettingsView() {
        return fragment;
    }
}
