/*
 * Passes the page index and offset from Params to remoteSource.rateBook inside a callable handed
 * to ObservableHelper, and yields null afterwards.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class SetPositionTask extends UseCase<SetPositionTask.Params, Void> {

    @Inject
    SetPositionTask() {
    }

    @Override
    protected Observable<Void> buildObservable(Params params) {
        return ObservableHelper.fromCallable(() -> {
            // A null params throws a NullPointerException inside the callable. Null Integer fields
            // are passed through to rateBook as they are.
            remoteSource.rateBook(params.pageIndex, params.offset);
            return null;
        });
    }

    /**
     * The fields are final and private, and only the enclosing task reads them.
     */
    public static class Params {
        private final Integer pageIndex;
        private final Integer offset;

        public Params(Integer pageIndex, Integer offset) {
            this.pageIndex = pageIndex;
            this.offset = offset;
        }
    }
}
