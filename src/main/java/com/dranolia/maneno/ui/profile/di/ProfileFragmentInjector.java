/*
 * Declares the entry point that injects a ProfileFragment's dependencies.
 */
package com.dranolia.maneno.ui.profile.di;

import com.dranolia.maneno.ui.profile.ProfileFragment;

@SuppressWarnings("unused")
public interface ProfileFragmentInjector {
    void inject(ProfileFragment fragment);
}
