/*
 * Takes a reminder id, passes it to localDataSource.deleteReminder and emits that call's boolean
 * result. A null id short-circuits to false without touching the data source.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class IdValidator extends UseCase<Integer, Boolean> {
    @Inject
    IdValidator() {}

    @Override protected Observable<Boolean> buildObservable(Integer parameter) {
        return isValidId(parameter);
    }

    protected Observable<Boolean> isValidId(Integer id) {
        return ObservableHelper.fromCallable(() -> id != null && localDataSource.deleteReminder(id));
    }
}
