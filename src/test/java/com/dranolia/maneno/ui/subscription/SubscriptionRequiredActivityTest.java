package com.dranolia.maneno.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.login.LoginActivity;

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
        System.clearProperty("maneno.api.url");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void getSubscriptionOpensThePaymentPageAndCloses() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("anna");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("anna123");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(login::isFinishing);

        SubscriptionRequiredActivity screen = Robolectric.buildActivity(SubscriptionRequiredActivity.class,
                SubscriptionRequiredActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        assertEquals(screen.getString(R.string.subscription_required_title_welcome),
                ((TextView) screen.findViewById(R.id.titleTextView)).getText().toString());
        screen.findViewById(R.id.getSubscriptionButton).performClick();
        waitFor(screen::isFinishing);

        // Anna has not paid in the stand-in, which hands out its payment page for her.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.apiUrl() + "payment/register?userId=1", page.getDataString());
    }
}
