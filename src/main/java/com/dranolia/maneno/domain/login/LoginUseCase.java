/*
 * Turns entered login data into a LoginResult holding a numeric status and a new-user flag.
 * buildObservable calls loginUser, which picks the unilogin or credential path. authenticate asks
 * remoteSource and saves the answer through localDataSource, and resolveLoginResult turns it into
 * a code via loginCode or failureCode. An IOException while the network is unreachable switches to
 * loginLocally, which compares password hashes made by resolveString. Codes 1 and 3 then register
 * the notification token and start two follow-up subscriptions. The inherited remoteSource,
 * localDataSource, viewCallbacks and logger must be injected first.
 */
package com.dranolia.maneno.domain.login;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.NotificationsToken;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.dragon.PreloadDragonImages;
import com.dranolia.maneno.domain.narration.PendingNarrationUploader;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

/**
 * Logs in a user remotely, or locally when the network is unreachable
 *
 */
public class LoginUseCase extends UseCase<LoginParams, LoginResult> {

    /**
     * Receives name and email whenever authenticate gets a user back, even if local storage then
     * fails, and in the unilogin fallback of loginUser.
     */
    @Inject SettingsWriter userStore;
    /**
     * Subscribed only after codes 1 and 3, with the same fixed preload parameters on every login.
     */
    @Inject PreloadDragonImages eventTracker;
    @Inject PendingNarrationUploader userSession;

    @Inject
    LoginUseCase() {}

    /**
     * Runs a reactive chain
     * @param user login data entered in the view
     * @return the login status
     */
    @Override
    protected Observable<LoginResult> buildObservable(LoginParams user){
        // The try below catches only IOException, so any other exception from the remote or local
        // sources, or from the success steps after it, propagates out of the callable instead of
        // becoming a status code.
        return ObservableHelper.fromCallable(()-> {
            String name = user.getUserName();
            String password = user.getPassword();
            boolean checkFlag = user.isRememberMe();
            // Status codes: 1 remote or local success, 3 remote success when the user's login
            // count is 1, 2 unilogin account obtained through getUniloginAuthentication, -1
            // credential or local password failure, -2 unilogin failure, -3 no locally stored
            // user, -4 I/O error while the network is reachable.
            int operationResult;
            try {
                // Unilogin users skip the remote isUniloginUser check. For everyone else, its
                // result decides which branch loginUser takes.
                boolean isUniloginUser = user.isUniloginUser() ? true: remoteSource.isUniloginUser(name);
                boolean byRegistration = user.isByRegistration();
                operationResult = loginUser(isUniloginUser, byRegistration, name, password, checkFlag);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                // Reached when either the unilogin lookup or loginUser throws IOException; the
                // stored user is checked only when the network is unreachable, otherwise the
                // result is -4 with no local check.
                if (!ManenoUtils.isNetworkReachable()) {
                    operationResult = loginLocally(name, password, checkFlag);
                } else {
                    operationResult = -4;
                }
            }
            boolean isFirstLogin = false;
            // Code 2 is not handled here, so the unilogin fallback path copies no authentication
            // data, registers no token, starts no follow-up job and leaves the new-user flag
            // false.
            if (operationResult == 1 || operationResult == 3) {
                //everything was ok, register the token
                remoteSource.setAuthenticationData(localDataSource.getAuthenticationData());
                if (localDataSource.getCurrentUser() != null) {
                    isFirstLogin = Constants.Theme.USER_TYPE_ID.equals(localDataSource.getCurrentUser().getUserTypeId());
                }
                registerFirebaseToken();
                // Both follow-up jobs get a subscriber bound to logger. The returned result
                // does not depend on their outcome.
                eventTracker.subscribe(new ErrorCallbackSubscriber(logger), new PreloadDragonImages.PreloadParams(true, false, null, true));
                userSession.subscribe(new ErrorCallbackSubscriber(logger));
            }
            return new LoginResult(operationResult, isFirstLogin);
        });
    }

