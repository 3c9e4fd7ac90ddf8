/*
 * Supplies the RxJava Scheduler that callers run their work on.
 */
package com.dranolia.maneno.domain.observables;

import rx.Scheduler;

public interface ObservableProvider {

    Scheduler getObservable();
}
