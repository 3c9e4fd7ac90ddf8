/*
 * Fetches the achievement list from the remote source, with a flag in AchievementsParams that asks
 * for a forced refresh; UseCase supplies the threading.
 */
package com.dranolia.maneno.domain.achievements;

import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AchievementsUseCase extends UseCase<AchievementsUseCase.AchievementsParams, List<Achievement>> {
    @Inject
    AchievementsUseCase() {
    }

    @Override
    protected Observable<List<Achievement>> buildObservable(final AchievementsParams params) {
        // params must not be null: execute() passes null, and reading forceRefresh then throws
        // inside the callable, which fromCallable turns into onError.
        return ObservableHelper.fromCallable(() -> remoteSource.getAchievements(params.forceRefresh));
    }


    public static class AchievementsParams {
        private boolean forceRefresh;

        public AchievementsParams(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }
    }

}