    /**
     * A unilogin user with a non-empty password goes through getLoginStatus; anything else
     * authenticates by registration or credentials, and a null result maps to -1. Example:
     * isUniloginUser true with an empty password takes the else branch and logs in as a
     * non-unilogin user. In the unilogin path only status 1 or -1 continues; any other status, or
     * a fallback without a user, gives -2.
     */
    private int loginUser(Boolean isUniloginUser,
                          boolean byRegistration,
                          String userName,
                          String password, boolean rememberMe) throws IOException {
        if (isUniloginUser != null && isUniloginUser && ManenoUtils.isNotEmpty((Object) password)) {
            int r = remoteSource.getLoginStatus(userName,password);
            if(r==1 || r==-1){
                // An existing account logs in by token from the user name alone; otherwise the
                // unilogin authentication is fetched and saved with updateAuthentication rather
                // than storeAuthentication.
                if (remoteSource.userExists(userName)) {
                    AuthenticationResult au = authenticate(true, byRegistration, userName, password, rememberMe);
                    return resolveLoginResult(au, true);
                } else {
                    AuthenticationResult a2 = remoteSource.getUniloginAuthentication(userName);
                    if (a2 != null && a2.getUser() != null) {
                        a2.getUser().setPassword(password);
                        a2.getUser().setIsUniloginUser(true);
                        userStore.put(a2.getUser().getName(), a2.getUser().getEmail());
                        localDataSource.updateAuthentication(a2);
                        return 2;
                    }
                }
            }
            return -2;
        } else {
            AuthenticationResult au = authenticate(false, byRegistration, userName, password,rememberMe);
            return resolveLoginResult(au, false);
        }
    }

    /**
     * Unilogin takes priority over registration, which takes priority over name and password.
     * setFlags runs whenever the remote call returns. The result is non-null only when the answer
     * has a user and storeAuthentication returns true, so a remote success that cannot be stored
     * locally counts as a failure.
     */
    private AuthenticationResult authenticate(boolean isUniloginUser, boolean byRegistration,
                                              String userName, String password, boolean rememberMe) throws IOException{
        AuthenticationResult au;
        if(isUniloginUser){
            au = remoteSource.loginWithToken(userName);
        }else if(byRegistration){
            au = remoteSource.registerUser(userName);
        }
        else{
            au = remoteSource.loginWithCredentials(userName, password);
        }
        viewCallbacks.setFlags(au!=null, isUniloginUser);
        if(au!=null && au.getUser()!=null){
            au.getUser().setIsUniloginUser(isUniloginUser);
            au.getUser().setPasswordHash(resolveString(password, userName));
            au.getUser().setRememberMe(rememberMe);
            userStore.put(au.getUser().getName(), au.getUser().getEmail());
            if(localDataSource.storeAuthentication(au))return au;
        }
        return null;
    }

    private int resolveLoginResult(AuthenticationResult authResult, boolean isUniLoginUser){
        return authResult != null ? loginCode(authResult) : failureCode(isUniLoginUser);
    }

    /**
     * Example: a login count of 1 gives 3, while a count of 5 or null gives 1. getUser is non-null
     * here because authenticate returns only results that have a user.
     */
    private int loginCode(AuthenticationResult authResult){
        Integer logins = authResult.getUser().getNumberOfLogins();
        boolean initialCheck = logins!=null && logins==1;
        return initialCheck ?  3 : 1;
    }

    /**
     * Returns 1 when the resolveString hash of the entered password matches the stored hash, -1 on
     * a mismatch and -3 when no user is stored under that name. rememberMe is saved only when it
     * differs from the stored value.
     */
    private int loginLocally(String userName, String password, boolean rememberMe) {
        User user = localDataSource.getUser(userName);
        if (user != null) {
            String newpass = resolveString(password, userName);
            if (newpass.equals(user.getPasswordHash())) {
                if (rememberMe != user.isRememberMe()) {
                    user.setRememberMe(rememberMe);
                    localDataSource.saveUser(user);
                }
                return 1;
            }
            return failureCode(false);
        }
        return -3;
    }

    /**
     * Registers a firebase token for the user
     */
    private void registerFirebaseToken() {
        // Every exception is logged here, so token registration cannot change the login result; an
        // empty token skips the call, and a null or false reply only logs a warning.
        try{
            String token = localDataSource.getToken();
            if(ManenoUtils.isNotEmpty((Object) token)){
                Boolean success = remoteSource.registerNotifications(new NotificationsToken(token));
                if(success==null || !success){
                    logger.logWarning("Firebase token:["+ token + "] registration error!");
                }
            }
        }catch(Exception ex){
            logger.logException(ex);
        }
    }

    private int failureCode(boolean isUniLoginUser){
        return isUniLoginUser ? -2 : -1;
    }

}
