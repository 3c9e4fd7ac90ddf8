/*
 * Builds a new LeaderboardPresenter on every get call. It constructs the presenter with the view
 * from viewProvider, then sets the six base presenter members, and finally sets the leaderboard
 * use case. Each provider's get is called once per presenter, in the order of the injection calls
 * below. create is a static shortcut that takes the same providers in the same order as the
 * constructor.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardPresenter_Factory implements Factory<LeaderboardPresenter> {
    private final Provider<LeaderboardView> viewProvider;
    /**
     * Providers are tied to their targets by type, not by field name. settingsProvider supplies
     * the Logger, analyticsProvider the Navigator, profileProvider the LogoutUseCase,
     * sessionProvider the ViewCallbacks, navigatorProvider the ReadingSessionStore, and
     * leaderboardRepositoryProvider the EnrichNotification.
     */
    private final Provider<Logger> settingsProvider;
    private final Provider<Navigator> analyticsProvider;
    private final Provider<LogoutUseCase> profileProvider;
    private final Provider<ViewCallbacks> sessionProvider;
    private final Provider<ReadingSessionStore> navigatorProvider;
    private final Provider<EnrichNotification> leaderboardRepositoryProvider;
    private final Provider<LeaderboardUseCase> leaderboardUseCaseProvider;

    public LeaderboardPresenter_Factory(Provider<LeaderboardView> viewProvider, Provider<Logger> settingsProvider, Provider<Navigator> analyticsProvider, Provider<LogoutUseCase> profileProvider, Provider<ViewCallbacks> sessionProvider, Provider<ReadingSessionStore> navigatorProvider, Provider<EnrichNotification> leaderboardRepositoryProvider, Provider<LeaderboardUseCase> leaderboardUseCaseProvider) {
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.profileProvider = profileProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
        this.leaderboardUseCaseProvider = leaderboardUseCaseProvider;
    }

    @Override
    public LeaderboardPresenter get() {
        return createPresenter();
    }

    public LeaderboardPresenter createPresenter() {
        // The view must be available at this point because the constructor passes it to
        // BasePresenter.
        LeaderboardPresenter instance = new LeaderboardPresenter(viewProvider.get());
        BasePresenter_MembersInjector.injectLogger(instance, settingsProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
        // The LogoutUseCase goes to injectEventTracker, the ReadingSessionStore below to
        // injectBookRepository, and the EnrichNotification to injectNotificationUseCase.
        BasePresenter_MembersInjector.injectEventTracker(instance, profileProvider.get());
        BasePresenter_MembersInjector.injectViewCallbacks(instance, sessionProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, leaderboardRepositoryProvider.get());
        // Uses the static setter from LeaderboardPresenter_MembersInjector, so the use case field
        // is written the same way in both classes.
        LeaderboardPresenter_MembersInjector.injectLeaderboardUseCase(instance, leaderboardUseCaseProvider.get());
        return instance;
    }

    public static LeaderboardPresenter_Factory create(Provider<LeaderboardView> viewProvider, Provider<Logger> settingsProvider, Provider<Navigator> analyticsProvider, Provider<LogoutUseCase> profileProvider, Provider<ViewCallbacks> sessionProvider, Provider<ReadingSessionStore> navigatorProvider, Provider<EnrichNotification> leaderboardRepositoryProvider, Provider<LeaderboardUseCase> leaderboardUseCaseProvider) {
        return new LeaderboardPresenter_Factory(viewProvider, settingsProvider, analyticsProvider, profileProvider, sessionProvider, navigatorProvider, leaderboardRepositoryProvider, leaderboardUseCaseProvider);
    }
}
