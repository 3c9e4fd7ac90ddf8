/*
 * Adapts blocking code into RxJava 1 Observables: one-shot callables, emitter callbacks and
 * callables repeated on a timer. In all three, an exception thrown by the wrapped code reaches the
 * subscriber as onError instead of escaping to the caller.
 */
package com.dranolia.maneno.domain.usecase;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;

public class ObservableHelper {


    public static <R> Observable<R> fromCallable(final ResultCallable<R> callable) {
        return Observable.create(subscriber -> {
            try {
                subscriber.onNext(callable.call());
                subscriber.onCompleted();

            } catch (Throwable throwable) {
                subscriber.onError(throwable);
            }
        });
    }

    /**
     * With sendComplete false the emitter must end the stream itself; if it never calls
     * onCompleted or onError, subscribers keep waiting.
     */
    public static <R> Observable<R> fromEmitter(final boolean sendComplete, final SubscriberEmitter<R> emitter) {
        return Observable.create(subscriber -> {
            try {
                emitter.emit(subscriber);
                if (sendComplete) {
                    subscriber.onCompleted();
                }

            } catch (Throwable throwable) {
                subscriber.onError(throwable);
            }
        });
    }


    /**
     * Runs the callable at once (initial delay 0) and then every intervalMillisdelay milliseconds
     * on the computation scheduler, e.g. 500 gives calls at 0, 500 and 1000 ms; the first
     * exception ends the stream.
     */
    public static <R> Observable<R> fromCallablePeriodic(final int intervalMillisdelay, final ResultCallable<R> callable) {
        return Observable.interval(0, intervalMillisdelay, TimeUnit.MILLISECONDS).map(milliseconds -> {
            try {
                return callable.call();

            } catch (Throwable throwable) {
                throw Exceptions.propagate(throwable);
            }
        });
    }

    public interface ResultCallable<R> {
        R call() throws Exception;
    }

    public interface SubscriberEmitter<R> {
        void emit(Subscriber<? super R> subscriber) throws Exception;
    }

}
