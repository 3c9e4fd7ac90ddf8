/*
 * Hands out the Android main-thread scheduler; AppModule binds this class as the
 * ObservableProvider, so code asking for that interface gets a scheduler that runs work on the
 * main thread.
 */
package com.dranolia.maneno.threading;

import com.dranolia.maneno.domain.observables.ObservableProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Provides the Android main thread scheduler.
 */
@Singleton
public class RxSchedulerProvider implements ObservableProvider {
    @Inject
    public RxSchedulerProvider() {
    }

    @Override
    public Scheduler getObservable() {
        return AndroidSchedulers.mainThread();
    }
}
