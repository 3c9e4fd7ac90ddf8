/*
 * Fills a BaseFragment's view-callbacks presenter and logger from two providers. Typed setters
 * assign one field each; the Object overloads and the many alias setters all hand their value to
 * one type test that picks the field.
 */
package com.dranolia.maneno.ui.base;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector {
  private Provider<ViewCallbacks> presenterProvider;

  private Provider<Logger> repositoryProvider;

  public BaseFragment_MembersInjector(
      Provider<ViewCallbacks> presenterProvider,
      Provider<Logger> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((BaseFragment) instance);
  }

  public void injectFragment(BaseFragment instance) {
    // Fetches from each provider on every call, presenter before repository.
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectPresenter(BaseFragment instance, ViewCallbacks presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(BaseFragment instance, Logger repository) {
    instance.repository = repository;
  }

  /**
   * The factories call these setters under several names, not always with the declared type. The
   * value's type picks the field.
   */
  static void injectByType(BaseFragment instance, Object value) {
    // ViewCallbacks is tested first, so a value of both types goes to presenter; null or any other
    // type is ignored, leaving both fields as they were.
    if (value instanceof ViewCallbacks) {
      instance.presenter = (ViewCallbacks) value;
    } else if (value instanceof Logger) {
      instance.repository = (Logger) value;
    }
  }

  /**
   * An argument statically typed ViewCallbacks binds to the typed overload instead of this one.
   */
  public static void injectPresenter(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectRepository(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  /**
   * Every alias below behaves exactly like injectByType; the name chosen has no effect on which
   * field is set.
   */
  public static void injectAnalytics(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectAnalyticsTracker(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectDependency(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectLogger(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectNavigator(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectPreferences(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectSession(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectSessionManager(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectTracker(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectUseCase(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }

  public static void injectViewCallbacks(BaseFragment instance, Object value) {
    injectByType(instance, value);
  }
}
