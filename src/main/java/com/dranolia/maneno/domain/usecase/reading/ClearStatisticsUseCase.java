/*
 * Sends every stored reading statistic through the shared, locked sync in StatisticsSyncUseCase
 * and emits a single null once that sync returns; no uuid filter is applied.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.usecase.ObservableHelper;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class ClearStatisticsUseCase extends StatisticsSyncUseCase<Void, Void> {

    @Inject
    public ClearStatisticsUseCase(){}

    @Override
    protected Observable<Void> buildObservable(Void ignored) {
        return ObservableHelper.fromCallable(new ObservableHelper.ResultCallable<Void>() {
            @Override
            public Void call() throws Exception {
                syncAllStatistics();
                return null;
            }
        });
    }
}
