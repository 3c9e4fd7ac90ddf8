/*
 * A subscriber that ignores values and completion and only logs errors as warnings through the
 * given Logger, doing nothing at all when that Logger is null.
 */
package com.dranolia.maneno.domain.usecase;

import com.dranolia.maneno.domain.logging.Logger;

import rx.Subscriber;

public class ErrorCallbackSubscriber<T> extends Subscriber<T> {

    private Logger errorHandler;

    public ErrorCallbackSubscriber(Logger errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (errorHandler != null) {
            errorHandler.logWarning(e);
        }
    }

    @Override
    public void onNext(T object) {

    }
}
