/*
 * Declares the single injection entry point that fills in a LeaderboardFragment's dependencies.
 */
package com.dranolia.maneno.ui.leaderboard.di;

import com.dranolia.maneno.ui.leaderboard.LeaderboardFragment;

public interface LeaderboardFragmentInjector {

    void inject(LeaderboardFragment leaderboardFragment);
}
