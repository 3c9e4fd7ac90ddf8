/*
 * Emits the Boolean that remoteSource.markAsRead returns for the given id. buildObservable
 * forwards the id to the protected checkUserExists, so a subclass overriding that method changes
 * what is emitted.
 */
package com.dranolia.maneno.domain.login;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class UserCheck extends UseCase<Integer, Boolean> {
    @Inject
     UserCheck() {}

    @Override
    protected Observable<Boolean> buildObservable(Integer hilightId) {
        return  checkUserExists(hilightId);
    }
    protected  Observable<Boolean> checkUserExists(Integer id){
        return ObservableHelper.fromCallable(() -> remoteSource.markAsRead(id));
    }

}
