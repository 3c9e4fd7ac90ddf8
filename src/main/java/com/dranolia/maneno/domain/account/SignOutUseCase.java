package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCase;

import javax.inject.Inject;

import rx.Observable;

public class SignOutUseCase extends UseCase<Void, Void> {

    @Inject
    ClearStatisticsUseCase eventBusProvider;

    @Inject
    SignOutUseCase() {
    }

    @Override
    protected Observable<Void> buildObservable(Void nothing) {
        // Subscribes the statistics-clearing use case with a subscriber that reports errors to the
        // logger, then emits null.
        return ObservableHelper.fromCallable( () -> {
            eventBusProvider.execute().subscribe(new ErrorCallbackSubscriber(logger));
            return null;
        });
    }
}
