/*
 * Fills the injected fields of a how-to settings fragment from three providers: first the
 * analytics and logger fields declared on the base fragment, then the presenter. Each
 * injectMembers call asks every provider for a value again, so the providers' scoping decides
 * whether instances are shared; preferencesProvider carries the Logger.
 */
package com.dranolia.maneno.ui.settings.sections.how_to;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToSettingsFragment_MembersInjector
    implements MembersInjector<HowToSettingsFragment> {
  private Provider<ViewCallbacks> analyticsProvider;
  private Provider<Logger> preferencesProvider;
  private Provider<HowToSettingsPresenter> presenterProvider;

  public HowToSettingsFragment_MembersInjector(
      Provider<ViewCallbacks> analyticsProvider,
      Provider<Logger> preferencesProvider,
      Provider<HowToSettingsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HowToSettingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, preferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set it without an injector instance; it
   * writes the fragment's package-private field directly.
   */
  public static void injectPresenter(HowToSettingsFragment instance, HowToSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
