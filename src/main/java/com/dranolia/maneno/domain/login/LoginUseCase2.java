/*
 * Logs a user in by asking the remote source for a login status and, for a user not yet known
 * there, fetching and storing their authentication details. buildObservable wraps the whole flow
 * in ObservableHelper.fromCallable, so no remote or local call happens until the callable runs.
 * remoteSource and localDataSource come from the UseCase base. userRepository is declared on this
 * class and is set by LoginUseCaseMembersInjector or LoginUseCaseFactory after construction, so it
 * must be injected before the callable runs.
 */
package com.dranolia.maneno.domain.login;

import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

    /**
     * Use case to log a user in
     */

    public class LoginUseCase2 extends UseCase<LoginUseCase2.LoginParams, LoginUseCase2.LoginResult> {

        @Override
        protected Observable<LoginUseCase2.LoginResult> buildObservable(final LoginParams params) {
            return ObservableHelper.fromCallable(() -> {
                    int loginStatus = remoteSource.getLoginStatus(params.username, params.password);

                    // Only statuses 1 and -1 go on. Any other value, for example 0, skips every
                    // lookup and write and ends with null.
                    if(loginStatus == 1 || loginStatus == -1)
                    {
                        //check whether user is has been already signed in

                        boolean isUserAlreadyLoggedIn = remoteSource.userExists(params.username);
                        // An existing user returns at once with the flag true and no user, so
                        // nothing is fetched or saved locally for them.
                        if (isUserAlreadyLoggedIn) {
                            return new LoginUseCase2.LoginResult(true, null);

                        }

                        //get User Info from Unilogin
                        AuthenticationResult authenticationResult = remoteSource.getUniloginAuthentication(params.username);
                        // A null result and a result without a user both fall through to the null
                        // return.
                        if (authenticationResult != null && authenticationResult.getUser()!= null)
                        {
                            User user = authenticationResult.getUser();

                            // The typed password and the flag are set on the fetched user before
                            // it is stored or returned.
                            user.setPassword(params.password);
                            user.setIsUniloginUser(true);
                            //Saving name and email
                            userRepository.put(user.getName(), user.getEmail());
                            //save authentication details
                            localDataSource.updateAuthentication(authenticationResult);
                            return new LoginUseCase2.LoginResult(false, user);
                        }
                    }

                    return null;
            });

        }
        /**
         * Package-private so LoginUseCaseMembersInjector, in the same package, can assign it
         * directly.
         */
        @Inject
        SettingsWriter userRepository;

        @Inject
        public LoginUseCase2() {
        }

        public static class LoginParams {
            private final String username;
            private final String password;

            public LoginParams(String username, String password) {
                this.username = username;
                this.password = password;
            }
        }

        /**
         * The flag is true only on the existing-user path, where user is null. The new-user path
         * sets it false and carries the stored user.
         */
        public static class LoginResult {
            public final boolean isUniloginUser;
            public final User user;

            public LoginResult(boolean isUniloginUser, User user) {
                this.isUniloginUser = isUniloginUser;
                this.user = user;
            }
        }
    }
