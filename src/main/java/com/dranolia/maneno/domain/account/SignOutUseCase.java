package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCase;

import javax.inject.Inject;

import rx.f_2;

public class SignOutUseCase extends UseCase<Void, Void> {

    @Inject
    ClearStatisticsUseCase eventBusProvider;

    @Inject
    SignOutUseCase() {
    }

    @Override
    protected f_2<Void> buildObservable(Void nothing) {
        // Subscribes the statistics-clearing use case with a subscriber that reports errors to the
        // error handler, then emits null.
        return ObservableHelper.fromCallable( () -> {
            eventBusProvider.execute().b(new ErrorCallbackSubscriber(errorHandler));
            return null;
        });
    }
}
