/*
 * Fills a LeaderboardFragment's injected fields from three providers. The ViewCallbacks and the
 * Logger go to the base fragment's members, then the LeaderboardPresenter goes into the presenter
 * field. Each injection calls get once on every provider.
 */
package com.dranolia.maneno.ui.leaderboard;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardFragment_MembersInjector implements MembersInjector<LeaderboardFragment> {
    private Provider<ViewCallbacks> sessionProvider;
    private Provider<Logger> settingsProvider;
    private Provider<LeaderboardPresenter> presenterProvider;

    public LeaderboardFragment_MembersInjector(Provider<ViewCallbacks> sessionProvider, Provider<Logger> settingsProvider, Provider<LeaderboardPresenter> presenterProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.presenterProvider = presenterProvider;
    }

    public void injectMembers(LeaderboardFragment instance) {
        injectLeaderboardFragment(instance);
    }

    public void injectLeaderboardFragment(LeaderboardFragment instance) {
        // Base members are set before the fragment's own presenter field.
        BaseFragment_MembersInjector.injectPresenter(instance, this.sessionProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, this.settingsProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Static, so a caller can set the package-private presenter field directly without an injector
     * instance.
     */
    public static void injectPresenter(LeaderboardFragment instance, LeaderboardPresenter presenter) {
        instance.presenter = presenter;
    }
}
