/*
 * Keeps the fragment it is built with and hands that same instance back whenever a LeaderboardView
 * dependency is requested.
 */
package com.dranolia.maneno.ui.leaderboard.di;

import com.dranolia.maneno.ui.leaderboard.LeaderboardFragment;
import com.dranolia.maneno.ui.leaderboard.LeaderboardView;

public class LeaderboardModule {

    private final LeaderboardFragment fragment;

    public LeaderboardModule(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    LeaderboardView provideLeaderboardPresenter() {
        return fragment;
    }
}
