/*
 * Sends a signup email through the remote source. buildObservable defers
 * remoteSource.sendSignupEmail with the email, name and user type from Params and emits whatever
 * result that call returns.
 */
package com.dranolia.maneno.domain.login;

import com.dranolia.maneno.domain.model.SendSignupEmailResult;
import com.dranolia.maneno.domain.model.SignupUserType;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class SendSignupEmailUseCase extends UseCase<SendSignupEmailUseCase.Params, SendSignupEmailResult> {


    @Override
    protected Observable<SendSignupEmailResult> buildObservable(final Params params) {
        // No check on the parameters here, so nulls are passed to the remote call unchanged.
        return ObservableHelper.fromCallable(() -> remoteSource.sendSignupEmail(params.email, params.name, params.userType));

    }

    @Inject
    public SendSignupEmailUseCase() {
    }

    /**
     * The fields are private, but the enclosing class can still read them, and it is their only
     * reader.
     */
    public static class Params {
        private final String email;
        private final String name;
        private final SignupUserType userType;

        public Params(String email, String name, SignupUserType userType) {
            this.email = email;
            this.name = name;
            this.userType = userType;
        }
    }
}
