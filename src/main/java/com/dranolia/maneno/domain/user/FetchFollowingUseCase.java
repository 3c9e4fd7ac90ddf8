/*
 * Emits the users the selected user follows, passing localDataSource.getSelectedId straight to
 * remoteSource.fetchFollowing without the null check or runSafely wrapper that
 * FetchUserListsUseCase applies.
 */
package com.dranolia.maneno.domain.user;

import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FetchFollowingUseCase extends UseCase<Void, List<BaseUser>> {

    @Inject
    FetchFollowingUseCase() {

    }

    @Override
    protected Observable<List<BaseUser>> buildObservable(final Void nothing) {
        return ObservableHelper.fromCallable(() ->
                remoteSource.fetchFollowing(localDataSource.getSelectedId())
        );
    }

}
