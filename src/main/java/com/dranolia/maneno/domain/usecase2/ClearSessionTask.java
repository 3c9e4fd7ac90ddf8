/*
 * Runs syncBooks, inherited from AbstractBookLoader, inside a callable handed to ObservableHelper.
 * It ignores its Void input and yields null once syncBooks returns.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.usecase.ObservableHelper;

import javax.inject.Inject;

import rx.Observable;

public class ClearSessionTask extends AbstractBookLoader<Void, Void> {

    @Inject
    ClearSessionTask() {
    }

    @Override
    protected Observable<Void> buildObservable(Void aVoid) {
        return ObservableHelper.fromCallable(() -> {
            syncBooks();
            return null;
        });
    }
}
