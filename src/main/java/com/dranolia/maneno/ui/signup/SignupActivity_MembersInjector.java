/*
 * Fills a SignupActivity's injectable fields from four Dagger providers. injectMembers casts its
 * argument and hands it to injectFields, which sets the speech synthesizer and logger through the
 * base activity's injector first, then the presenter and the ViewCallbacks value through the
 * static setters here. Each provider is asked for one value per injection.
 */
package com.dranolia.maneno.ui.signup;

import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector {
  private Provider<SpeechSynthesizer> sessionProvider;

  private Provider<Logger> domainRepositoryProvider;

  private Provider<SignupPresenter> presenterProvider;

  private Provider<ViewCallbacks> useCaseProvider;

  public SignupActivity_MembersInjector(
      Provider<SpeechSynthesizer> sessionProvider,
      Provider<Logger> domainRepositoryProvider,
      Provider<SignupPresenter> presenterProvider,
      Provider<ViewCallbacks> useCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.domainRepositoryProvider = domainRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if anything other than a SignupActivity is passed.
    injectFields((SignupActivity) instance);
  }

  public void injectFields(SignupActivity target) {
    // The inherited base-activity fields are filled before the signup-specific ones; each get()
    // may build or return a shared instance, as the provider decides.
    BaseActivity_MembersInjector.injectSpeechSynthesizer(target, sessionProvider.get());
    BaseActivity_MembersInjector.injectLogger(target, domainRepositoryProvider.get());
    setPresenter(target, presenterProvider.get());
    setUseCase(target, useCaseProvider.get());
  }

  public static void setPresenter(SignupActivity instance, SignupPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The ViewCallbacks value ends up in the activity's analytics field, so that field must be
   * visible from this package.
   */
  public static void setUseCase(SignupActivity instance, ViewCallbacks useCase) {
    instance.analytics = useCase;
  }
}
