/*
 * Declares the injection entry point that fills the injected fields of a
 * MembershipsSettingsFragment.
 */
package com.dranolia.maneno.ui.settings.sections.memberships.module;

import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsFragment;

public interface MembershipsSettingsComponent {
    void inject(MembershipsSettingsFragment target);
}
