/*
 * Emits the list from the inherited getSchools, which is called inside the callable handed to
 * ObservableHelper.fromCallable; the Void argument is ignored.
 */
package com.dranolia.maneno.domain.login;

import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads a list of schools
 */

public class SchoolsUseCase extends UseCase<Void, List<School>> {

    @Inject
    SchoolsUseCase() {}

    @Override
    protected Observable<List<School>> buildObservable(Void success) {
        return ObservableHelper.fromCallable(() -> getSchools());
    }
}
