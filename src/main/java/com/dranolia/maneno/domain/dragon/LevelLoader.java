package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.f_2;

public class LevelLoader extends UseCase<Integer, LoadResult> {

    @Override
    protected f_2 buildObservable(Integer request) {

        return loadLevel(request);
    }

    @Inject
    LevelLoader() {
    }

    /**
     * A null id yields a not-cached result without an id. The local flag is set only when the
     * remote source reports the level unlocked.
     */
    protected f_2<LoadResult> loadLevel(final Integer levelId) {

        return ObservableHelper.fromCallable(() -> {
            if (levelId != null) {

                boolean loaded = remoteSource.isUnlocked(levelId);
                if (loaded) {

                    localDataSource.setBookFlag(levelId, true);
                }
                return new LoadResult(loaded, levelId);
            }
            return new LoadResult(false);
        });
    }
}
