/*
 * Drives LoginUseCase with fakes for the remote API and the local store, and with a userStore that
 * records name-to-value pairs in written. The event tracker and the user session are built from
 * generated factories using Runnable::run and an immediate scheduler, so their work runs on the
 * calling thread before single() returns. setUp sets the defaults for the plain credential path:
 * isUniloginUser is false and the local store accepts the authentication. Each test then overrides
 * one answer and checks the status in LoginResult, along with the calls made on the fakes.
 */
package com.dranolia.maneno.domain.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.dragon.PreloadDragonImagesFactory;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.narration.PendingNarrationUploader;
import com.dranolia.maneno.domain.narration.PendingNarrationUploaderFactory;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.util.Constants;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.schedulers.Schedulers;

/** The status codes LoginUseCase gives for each login path. RxJava reads android.os.Build, hence Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginUseCaseTest {

    private final Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class);
    private final Fakes<LocalDataStore> local = Fakes.of(LocalDataStore.class);
    private final Fakes<Logger> logger = Fakes.of(Logger.class);
    private final Map<String, String> written = new HashMap<>();
    private LoginUseCase useCase;

    @Before
    public void setUp() {
        useCase = new LoginUseCase();
        Fakes.inject(useCase, remote.instance, local.instance, logger.instance);
        // The store is called with a key and a value, so the test can check what was kept under
        // the user's name.
        useCase.userStore = written::put;
        // The immediate scheduler keeps subscriptions on the test thread, so no result arrives
        // after the assertions run.
        ObservableProvider immediate = Schedulers::immediate;
        useCase.eventTracker = PreloadDragonImagesFactory.create(() -> Runnable::run, () -> immediate, () -> remote.instance,
                () -> local.instance, () -> Fakes.of(ReadingSessionStore.class).instance, () -> Fakes.of(FileStorage.class).instance,
                () -> Fakes.of(ViewCallbacks.class).instance, () -> logger.instance, Gson::new).get();
        // Built from the same dependency suppliers as the event tracker, so both share the remote,
        // local and logger fakes.
        useCase.userSession = (PendingNarrationUploader) PendingNarrationUploaderFactory.create(() -> Runnable::run, () -> immediate, () -> remote.instance,
                () -> local.instance, () -> Fakes.of(ReadingSessionStore.class).instance, () -> Fakes.of(FileStorage.class).instance,
                () -> Fakes.of(ViewCallbacks.class).instance, () -> logger.instance, Gson::new).get();
        // These defaults describe the credential path. The isUniloginUser tests override the first
        // one.
        remote.returns("isUniloginUser", false);
        local.returns("storeAuthentication", true);
    }

    /**
     * Both numbers are nullable Integer. The recovered account is given a null login count.
     */
    private static AuthenticationResult account(Integer logins, Integer userTypeId) {
        User user = new User();
        user.setName("Ida");
        user.setEmail("ida@example.org");
        user.setNumberOfLogins(logins);
        user.setUserTypeId(userTypeId);
        AuthenticationResult result = new AuthenticationResult();
        result.setUser(user);
        return result;
    }

    private LoginResult login(String name, String password) {
        // Every credential test passes this pair of flags. The passwordless test passes the
        // opposite pair.
        return useCase.buildObservable(new LoginParams(name, password, true, false)).toBlocking().single();
    }

    @Test
    public void firstLoginGivesStatus3AndStoresTheUser() {
        AuthenticationResult au = account(1, 2);
        // Answers only for this exact name and password, and null for any other pair.
        remote.on("loginWithCredentials", args -> "ida".equals(args[0]) && "secret".equals(args[1]) ? au : null);

        LoginResult result = login("ida", "secret");

        // A login count of 1 gives status 3, while a count of 7 in the next test gives status 1.
        assertEquals(Integer.valueOf(3), result.getStatus());
        // The user store is keyed by the user's display name and receives the email.
        assertEquals("ida@example.org", written.get("Ida"));
        assertTrue(au.getUser().isRememberMe());
        // The account is built without a password hash, so a non-null hash shows the use case set
        // one during login.
        assertNotNull(au.getUser().getPasswordHash());
        assertTrue(remote.calls.contains("setAuthenticationData"));
    }

    @Test
    public void laterLoginGivesStatus1() {
        remote.returns("loginWithCredentials", account(7, 2));

        assertEquals(Integer.valueOf(1), login("ida", "secret").getStatus());
    }

    @Test
    public void rejectedPasswordGivesMinus1AndNoFollowUp() {
        // No loginWithCredentials answer is configured here. The status is -1 and neither
        // follow-up call is made.
        assertEquals(Integer.valueOf(-1), login("ida", "wrong").getStatus());
        assertFalse(remote.calls.contains("setAuthenticationData"));
        assertFalse(remote.calls.contains("registerNotifications"));
    }

    @Test
    public void accountTheLocalStoreRefusesGivesMinus1() {
        remote.returns("loginWithCredentials", account(3, 2));
        // The server accepts the login but the local store refuses to keep it, and that alone
        // gives -1.
        local.returns("storeAuthentication", false);

        assertEquals(Integer.valueOf(-1), login("ida", "secret").getStatus());
    }

    @Test
    public void parentAccountIsReportedAsNewUser() {
        // The user type is Constants.Theme.USER_TYPE_ID and getCurrentUser returns that same user.
        // The status stays 1 but isNewUser becomes true.
        AuthenticationResult au = account(4, Constants.Theme.USER_TYPE_ID);
        remote.returns("loginWithCredentials", au);
        local.returns("getCurrentUser", au.getUser());

        LoginResult result = login("mum", "secret");

        assertEquals(Integer.valueOf(1), result.getStatus());
        assertTrue(result.isNewUser());
    }

    @Test
    public void passwordlessLoginAsksForATokenByUserName() {
        // registerUser answers only when it is asked by the user name.
        remote.on("registerUser", args -> "kid".equals(args[0]) ? account(2, 2) : null);

        LoginResult result = useCase.buildObservable(new LoginParams("kid", "", false, true)).toBlocking().single();

        assertEquals(Integer.valueOf(1), result.getStatus());
        // The passwordless path never calls loginWithCredentials.
        assertFalse(remote.calls.contains("loginWithCredentials"));
    }

    @Test
    public void unknownUniloginAccountIsRecoveredWithStatus2() {
        AuthenticationResult recovered = account(null, 2);
        // isUniloginUser is true, getLoginStatus is 1 and userExists is false. The use case then
        // fetches the account with getUniloginAuthentication.
        remote.returns("isUniloginUser", true).returns("getLoginStatus", 1).returns("userExists", false)
                .returns("getUniloginAuthentication", recovered);

        LoginResult result = login("uni01", "pw");

        assertEquals(Integer.valueOf(2), result.getStatus());
        // The typed password is copied onto the recovered user, the user is marked with the flag,
        // and the local authentication is updated.
        assertEquals("pw", recovered.getUser().getPassword());
        assertTrue(recovered.getUser().isUniloginUser());
        assertTrue(local.calls.contains("updateAuthentication"));
    }

    @Test
    public void uniloginRefusalGivesMinus2() {
        // A login status of 0 stops the path before getUniloginAuthentication and gives -2.
        remote.returns("isUniloginUser", true).returns("getLoginStatus", 0);

        assertEquals(Integer.valueOf(-2), login("uni01", "pw").getStatus());
        assertFalse(remote.calls.contains("getUniloginAuthentication"));
    }
}
