/*
 * The injection entry point that fills a SettingsFragment's @Inject fields.
 */
package com.dranolia.maneno.ui.settings.di;

import com.dranolia.maneno.ui.settings.SettingsFragment;

public interface SettingsComponent {

    void inject(SettingsFragment fragment);
}
