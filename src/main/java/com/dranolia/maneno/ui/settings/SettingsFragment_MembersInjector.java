/*
 * Fills a SettingsFragment's injected fields from three providers: the preferences and logger
 * fields through BaseFragment's injector, then the presenter field directly. Each injectFields
 * call asks every provider for a value, so the providers' scope decides whether instances are
 * shared.
 */
package com.dranolia.maneno.ui.settings;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector {
  private Provider<SettingsPresenter> presenter;
  private Provider<ViewCallbacks> settingsRepository;
  private Provider<Logger> contentRepository;

  public SettingsFragment_MembersInjector(
      Provider<SettingsPresenter> presenter,
      Provider<ViewCallbacks> settingsRepository,
      Provider<Logger> contentRepository) {
    this.presenter = presenter;
    this.settingsRepository = settingsRepository;
    this.contentRepository = contentRepository;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a SettingsFragment fails this cast with ClassCastException.
    injectFields((SettingsFragment) instance);
  }

  public void injectFields(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectPreferences(instance, settingsRepository.get());
    BaseFragment_MembersInjector.injectLogger(instance, contentRepository.get());
    // The base-class fields are set before the subclass's presenter field.
    injectPresenter(instance, presenter.get());
  }

  /**
   * Being static, this lets callers set the package-private field without holding an injector
   * instance.
   */
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
