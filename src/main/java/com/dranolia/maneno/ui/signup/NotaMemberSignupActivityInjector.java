/*
 * Fills a NotaMemberSignupActivity's injected fields: the speech synthesizer and logger through
 * the shared BaseActivity_MembersInjector helpers, then the presenter through its own setter. Each
 * injectMembers call asks every provider for one value, in that order.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotaMemberSignupActivityInjector implements MembersInjector<NotaMemberSignupActivity> {
  private Provider<SpeechSynthesizer> activityProvider;
  private Provider<Logger> loggerProvider;
  private Provider<NotaMemberSignupPresenter> presenterProvider;

  public NotaMemberSignupActivityInjector(Provider<SpeechSynthesizer> activityProvider,
      Provider<Logger> loggerProvider, Provider<NotaMemberSignupPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotaMemberSignupActivity instance) {
    BaseActivity_MembersInjector.injectSpeechSynthesizer(instance, activityProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast, so passing anything other than a
   * NotaMemberSignupPresenter fails with ClassCastException.
   */
  public static void setPresenter(NotaMemberSignupActivity instance, Object presenter) {
    instance.presenter = (NotaMemberSignupPresenter) presenter;
  }
}
