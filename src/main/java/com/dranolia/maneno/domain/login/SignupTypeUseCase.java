/*
 * Emits the signup type from the remote source's app settings. The callable calls getSignupType on
 * whatever getAppSettings returns, so a null settings object raises NullPointerException.
 */
package com.dranolia.maneno.domain.login;

import com.dranolia.maneno.domain.model.PrivateUserSignupType;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class SignupTypeUseCase extends UseCase<Void, PrivateUserSignupType> {

    @Inject
    public SignupTypeUseCase() {}

    @Override
    protected Observable<PrivateUserSignupType> buildObservable(Void params)  {
        return ObservableHelper.fromCallable(() -> remoteSource.getAppSettings().getSignupType());
    }

}
