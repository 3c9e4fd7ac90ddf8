package com.dranolia.maneno.domain.user;

import com.dranolia.maneno.domain.model.UsersList;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class FetchUsersUseCase extends UseCase<FetchUsersUseCase.FetchUsersParams, UsersList> {

    @Inject
    FetchUsersUseCase() {

    }

    @Override
    protected Observable<UsersList> buildObservable(final FetchUsersParams params) {
        return ObservableHelper.fromCallable(() -> {
            // A null userId is replaced by the current user id and written back into params, so a
            // reused params object keeps that id later.
            if (params.userId == null )
                params.userId = localDataSource.getSelectedId();
            // If there is no current user either, userId reaches fetchUsers as null.
            return runSafely(() -> remoteSource.fetchUsers(params.userId, params.pageSize, params.page));
        });
    }

    public static class FetchUsersParams {

        //page to load
        private Integer page;
        //number of items per page for pagination
        private Integer pageSize = 20; //default page size is 20
        //user whose list is fetched; the current user when null
        private Integer userId;

        public FetchUsersParams(Integer page) {
            this.page = page;
        }

        public FetchUsersParams(Integer page, Integer userId) {
            this.page = page;
            this.userId = userId;
        }

    }

}
