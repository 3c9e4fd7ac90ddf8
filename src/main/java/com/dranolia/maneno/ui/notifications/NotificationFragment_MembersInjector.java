/*
 * Fills a NotificationFragment's injected fields from three providers. The two BaseFragment fields
 * are set first through BaseFragment_MembersInjector, then the presenter. Each injectMembers call
 * asks every provider for one value, so whether instances are shared depends on how the providers
 * are scoped.
 */
package com.dranolia.maneno.ui.notifications;

import dagger.MembersInjector;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private Provider<ViewCallbacks> analyticsProvider;

  private Provider<Logger> sessionProvider;

  private Provider<NotificationPresenter> presenterProvider;

  public NotificationFragment_MembersInjector(
      Provider<ViewCallbacks> analyticsProvider,
      Provider<Logger> sessionProvider,
      Provider<NotificationPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
  	BaseFragment_MembersInjector.injectViewCallbacks(instance, this.analyticsProvider.get());
  	BaseFragment_MembersInjector.injectLogger(instance, this.sessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything but a NotificationPresenter fails with
   * ClassCastException.
   */
  public static void injectPresenter(NotificationFragment instance, Object presenter) {
    instance.presenter = (com.dranolia.maneno.ui.notifications.NotificationPresenter) presenter;
  }
}
