/*
 * Asks the remote source to make the selected user stop following the given user and emits the
 * resulting flag, emitting false when no user is selected or when runSafely yields null.
 */
package com.dranolia.maneno.domain.user;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class UnfollowUserUseCase extends UseCase<Integer, Boolean> {

    @Inject
    UnfollowUserUseCase() {

    }

    @Override
    protected Observable<Boolean> buildObservable(final Integer userId) {
        return checkUnfollowing(userId);
    }

    protected Observable<Boolean> checkUnfollowing(final Integer userId) {
        return ObservableHelper.fromCallable(() -> {
            Boolean result = null;
            Integer currentUserId = localDataSource.getSelectedId();
            if (currentUserId != null) {
                // Unlike BlockUserUseCase, no view callback is notified after the remote call;
                // only its result comes back from runSafely.
                result = runSafely(() -> {
                    return remoteSource.unfollowUser(currentUserId,userId);
                });
            }
            // Both branches produce a primitive, so the emitted value is true or false and never
            // null.
            return result != null ? result.booleanValue() : false;
        });
    }

}
