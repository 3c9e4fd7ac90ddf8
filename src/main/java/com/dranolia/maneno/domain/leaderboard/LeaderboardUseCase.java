/*
 * Fetches one page of the leaderboard from the remote source through runSafely, with no local
 * caching. LeaderboardParams fixes the page size at 20 and carries the page number and user id
 * given to its constructor. params must not be null, because buildObservable reads its fields
 * directly.
 */
package com.dranolia.maneno.domain.leaderboard;

import com.dranolia.maneno.domain.model.Leaderboard;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class LeaderboardUseCase extends UseCase<LeaderboardUseCase.LeaderboardParams, Leaderboard> {

    @Inject
    public LeaderboardUseCase(){}

    @Override
    protected Observable<Leaderboard> buildObservable( LeaderboardParams params ) {
        return ObservableHelper.fromCallable( () -> runSafely( () ->
                remoteSource.getLeaderboard( params.page, params.pageSize, params.userId ) ) );
    }

    public static class LeaderboardParams {

        private Integer pageSize = 20;
        private Integer page;
        private Integer userId;

        public LeaderboardParams( Integer page, Integer userId ) {
            this.page = page;
            this.userId = userId;
        }

    }

}
