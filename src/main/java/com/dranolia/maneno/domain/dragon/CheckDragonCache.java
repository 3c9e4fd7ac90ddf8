/*
 * Runs the remote dragon cache load for one language as a use case and reports the outcome as a
 * LoadResult.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class CheckDragonCache extends UseCase<Integer, LoadResult> {

    @Inject
    CheckDragonCache() {

    }

    @Override
    protected Observable<LoadResult> buildObservable(Integer languageId) {
        return check(languageId);
    }

    /**
     * A null language id returns a failed LoadResult with no remote call; otherwise the result
     * carries the remote success flag and the id.
     */
    protected Observable<LoadResult> check(final Integer languageId) {
        return ObservableHelper.fromCallable(() -> {
            if (languageId != null) {
                boolean success = remoteSource.loadDragonCache(languageId);
                if (success) {
                    // The book flag is cleared only after a successful load, so a failed load
                    // leaves it unchanged.
                    localDataSource.setBookFlag(languageId, false);
                }
                return new LoadResult(success, languageId);
            } else {
                return new LoadResult(false);
            }
        });
    }
}
