/*
 * Supplies a LeaderboardView on every get call by asking the wrapped LeaderboardModule, so each
 * call returns whatever the module returns, and a null result is rejected.
 */
package com.dranolia.maneno.ui.leaderboard.di;

import com.dranolia.maneno.ui.leaderboard.LeaderboardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardPresenterFactory implements Factory<LeaderboardView> {
    private final LeaderboardModule module;

    public LeaderboardPresenterFactory(LeaderboardModule module) {
        this.module = module;
    }

    @Override
    public LeaderboardView get() {
        return provideLeaderboardPresenter();
    }

    public static LeaderboardPresenterFactory create(LeaderboardModule module) {
        return new LeaderboardPresenterFactory(module);
    }

    public LeaderboardView provideLeaderboardPresenter() {
        // A null from the module's method raises NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(module.provideLeaderboardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
