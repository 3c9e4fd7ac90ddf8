/*
 * Fills a BaseActivity's speech synthesizer and logger fields from two providers. Typed setters
 * write one field each, while the Object overloads and extra aliases all route through a single
 * type test.
 */
package com.dranolia.maneno.ui.base;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector {
  private Provider<SpeechSynthesizer> presenterProvider;

  private Provider<Logger> repositoryProvider;

  public BaseActivity_MembersInjector(
      Provider<SpeechSynthesizer> presenterProvider, Provider<Logger> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((BaseActivity) instance);
  }

  public void injectActivity(BaseActivity instance) {
    // Each call pulls fresh values from the providers; the presenter is set before the repository.
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectPresenter(BaseActivity instance, SpeechSynthesizer presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(BaseActivity instance, Logger repository) {
    instance.repository = repository;
  }

  /**
   * The factories call these setters under several names, not always with the declared type. The
   * value's type picks the field.
   */
  static void injectByType(BaseActivity instance, Object value) {
    // SpeechSynthesizer is tested first, so a value of both types lands in presenter; a value of
    // neither type, including null, changes nothing.
    if (value instanceof SpeechSynthesizer) {
      instance.presenter = (SpeechSynthesizer) value;
    } else if (value instanceof Logger) {
      instance.repository = (Logger) value;
    }
  }

  /**
   * A caller whose argument is statically a SpeechSynthesizer binds to the typed overload above
   * instead.
   */
  public static void injectPresenter(BaseActivity instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectRepository(BaseActivity instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectAndroidVoice(BaseActivity instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectLogger(BaseActivity instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectSpeechSynthesizer(BaseActivity instance, Object value) {
    injectByType(instance, value);
  }
}
