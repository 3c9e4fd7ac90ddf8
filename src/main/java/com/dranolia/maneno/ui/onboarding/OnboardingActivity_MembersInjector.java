/*
 * Sets the injected fields of OnboardingActivity: two base activity fields through
 * BaseActivity_MembersInjector, then the presenter. Each call reads the three providers once, so a
 * repeated call replaces all fields with fresh values. The static injectPresenter assigns the
 * package-private field directly.
 */
package com.dranolia.maneno.ui.onboarding;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private Provider<SpeechSynthesizer> speechSynthesizer;

  private Provider<Logger> logger;

  private Provider<OnboardingPresenterImpl> presenter;

  public OnboardingActivity_MembersInjector(
      Provider<SpeechSynthesizer> speechSynthesizer,
      Provider<Logger> logger,
      Provider<OnboardingPresenterImpl> presenter) {
    this.speechSynthesizer = speechSynthesizer;
    this.logger = logger;
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(OnboardingActivity instance) {
    // The SpeechSynthesizer goes through injectPresenter and the Logger through injectRepository,
    // as the base injector names them.
    BaseActivity_MembersInjector.injectPresenter(instance, speechSynthesizer.get());
    BaseActivity_MembersInjector.injectRepository(instance, logger.get());
    injectPresenter(instance, presenter.get());
  }

  public static void injectPresenter(OnboardingActivity instance, OnboardingPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
