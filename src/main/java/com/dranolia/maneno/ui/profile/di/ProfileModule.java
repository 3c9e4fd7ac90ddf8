/*
 * Keeps the fragment it was built with and hands it out as the ProfileView, so anyone asking for a
 * ProfileView gets this fragment instance.
 */
package com.dranolia.maneno.ui.profile.di;

import com.dranolia.maneno.ui.profile.ProfileFragment;
import com.dranolia.maneno.ui.profile.ProfileView;

public class ProfileModule {

    private final ProfileFragment fragment;

    @SuppressWarnings("WeakerAccess")
    public ProfileModule(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unused")
    ProfileView provideProfile() {
        return fragment;
    }
}
