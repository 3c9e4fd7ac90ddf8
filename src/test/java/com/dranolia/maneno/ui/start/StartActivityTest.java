/*
 * Launches StartActivity under Robolectric and checks which screen it starts next, depending on
 * the stored show_onboarding_screen preference. Before each test a local server is started and its
 * URL published as the maneno.api.url system property, because the start needs the server's
 * reference lists. After each test the property is cleared and the server stopped.
 */
package com.dranolia.maneno.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.onboarding.OnboardingActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** A new install goes to the onboarding, or to login once the stored flag says it was seen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The start also caches the reference lists; they come from the stand-in.
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so no later test reads the address of a stopped server.
        System.clearProperty("maneno.api.url");
        server.stop();
    }

    @Test
    public void newInstallOpensOnboarding() throws InterruptedException {
        Intent next = startAndWaitForNextScreen();

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void seenOnboardingOpensLogin() throws InterruptedException {
        // commit writes synchronously, so the flag is in place before the activity starts reading
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("show_onboarding_screen", false).commit();

        Intent next = startAndWaitForNextScreen();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Runs StartActivity until its background check has chosen the next screen. */
    static Intent startAndWaitForNextScreen() throws InterruptedException {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        // Polls up to 1000 times at 50 ms, about 50 seconds, idling the main looper on each pass
        // so that work posted back from the background check runs.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // The intent the activity started before finishing; its component names the next screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
