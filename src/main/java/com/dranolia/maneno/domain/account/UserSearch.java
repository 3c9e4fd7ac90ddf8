/*
 * Searches users through the remote source by name, active flag, school id and e-mail. It emits
 * the remote list, or null when no narrowing criterion is given.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserSearch extends UseCase<UserSearch.UserSearchParams, List<BaseUser>> {


    @Inject
    UserSearch() {
    }

    @Override
    protected Observable<List<BaseUser>> buildObservable(UserSearchParams params) {
        return ObservableHelper.fromCallable( () -> {
            // An empty name becomes null on the params object itself, so the caller's params
            // change too and the remote call never receives an empty name; params must not be
            // null.
            if (params.name != null && params.name.length() == 0) {
                params.name = null;
            }
            // The active flag alone does not trigger a search: with only it set, null is emitted.
            if (ManenoUtils.isNotEmpty(params.name)
                    || params.schoolId != null || ManenoUtils.isNotEmpty(params.email)) {
                return remoteSource.searchUsers(params.name, params.active, params.schoolId, params.email);
            }

            return null;
        });
    }

    public static class UserSearchParams {
        private String name;
        private Boolean active;
        private Integer schoolId;
        private String email;

        public UserSearchParams(String name, Boolean active, Integer schoolId, String email) {
            this.name = name;
            this.active = active;
            this.schoolId = schoolId;
            this.email = email;
        }
    }
}
