/*
 * Supplies the memberships settings fragment wherever a MembershipsSettingsView is requested, by
 * keeping the fragment it is given at construction.
 */
package com.dranolia.maneno.ui.settings.sections.memberships.module;

import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsView;

import dagger.Module;
import dagger.Provides;

@Module
public class MembershipsSettingsModule {


    MembershipsSettingsFragment fragment;

    public MembershipsSettingsModule(MembershipsSettingsFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * No wrapper is built: the view dependency is the very fragment object held in the field.
     */
    @Provides
    MembershipsSettingsView provideView() {
        return fragment;
    }

}
