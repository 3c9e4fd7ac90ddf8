package com.dranolia.maneno.notifications;

import static com.dranolia.maneno.ui.profile.SocialScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.profile.SocialScreens;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push token: made at start, saved by the instance-id service, registered at login. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    @Test
    public void theTokenMadeAtStartIsSavedAndRegisteredAtLogin() throws Exception {
        // Robolectric does not create the manifest's providers by itself: this is the process start.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dranolia.maneno.firebaseinitprovider");
        // The provider's start must have queued exactly this intent, and it is handed to the
        // service unchanged.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals("com.google.firebase.INSTANCE_ID_EVENT", started.getAction());
        ManenoFirebaseInstanceIdService service = Robolectric.buildService(ManenoFirebaseInstanceIdService.class, started)
                .create().startCommand(0, 1).get();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token expected is the one FirebaseInstanceId reports, read in the test itself.
        waitFor(() -> token.equals(service.sessionStore.getToken()));
        assertEquals(token, service.sessionStore.getToken());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("anna");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("anna123");
        // The click starts the login. pushToken(1) stays null until registration reaches the
        // server.
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> app.server.pushToken(1) != null);

        assertEquals(token, app.server.pushToken(1));
    }
}
