/*
 * Dagger subcomponent that uses OnboardingModule to fill an OnboardingActivity's injected fields.
 */
package com.dranolia.maneno.ui.onboarding.di;

import com.dranolia.maneno.ui.onboarding.OnboardingActivity;

import dagger.Subcomponent;

@Subcomponent(modules = OnboardingModule.class)
public interface OnboardingInjector {
    void inject(OnboardingActivity activity);
}
