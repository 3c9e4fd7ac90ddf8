/*
 * Fills the fields of a LoginActivity when injectMembers is called. injectFields takes one value
 * from each of three providers: it hands the SpeechSynthesizer and the Logger to
 * BaseActivity_MembersInjector.injectPresenter, then writes the LoginPresenter straight into the
 * activity's presenter field.
 */
package com.dranolia.maneno.ui.login;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector {
  private Provider<SpeechSynthesizer> preferencesProvider;

  private Provider<Logger> userRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<SpeechSynthesizer> preferencesProvider,
      Provider<Logger> userRepositoryProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not a LoginActivity.
    injectFields((LoginActivity) instance);
  }

  public void injectFields(LoginActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, preferencesProvider.get());
      BaseActivity_MembersInjector.injectPresenter(instance, userRepositoryProvider.get());
    injectPresenter(instance, loginPresenterProvider.get());

  }

  /**
   * Static, so it can be called without an injector instance. Writing the field directly requires
   * presenter to be visible within this package.
   */
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
