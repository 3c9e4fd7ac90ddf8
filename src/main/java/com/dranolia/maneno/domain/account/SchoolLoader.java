/*
 * Emits the school attached to the locally stored current user, or null when there is no current
 * user, without any remote call; ReadingProgressLoader is one place that attaches a school before
 * saving the signed-in user.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class SchoolLoader extends UseCase<Void, School> {

    @Inject
    SchoolLoader() {
    }

    @Override
    protected Observable<School> buildObservable(Void nothing) {
        return ObservableHelper.fromCallable(() -> {
            User currentUser = localDataSource.getCurrentUser();
            if (currentUser != null) {
                return currentUser.getSchool();
            }
            return null;
        });
    }

}
