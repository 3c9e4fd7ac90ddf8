/*
 * Sets the injected members of a LeaderboardPresenter that already exists. Six base presenter
 * members go through BasePresenter_MembersInjector, then its own leaderboard use case is set. It
 * makes the same calls in the same order as LeaderboardPresenter_Factory.createPresenter, without
 * constructing anything, and calls get once on every provider per injection.
 */
package com.dranolia.maneno.ui.leaderboard;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.leaderboard.LeaderboardUseCase;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardPresenter_MembersInjector implements MembersInjector<LeaderboardPresenter> {
    private Provider<Logger> settingsProvider;
    private Provider<Navigator> analyticsProvider;
    private Provider<LogoutUseCase> profileProvider;
    private Provider<ViewCallbacks> sessionProvider;
    private Provider<ReadingSessionStore> navigatorProvider;
    private Provider<EnrichNotification> leaderboardRepositoryProvider;
    private Provider<LeaderboardUseCase> leaderboardUseCaseProvider;

    /**
     * Each provider is matched to its setter by type; the field names do not say which setter a
     * provider feeds.
     */
    public LeaderboardPresenter_MembersInjector(
            Provider<Logger> settingsProvider,
            Provider<Navigator> analyticsProvider,
            Provider<LogoutUseCase> profileProvider,
            Provider<ViewCallbacks> sessionProvider,
            Provider<ReadingSessionStore> navigatorProvider,
            Provider<EnrichNotification> leaderboardRepositoryProvider,
            Provider<LeaderboardUseCase> leaderboardUseCaseProvider) {
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.profileProvider = profileProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
        this.leaderboardUseCaseProvider = leaderboardUseCaseProvider;
    }

    public void injectMembers(LeaderboardPresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(LeaderboardPresenter instance) {
        // The Navigator goes to injectNavigator, the LogoutUseCase to injectEventTracker, the
        // ReadingSessionStore to injectBookRepository, and the EnrichNotification to
        // injectNotificationUseCase.
        BasePresenter_MembersInjector.injectLogger(instance, settingsProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, profileProvider.get());
        BasePresenter_MembersInjector.injectViewCallbacks(instance, sessionProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, leaderboardRepositoryProvider.get());
        injectLeaderboardUseCase(instance, leaderboardUseCaseProvider.get());
    }

    /**
     * Static and also used by LeaderboardPresenter_Factory; it writes the package-private
     * leaderboardUseCase field directly.
     */
    public static void injectLeaderboardUseCase(LeaderboardPresenter instance, LeaderboardUseCase leaderboardUseCase) {
        instance.leaderboardUseCase = leaderboardUseCase;
    }
}
