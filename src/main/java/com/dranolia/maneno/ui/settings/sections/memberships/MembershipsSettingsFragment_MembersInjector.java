/*
 * Fills a memberships fragment's injected fields: first the analytics and logger fields of the
 * base fragment, then its presenter, each taken from its provider again on every injectMembers
 * call. The provider named preferencesProvider carries the Logger.
 */
package com.dranolia.maneno.ui.settings.sections.memberships;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipsSettingsFragment_MembersInjector
    implements MembersInjector<MembershipsSettingsFragment> {
  private Provider<ViewCallbacks> analyticsProvider;
  private Provider<Logger> preferencesProvider;
  private Provider<MembershipsSettingsPresenter> presenterProvider;

  public MembershipsSettingsFragment_MembersInjector(
      Provider<ViewCallbacks> analyticsProvider,
      Provider<Logger> preferencesProvider,
      Provider<MembershipsSettingsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MembershipsSettingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, preferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly; being static, it serves callers that
   * already hold a presenter without needing an injector instance.
   */
  public static void injectPresenter(
      MembershipsSettingsFragment instance, MembershipsSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
