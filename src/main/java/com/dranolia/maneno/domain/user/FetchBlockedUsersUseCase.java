/*
 * Fetches the users the selected user has blocked; when no user is selected, or when runSafely
 * yields null, the observable emits null rather than an empty list.
 */
package com.dranolia.maneno.domain.user;

import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FetchBlockedUsersUseCase extends UseCase<Void, List<BaseUser>> {

    @Inject
    FetchBlockedUsersUseCase() {

    }

    @Override
    protected Observable<List<BaseUser>> buildObservable(final Void nothing) {
        return ObservableHelper.fromCallable(() -> {
            List<BaseUser> result = null;
            Integer currentUserId = localDataSource.getSelectedId();
            if (currentUserId != null) {
                result = runSafely(() -> remoteSource.fetchBlockedUsers(currentUserId));
            }
            return result;
        });
    }

}
