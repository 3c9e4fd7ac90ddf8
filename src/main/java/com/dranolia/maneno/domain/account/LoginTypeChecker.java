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
     * Result codes are -1 for an email taken, -2 for a username taken, and 1 for a name that is
     * free and reported available. Input containing "@" is checked as an email and anything else
     * as a username. Null is emitted for empty input, a null server reply, or a free name not
     * reported as available.
     */
    protected Observable<LoginTypeResult> checkLoginType(String email) {
        return ObservableHelper.fromCallable(() -> {
            if (ManenoUtils.isNotEmpty(email)) {
                Boolean result;
                if (email.contains("@")) {
                    //it is email
                    result = remoteSource.userExists(email);
                    if (result != null) {
                        if (result) {
                            //email is taken
                            return new LoginTypeResult(-1);
                        } else {
                            //check if its available
                            result = remoteSource.isUniloginUser(email);
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = remoteSource.userExists(email);
                    if (result != null) {
                        if (result) {
                            //username is taken
                            return new LoginTypeResult(-2);
                        } else {
                            //check if its available
                            result = remoteSource.isUniloginUser(email);
                        }
                    } else {
                        result = null;
                    }
                }
                if (result != null && result) {
                    //if email or username is not taken then must be new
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
