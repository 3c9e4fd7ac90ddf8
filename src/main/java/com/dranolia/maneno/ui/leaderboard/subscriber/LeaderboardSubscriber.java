/*
 * Turns stream results into presenter callbacks: each emitted value is cast to Leaderboard and
 * passed to the presenter, and an error becomes a null leaderboard.
 */
package com.dranolia.maneno.ui.leaderboard.subscriber;

import com.dranolia.maneno.domain.model.Leaderboard;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.leaderboard.LeaderboardPresenter;

public class LeaderboardSubscriber extends BaseSubscriber {

    public LeaderboardSubscriber(LeaderboardPresenter presenter) {
        super(presenter);
    }

    public void showLeaderboard(Leaderboard leaderboard) {
        super.onNext(leaderboard);
        ((LeaderboardPresenter) presenter).onLeaderboardLoaded(leaderboard);
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first; the presenter then gets null as the signal that
        // loading failed.
        super.onError(e);
        ((LeaderboardPresenter) presenter).onLeaderboardLoaded((Leaderboard) null);
    }

    @Override
    public void onNext(Object o) {
        showLeaderboard((Leaderboard) o);
    }
}
