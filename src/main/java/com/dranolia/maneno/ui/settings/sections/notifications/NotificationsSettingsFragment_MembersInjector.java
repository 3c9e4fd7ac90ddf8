/*
 * Fills the injected fields of a NotificationsSettingsFragment: first the two base fragment fields
 * through BaseFragment_MembersInjector, then the presenter. Each injection asks every provider for
 * a value again, so whether instances are shared depends on how the providers are scoped.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSettingsFragment_MembersInjector implements
        MembersInjector<NotificationsSettingsFragment> {
    private Provider<ViewCallbacks> analyticsTrackerProvider;

    private Provider<Logger> sessionManagerProvider;

    private Provider<NotificationsSettingsPresenter> presenterProvider;

    public NotificationsSettingsFragment_MembersInjector(
            Provider<ViewCallbacks> analyticsTrackerProvider,
            Provider<Logger> sessionManagerProvider,
            Provider<NotificationsSettingsPresenter> presenterProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NotificationsSettingsFragment instance) {
        injectNotificationsSettingsFragment(instance);
    }

    public void injectNotificationsSettingsFragment(NotificationsSettingsFragment instance) {
        BaseFragment_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        BaseFragment_MembersInjector.injectSessionManager(
                instance, sessionManagerProvider.get());
        // The presenter is assigned last. injectPresenter is static, so it can also be called
        // without an injector instance.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            NotificationsSettingsFragment instance, NotificationsSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
