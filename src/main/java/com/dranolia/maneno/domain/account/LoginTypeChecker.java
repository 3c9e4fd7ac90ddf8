package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import javax.inject.Inject;

import rx.Observable;

public class LoginTypeChecker extends UseCase<String, LoginTypeChecker.LoginTypeResult> {

    @Override
    protected Observable<LoginTypeResult> buildObservable(String data) {
        return checkLoginType(data);
    }

    @Inject
    LoginTypeChecker() {

    }

    /**
     * Forgot password. Result codes are -1 for an e-mail and -2 for a username of a UNI-Login
     * account, whose password UNI-Login keeps, and 1 when the reset mail was sent. Input containing
     * "@" is reset by e-mail and anything else by username. Null is emitted for empty input, a null
     * server reply, or an account the server does not know.
     */
    protected Observable<LoginTypeResult> checkLoginType(String email) {
        return ObservableHelper.fromCallable(() -> {
            if (ManenoUtils.isNotEmpty(email)) {
                Boolean result;
                if (email.contains("@")) {
                    //it is email
                    result = remoteSource.isUniloginUser(email);
                    if (result != null) {
                        if (result) {
                            //a UNI-Login e-mail
                            return new LoginTypeResult(-1);
                        } else {
                            //send the reset mail
                            result = remoteSource.resetPasswordForEmail(email);
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = remoteSource.isUniloginUser(email);
                    if (result != null) {
                        if (result) {
                            //a UNI-Login username
                            return new LoginTypeResult(-2);
                        } else {
                            //send the reset mail
                            result = remoteSource.resetPasswordForUsername(email);
                        }
                    } else {
                        result = null;
                    }
                }
                if (result != null && result) {
                    //the reset mail went out
                    return new LoginTypeResult(1);
                }
            }
            return null;
        });
    }

    public static class LoginTypeResult {
        private int type;

        public LoginTypeResult(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
