/*
 * Fills a SchoolUserSignupActivity's injected fields: the speech synthesizer and logger through
 * the shared BaseActivity_MembersInjector helpers, then the presenter. Each injectMembers call
 * asks each of the three providers once, in that order.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolUserSignupActivityInjector implements MembersInjector<SchoolUserSignupActivity> {
  private Provider<SpeechSynthesizer> speechSynthesizerProvider;
  private Provider<Logger> loggerProvider;
  private Provider<SchoolUserSignupPresenter> presenterProvider;

  public SchoolUserSignupActivityInjector(Provider<SpeechSynthesizer> speechSynthesizerProvider,
      Provider<Logger> loggerProvider, Provider<SchoolUserSignupPresenter> presenterProvider) {
    this.speechSynthesizerProvider = speechSynthesizerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SchoolUserSignupActivity instance) {
    BaseActivity_MembersInjector.injectSpeechSynthesizer(instance, speechSynthesizerProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Typed to SchoolUserSignupPresenter, so the compiler checks the presenter type and no cast is
   * needed.
   */
  public static void setPresenter(SchoolUserSignupActivity instance, SchoolUserSignupPresenter presenter) {
    instance.presenter = presenter;
  }
}
