/*
 * Base Rx subscriber that ignores completion and logs any error as a warning, so subclasses only
 * supply onNext.
 */
package com.dranolia.maneno.reminders;

import com.dranolia.maneno.domain.logging.Logger;

import rx.Subscriber;

public abstract class ErrorHandlingSubscriber<T> extends Subscriber<T> {

    private final Logger errorHandler;

    public ErrorHandlingSubscriber(Logger errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCompleted() {
        // nothing to do on completion
    }

    @Override
    public void onError(Throwable e) {
        errorHandler.logWarning(e);
    }
}
