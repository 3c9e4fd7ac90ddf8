/*
 * Fills a PrivateConsumerSignupActivity's injected fields: the speech synthesizer and logger
 * through the shared BaseActivity_MembersInjector helpers, then the presenter. Each injectMembers
 * call asks each of the three providers once, in that order.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateConsumerSignupActivityInjector implements MembersInjector<PrivateConsumerSignupActivity> {
  private Provider<SpeechSynthesizer> speechSynthesizerProvider;
  private Provider<Logger> loggerProvider;
  private Provider<PrivateConsumerSignupPresenter> presenterProvider;

  public PrivateConsumerSignupActivityInjector(
      Provider<SpeechSynthesizer> speechSynthesizerProvider,
      Provider<Logger> loggerProvider,
      Provider<PrivateConsumerSignupPresenter> presenterProvider) {
    this.speechSynthesizerProvider = speechSynthesizerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrivateConsumerSignupActivity instance) {
    BaseActivity_MembersInjector.injectSpeechSynthesizer(instance, speechSynthesizerProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Typed to PrivateConsumerSignupPresenter, so the compiler checks the presenter type and no cast
   * is needed.
   */
  public static void setPresenter(PrivateConsumerSignupActivity instance, PrivateConsumerSignupPresenter presenter) {
    instance.presenter = presenter;
  }
}
