/*
 * Asks the remote source to mute the given user on behalf of the selected user and emits the
 * resulting flag, emitting false when no user is selected or when runSafely yields null.
 */
package com.dranolia.maneno.domain.user;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class MuteUserUseCase extends UseCase<Integer, Boolean> {

    @Inject
    MuteUserUseCase() {

    }

    @Override
    protected Observable<Boolean> buildObservable(final Integer userId) {
        return checkMuted(userId);
    }

    protected Observable<Boolean> checkMuted(final Integer userId) {
        return ObservableHelper.fromCallable(() -> {
            Boolean result = null;
            Integer currentUserId = localDataSource.getSelectedId();
            if (currentUserId != null) {
                // The selected user's id goes first and the target's second, the same argument
                // order that followUser and blockUser use in the sibling use cases.
                result = runSafely(() -> remoteSource.muteUser(currentUserId, userId));
            }
            return result != null ? result.booleanValue() : false;
        });
    }

}
