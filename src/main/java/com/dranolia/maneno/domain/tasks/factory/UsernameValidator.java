/*
 * Accepts a username only if it passes isNotEmpty, has at most fifteen characters and
 * remoteSource.activatePromoCode returns true for it. A 16-character name fails before any remote
 * call.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import javax.inject.Inject;

import rx.Observable;

public class UsernameValidator extends UseCase<String, Boolean> {
    @Inject
    UsernameValidator() {}

    @Override protected Observable<Boolean> buildObservable(String parameter) {
        return isValidUsername(parameter);
    }


    protected Observable<Boolean> isValidUsername(String username) {
        return ObservableHelper.fromCallable(() -> ManenoUtils.isNotEmpty(username) && username.length() <= 15 && remoteSource.activatePromoCode(username));
    }
}
