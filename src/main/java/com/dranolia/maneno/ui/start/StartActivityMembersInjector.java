/*
 * Fills a StartActivity's injected fields from three providers: two go through
 * BaseActivity_MembersInjector for the base class, and the third sets the activity's own
 * presenter.
 */
package com.dranolia.maneno.ui.start;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivityMembersInjector implements MembersInjector {
  private Provider<SpeechSynthesizer> speechSynthesizerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<StartPresenter> presenterProvider;

  public StartActivityMembersInjector(Provider<SpeechSynthesizer> speechSynthesizerProvider,
      Provider<Logger> loggerProvider, Provider<StartPresenter> presenterProvider) {
    this.speechSynthesizerProvider = speechSynthesizerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything other than a StartActivity.
    injectStartActivity((StartActivity) instance);
  }

  /**
   * Each call pulls one value from every provider; whether those are fresh objects depends on the
   * providers' scopes.
   */
  public void injectStartActivity(StartActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, speechSynthesizerProvider.get());
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StartActivity instance, StartPresenter presenter) {
    instance.presenter = presenter;
  }
}
