/*
 * Calls the remote wearEquipment for a level id; when it reports true, the level's book flag is
 * set locally, and the outcome is returned as a LoadResult.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class LevelLoader extends UseCase<Integer, LoadResult> {

    @Override
    protected Observable buildObservable(Integer request) {

        return loadLevel(request);
    }

    @Inject
    LevelLoader() {
    }

    /**
     * A null id skips both stores and yields LoadResult(false) with no level id.
     */
    protected Observable<LoadResult> loadLevel(final Integer levelId) {

        return ObservableHelper.fromCallable(() -> {
            if (levelId != null) {

                boolean loaded = remoteSource.wearEquipment(levelId);
                if (loaded) {

                    localDataSource.setBookFlag(levelId, true);
                }
                return new LoadResult(loaded, levelId);
            }
            return new LoadResult(false);
        });
    }
}
