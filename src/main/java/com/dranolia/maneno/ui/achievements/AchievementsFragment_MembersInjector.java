/*
 * Fills the injected fields of an AchievementsFragment from three providers. The ViewCallbacks and
 * Logger fields inherited from BaseFragment are set through BaseFragment_MembersInjector, and then
 * the presenter field is set directly. Each injection calls get() on every provider, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.dranolia.maneno.ui.achievements;

import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsFragment_MembersInjector implements MembersInjector {
  private Provider<Logger> analyticsProvider;

  private Provider<ViewCallbacks> navigatorProvider;

  private Provider<AchievementsPresenter> presenterProvider;

  public AchievementsFragment_MembersInjector(
      Provider<Logger> analyticsProvider,
      Provider<ViewCallbacks> navigatorProvider,
      Provider<AchievementsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The instance must be an AchievementsFragment; anything else fails the cast with
    // ClassCastException.
    injectFragment((AchievementsFragment) instance);
  }

  public void injectFragment(AchievementsFragment instance) {
    BaseFragment_MembersInjector.injectViewCallbacks(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AchievementsFragment instance, AchievementsPresenter presenter) {
    instance.presenter = presenter;
  }
}
