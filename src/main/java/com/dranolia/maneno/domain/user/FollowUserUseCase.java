/*
 * Asks the remote source to make the selected user follow the given user and emits the resulting
 * flag, emitting false when no user is selected or when runSafely yields null.
 */
package com.dranolia.maneno.domain.user;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class FollowUserUseCase extends UseCase<Integer, Boolean> {

    @Inject
    FollowUserUseCase() {

    }

    @Override
    protected Observable<Boolean> buildObservable(final Integer userId) {
        return checkFollowing(userId);
    }

    protected Observable<Boolean> checkFollowing(final Integer userId) {
        return ObservableHelper.fromCallable(() -> {
            Boolean result = null;
            Integer currentUserId = localDataSource.getSelectedId();
            if (currentUserId != null) {
                result = runSafely(() -> remoteSource.followUser(currentUserId, userId));
            }
            // Both branches produce a primitive, so the observable emits true or false and never
            // null.
            return result != null ? result.booleanValue() : false;
        });
    }

}
