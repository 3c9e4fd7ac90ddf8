package com.dranolia.maneno.ui.library;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.start.StartActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** Test support for the book jobs: the backend stand-in, a remembered login as anna, waiting. */
public class AppSession {

    public final StubServer server;

    public AppSession() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        System.setProperty("maneno.unilogin.url", server.uniloginUrl());
    }

    public void stop() {
        System.clearProperty("maneno.api.url");
        System.clearProperty("maneno.unilogin.url");
        server.stop();
    }

    /** Starts the app as Android does, then logs in as anna with "remember me" ticked. */
    public AppSession logIn() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        shadowOf(start).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("anna");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("anna123");
        ((CheckBox) login.findViewById(R.id.rememberMeCheckBox)).setChecked(true);
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
        return this;
    }

    /** The main screen with the library chosen in its menu, once the library shows its shelves. */
    public static MainActivity openLibrary() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView menu = main.findViewById(R.id.navigationView);
        main.onNavigationItemSelected(menu.getMenu().findItem(R.id.nav_library_fragment));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContentFrame) instanceof LibraryFragment);
        RecyclerView list = main.findViewById(R.id.libraryRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Starts the activity of the intent that the given screen started last. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        return start(from, type).get();
    }

    /** As follow, keeping the controller that moves the activity through its life. */
    public static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Lets the background work and the main looper (its clock too) run until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }
}
