/*
 * Use case whose observable, built through ObservableHelper.fromCallable, turns off the sync flag
 * in the inherited localDataSource and emits null, since its result type is Void.
 */
package com.dranolia.maneno.domain.sync;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class ClearLoginFlagTask extends UseCase<Void, Void> {
    @Inject
    ClearLoginFlagTask() {
    }

    @Override
    protected Observable<Void> buildObservable(Void params) {
        return ObservableHelper.fromCallable(() -> {
            localDataSource.setSyncEnabled(false);
            return null;
        });
    }
}
