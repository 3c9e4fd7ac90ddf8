package com.dranolia.maneno.domain.user;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class BlockUserUseCase extends UseCase<Integer, Boolean> {

    @Inject
    BlockUserUseCase() {

    }

    @Override
    protected Observable<Boolean> buildObservable(final Integer userId) {
        return checkBlocked(userId);
    }

    protected Observable<Boolean> checkBlocked(final Integer userId) {
        return ObservableHelper.fromCallable(() -> {
            Boolean result = null;
            Integer currentUserId = localDataSource.getSelectedId();
            // Skipped without a current user, so false is emitted and viewCallbacks is not notified.
            if (currentUserId != null) {
                result = runSafely(() -> {
                    // viewCallbacks is notified after blockUser returns, whatever its result, but not if
                    // blockUser throws.
                    Boolean blocked = remoteSource.blockUser(currentUserId,userId);
                    //let the viewCallbacks know its user lists changed
                    viewCallbacks.onRefresh();
                    return blocked;
                });
            }
            // A null result maps to false.
            return result != null ? result.booleanValue() : false;
        });
    }

}
