package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.f_2;

public class IdValidator extends UseCase<Integer, Boolean> {
    @Inject
    IdValidator() {}

    @Override protected f_2<Boolean> execute(Integer parameter) {
        return isValidId(parameter);
    }

    /**
     * A null id yields false at once, without consulting localDataSource.
     */
    protected f_2<Boolean> isValidId(Integer id) {
        return ObservableHelper.fromCallable(() -> id != null && localDataSource.isValidId(id));
    }
}
