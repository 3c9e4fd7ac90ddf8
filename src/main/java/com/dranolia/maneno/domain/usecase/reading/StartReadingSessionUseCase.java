/*
 * Starts a new reading session: when the callable runs it builds a ReadingSession from
 * localDataSource.getSelectedId() and the given book id, stores it in the session store, then
 * calls start() on it.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.model.ReadingSession;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class StartReadingSessionUseCase extends UseCase<Integer, Void> {
    @Override
    protected Observable<Void> buildObservable(Integer bookId) {
        // Emits null once the session has been created; the book id is passed through unchanged,
        // null included.
        return beginSession(bookId);
    }

    @Inject
    public StartReadingSessionUseCase() {}

    protected Observable<Void> beginSession(final Integer bookId) {
        return ObservableHelper.fromCallable(new ObservableHelper.ResultCallable<Void>() {
            @Override
            public Void call() throws Exception {
                createSession(localDataSource.getSelectedId(), bookId);
                return null;
            }
        });
    }

    void createSession(Integer userId, Integer bookId) {
        ReadingSession session = new ReadingSession(userId, bookId);
        this.session.setSession(session);
        session.start();
    }
}
