/*
 * Dagger module that supplies the OnboardingActivity it was built with as the OnboardingPresenter,
 * so the activity serves as its own presenter.
 */
package com.dranolia.maneno.ui.onboarding.di;

import com.dranolia.maneno.ui.onboarding.OnboardingActivity;
import com.dranolia.maneno.ui.onboarding.OnboardingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class OnboardingModule {
    private final OnboardingActivity activity;

    public OnboardingModule(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Provides
    OnboardingPresenter provideOnboardingPresenter() {
        return activity;
    }
}
