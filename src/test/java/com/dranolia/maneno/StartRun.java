/*
 * A Robolectric test method that drives the app screen by screen. It starts a local StubServer and
 * points the app's API, Unilogin and ping settings at it through system properties. It then loops:
 * settle the main looper, print the screen, act on it, and follow the activity it starts. next
 * polls until a launch is queued, settle gives background work time to post, and print walks the
 * view tree collecting visible texts. The server is stopped in finally whatever the outcome.
 */
package com.dranolia.maneno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.onboarding.OnboardingActivity;
import com.dranolia.maneno.ui.start.StartActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Not a test: runs the app from StartActivity against the backend stand-in and prints each screen
 * it reaches with the texts shown. It does only what a person at the device would do: on the
 * onboarding it goes to the last page and presses the button, on the login screen it types the
 * user and password given (-Dmaneno.user, -Dmaneno.password) with "remember me" ticked. Runs only
 * when asked for with -Dmaneno.run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() throws Exception {
        // An assumption rather than an assertion: without the property, JUnit reports the test as
        // skipped, not failed.
        Assume.assumeTrue(System.getProperty("maneno.run") != null);
        String user = System.getProperty("maneno.user");
        String password = System.getProperty("maneno.password");
        // The data directory defaults to stubs/server/data. The URLs are read back from the server
        // after start rather than built here.
        StubServer server = new StubServer(new File(System.getProperty("maneno.data", "stubs/server/data"))).start(0);
        // Set before any activity is built, so anything the app reads at startup already sees
        // these values.
        System.setProperty("maneno.api.url", server.apiUrl());
        System.setProperty("maneno.unilogin.url", server.uniloginUrl());
        // A ping command already given on the command line is left as it is.
        if (System.getProperty("maneno.ping.command") == null) {
            // The app's reachability check asks the stand-in rather than an outside host.
            System.setProperty("maneno.ping.command", "curl -s -o /dev/null " + server.apiUrl());
        }
        try {
            Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
            // At most ten screens are visited, and the loop also ends when next finds no started
            // activity.
            for (int step = 0; step < 10 && screen != null; step++) {
                settle();
                print(screen);
                if (screen instanceof OnboardingActivity) {
                    ViewPager pager = screen.findViewById(R.id.viewPager);
                    // getCount() - 1 is the last page index. The settle call lets the page change
                    // take effect before the click.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                    settle();
                    screen.findViewById(R.id.gotItButton).performClick();
                } else if (screen instanceof LoginActivity && user != null) {
                    ((EditText) screen.findViewById(R.id.usernameEditText)).setText(user);
                    ((EditText) screen.findViewById(R.id.passwordEditText)).setText(password != null ? password : "");
                    ((CheckBox) screen.findViewById(R.id.rememberMeCheckBox)).setChecked(true);
                    // The password falls back to empty when only the user is given. Without a
                    // user, the login screen falls through to the break below.
                    screen.findViewById(R.id.loginButton).performClick();
                } else if (!(screen instanceof StartActivity)) {
                    // Any screen that is neither handled above nor StartActivity ends the walk.
                    // StartActivity gets no action and only waits for the activity it launches.
                    break;
                }
                screen = next(screen);
            }
        } finally {
            server.stop();
        }
    }

    /** The screen the given one starts, once the background work has run; null if none. */
    private static Activity next(Activity screen) throws Exception {
        // Polls for up to 200 settles of about one second each (20 × 50 ms of sleep), so a screen
        // has roughly 200 s to start its successor. Peeking leaves the intent queued.
        for (int i = 0; i < 200 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            settle();
        }
        // Unlike the peek above, this removes the intent from the shadow's queue.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Twenty rounds of a 50 ms sleep followed by draining the main looper give background threads
     * time to post their results, about one second in all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== Screen: " + screen.getClass().getSimpleName());
        if (screen instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                System.out.println("   section: " + fragment.getClass().getSimpleName());
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped together with all its children, even children that are
        // themselves set visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and only getText is read, so hints are never collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the texts print in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
