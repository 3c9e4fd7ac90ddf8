/*
 * Runs the subscription-required screen against a StubServer serving the files under
 * stubs/server/data, after a real login as anna through LoginActivity. Each test starts its own
 * server and hands its address to the app through the maneno.api.url system property before any
 * activity is built. Results do not arrive within a click, so every step waits with waitFor. One
 * test follows the get-subscription button to the payment page. The other logs out through the
 * presenter and checks that the stored user id and the remembered login are gone.
 */
package com.dranolia.maneno.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.start.StartActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The subscription-required screen of a logged-in reader, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRequiredActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps this test's server address from reaching later tests in the
        // same process.
        System.clearProperty("maneno.api.url");
    }

    /**
     * Polls up to 1500 times with 25 ms sleeps, about 37.5 seconds in all, idling the main looper
     * each round so that callbacks posted to it run. The last assertion fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Whether the app's local store still holds a logged-in user's id, which its logout deletes. */
    private static boolean storedUserId() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("maneno.db");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT value FROM app_data WHERE key = ? AND value IS NOT NULL", new String[]{"current_user_id"})) {
            return row.moveToFirst();
        } catch (RuntimeException e) {
            // A database that cannot be opened or queried yet counts as still holding the id, so
            // waitFor(() -> !storedUserId()) keeps waiting instead of passing early.
            return true;
        }
    }

    @Test
    public void getSubscriptionOpensThePaymentPageAndCloses() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("anna");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("anna123");
        login.findViewById(R.id.loginButton).performClick();
        // The login screen finishing is taken as the sign that login went through before the
        // subscription screen is opened.
        waitFor(login::isFinishing);

        // With true the screen shows the welcome title asserted next; the logout test passes
        // false.
        SubscriptionRequiredActivity screen = Robolectric.buildActivity(SubscriptionRequiredActivity.class,
                SubscriptionRequiredActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        assertEquals(screen.getString(R.string.subscription_required_title_welcome),
                ((TextView) screen.findViewById(R.id.titleTextView)).getText().toString());
        screen.findViewById(R.id.getSubscriptionButton).performClick();
        waitFor(screen::isFinishing);

        // Anna has not paid in the stand-in, which hands out its payment page for her.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The expected address is apiUrl() with the path appended directly, so it matches only if
        // apiUrl() ends with a slash.
        assertEquals(server.apiUrl() + "payment/register?userId=1", page.getDataString());
    }

    @Test
    public void logoutFromTheScreenForgetsTheRememberedUser() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        // She has been through the onboarding, so a signed-out start opens the login screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("show_onboarding_screen", false).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("anna");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("anna123");
        ((CheckBox) login.findViewById(R.id.rememberMeCheckBox)).setChecked(true);
        // The login is made with remember me ticked, so it leaves a remembered user for the logout
        // to remove.
        login.findViewById(R.id.loginButton).performClick();
        waitFor(login::isFinishing);

        SubscriptionRequiredActivity screen = Robolectric.buildActivity(SubscriptionRequiredActivity.class,
                SubscriptionRequiredActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // The screen has no logout control; its presenter logs out as an expired session does.
        screen.presenter.logout();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Removal of the stored id gets its own wait rather than being assumed done once the login
        // screen was started.
        waitFor(() -> !storedUserId());

        // The next start no longer finds a remembered user.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity finishes after choosing where to go; with onboarding already done and no
        // remembered user, the expected choice is LoginActivity.
        waitFor(start::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
