/*
 * Fetches both the following and the followers lists of the selected user and emits them together
 * as a UserListsPair; it emits null when no user is selected or when runSafely yields null.
 */
package com.dranolia.maneno.domain.user;

import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FetchUserListsUseCase extends UseCase<Void, FetchUserListsUseCase.UserListsPair> {

    @Inject
    FetchUserListsUseCase() {

    }

    @Override
    protected Observable<UserListsPair> buildObservable(final Void nothing) {
        return ObservableHelper.fromCallable(() -> {
            Integer currentUserId = localDataSource.getSelectedId();
            UserListsPair lists = null;
            if (currentUserId != null) {
                // Both fetches run inside one runSafely call, fetchFollowing first because Java
                // evaluates arguments left to right, so a pair is constructed only after both
                // calls have returned.
                lists = runSafely(() -> new UserListsPair(remoteSource.fetchFollowing(currentUserId), remoteSource.fetchFollowers(currentUserId)));
            }
            return lists;
        });
    }

    //pair of the current user's following and followers lists, in that order
    public static class UserListsPair {
        /**
         * Returned by getFirstList; the list fetchFollowing produced.
         */
        private List<BaseUser> firstList;
        /**
         * Returned by getSecondList; the list fetchFollowers produced.
         */
        private List<BaseUser> secondList;

        public UserListsPair(List<BaseUser> firstList, List<BaseUser> secondList) {
            this.firstList = firstList;
            this.secondList = secondList;
        }

        public List<BaseUser> getFirstList() {
            return firstList;
        }

        public List<BaseUser> getSecondList() {
            return secondList;
        }
    }
}
