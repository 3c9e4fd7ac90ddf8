/*
 * Clears login state in a fixed sequence: the remote authentication data, then the session id and
 * book map of sessionStore, then all local data through clearAll; the observable emits null.
 */
package com.dranolia.maneno.domain.login;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.model.AuthenticationData;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Performs logout operation
 */

public class LogoutUseCase extends UseCase<Void, Void> {

    /**
     * Set by LogoutUseCase_MembersInjector separately from the base class's session member.
     */
    @Inject ReadingSessionStore sessionStore;

    @Inject
    LogoutUseCase() {}

    @Override
    protected Observable<Void> buildObservable(Void aVoid) {
        return ObservableHelper.fromCallable(() -> {
            remoteSource.setAuthenticationData((AuthenticationData) null);
            sessionStore.setSessionId(null);
            sessionStore.setBookMap(null);
            localDataSource.clearAll();
            return null;
        });
    }
}
