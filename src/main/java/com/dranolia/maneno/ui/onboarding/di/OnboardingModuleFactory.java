/*
 * Dagger Factory that produces the OnboardingPresenter by asking the wrapped OnboardingModule
 * again on each get().
 */
package com.dranolia.maneno.ui.onboarding.di;

import com.dranolia.maneno.ui.onboarding.OnboardingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingModuleFactory implements Factory<OnboardingPresenter> {
    private final OnboardingModule module;

    public OnboardingModuleFactory(OnboardingModule module) {
        this.module = module;
    }

    @Override
    public OnboardingPresenter get() {
        return provideOnboardingPresenter();
    }

    public OnboardingPresenter provideOnboardingPresenter() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // as it would if it had been built with a null activity.
        return Preconditions.checkNotNull(module.provideOnboardingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OnboardingModuleFactory create(OnboardingModule module) {
        return new OnboardingModuleFactory(module);
    }
}
