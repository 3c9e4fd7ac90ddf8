/*
 * Provides a JUnit rule and static helpers for Robolectric tests that run the app against a local
 * StubServer. A rule instance starts the server in before and stops it in after. The server's URLs
 * reach the app through system properties, which stop clears again. Most helpers build an
 * activity, act on it and then poll with waitFor or waitForAdvancingClock, which idle the main
 * looper while background threads do the network work. Screens the app starts are taken off the
 * shadow's started-activity queue and built by hand. call lets a test set up server state over
 * plain HTTP with a fresh token.
 */
package com.dranolia.maneno.ui.profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.library.LibraryFragment;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.start.StartActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** Test support for the jobs run against the backend stand-in: starting it, logging in, opening and following screens, waiting. */
public class SocialScreens extends ExternalResource {

    /**
     * Assigned anew each time startServer runs.
     */
    public StubServer server;

    /**
     * When true, before also runs StartActivity and waits until the reference lists are cached.
     */
    private final boolean cacheReferenceLists;

    /** Starts the stand-in and points the app at it (API, UNI-Login, reachability check). */
    public SocialScreens() throws Exception {
        this(false);
        // With this constructor the server runs from construction, and stop ends it.
        startServer();
    }

    private SocialScreens(boolean cacheReferenceLists) {
        this.cacheReferenceLists = cacheReferenceLists;
    }

    /**
     * As a test's rule ({@code @Rule public final SocialScreens app = SocialScreens.started();}): before each test
     * the stand-in as new SocialScreens() starts it, then StartActivity runs until the app has cached the
     * reference lists; after each test it stops.
     */
    public static SocialScreens started() {
        return new SocialScreens(true);
    }

    /** As a test's rule: before each test the stand-in as new SocialScreens() starts it; after each test it stops. */
    public static SocialScreens standIn() {
        return new SocialScreens(false);
    }

    @Override
    protected void before() throws Throwable {
        startServer();
        if (cacheReferenceLists) {
            // The start caches the reference lists (schools, countries, tags) as the app does.
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Waits for the start screen to finish, then for the help_video_types key, which is
            // taken as the marker that caching is done.
            waitFor(start::isFinishing);
            waitFor(() -> cached("help_video_types"));
        }
    }

    @Override
    protected void after() {
        stop();
    }

    private void startServer() throws Exception {
        // The data directory is a relative path, so it resolves against the working directory the
        // tests run in.
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        System.setProperty("maneno.unilogin.url", server.uniloginUrl());
        // The ping command is a silent curl of the server's API URL.
        System.setProperty("maneno.ping.command", "curl -s -o /dev/null " + server.apiUrl());
    }

    /** Whether the app's local store marks the list of the key as cached (a preload writes "0" while it runs). */
    public static boolean cached(String key) {
        // Reads the app's SQLite file directly. A missing file, a missing table or any query error
        // counts as not cached, so a caller that polls early simply sees false.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("maneno.db");
        if (!file.exists()) {
            return false;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT value FROM app_data WHERE key = ? AND value = ?", new String[]{key, "1"})) {
            return row.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void stop() {
        // Clearing the properties keeps later code from picking up the URLs of a stopped server.
        server.stop();
        System.clearProperty("maneno.api.url");
        System.clearProperty("maneno.unilogin.url");
        System.clearProperty("maneno.ping.command");
    }

    /** Starts the app as Android does (which loads the reference lists) and opens the login screen. */
    public static LoginActivity start() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity goes on to another screen. That intent is popped off the queue without
        // being started, and the login screen is built fresh instead.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Starts the app and logs in with "remember me" ticked; returns the login screen once it started the next one. */
    public static LoginActivity logInRemembered(String user, String password) throws InterruptedException {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(user);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) login.findViewById(R.id.rememberMeCheckBox)).setChecked(true);
        login.findViewById(R.id.loginButton).performClick();
        // Returns as soon as the login screen has started any activity; which screen it started is
        // not checked.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Logs in through the login screen; returns it once it has opened the next screen. */
    public LoginActivity logIn(String user, String password) throws InterruptedException {
        // Unlike logInRemembered, this builds the login screen without running StartActivity
        // first. It waits for the login screen to finish rather than for a started activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(user);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        waitFor(login::isFinishing);
        return login;
    }

    /** Opens a screen through Navigator from the given one and starts the FragmentWrapperActivity it asked for. */
    public static Activity open(Activity from, BiConsumer<Navigator, Activity> how) throws InterruptedException {
        // A fresh Navigator has from start a FragmentWrapperActivity. That intent is then taken
        // from from's queue and built with setup, which takes the activity through create, start
        // and resume.
        how.accept(new Navigator(), from);
        return Robolectric.buildActivity(FragmentWrapperActivity.class, nextWrapped(from)).setup().get();
    }

    /** Waits for the next screen started for FragmentWrapperActivity, passing over other started activities. */
    public static Intent nextWrapped(Activity from) throws InterruptedException {
        return next(from, FragmentWrapperActivity.class);
    }

    /** Starts the activity of the next intent for the given type that the app started (others are skipped). */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** Waits for the next intent started from the given screen for the given type, passing over other started activities. */
    private static Intent next(Activity from, Class<? extends Activity> type) throws InterruptedException {
        // A one-element array lets the lambda record the intent, because locals captured by a
        // lambda must be effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll drains from's queue until it finds a match. Intents that do not match are
            // discarded for good. A match stops the loop without taking more, so later intents
            // stay queued.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                } else {
                    i = shadowOf(from).getNextStartedActivity();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A call to the stand-in as the given user (a test's own setup of the server's state). */
    public JsonElement call(String user, String password, String method, String path, String json) throws Exception {
        // Each call fetches a new token with the password grant, so no token is kept between
        // calls.
        HttpURLConnection token = (HttpURLConnection) new URL(server.apiUrl() + "token").openConnection();
        token.setDoOutput(true);
        try (OutputStream out = token.getOutputStream()) {
            out.write(("grant_type=password&username=" + user + "&password=" + URLEncoder.encode(password, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        String access = read(token).getAsJsonObject().get("access_token").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + access);
        // A null json sends neither a body nor a content type, as with the POSTs in these tests,
        // which carry their data in the query string.
        if (json != null) {
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an HTTP error status, so a failed call fails the test instead
        // of returning JSON.
        return read(c);
    }

    private static JsonElement read(HttpURLConnection c) throws Exception {
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in);
        }
    }

    /** Lays a list out at a fixed size so that its rows exist as views. */
    public static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Exact specs force the list to 1000 by 3000 px whatever its parent is, so its layout
        // manager creates child views for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * Lets the background work and the main looper run until the condition holds (75 s at most), else fails. The
     * looper runs at least once, so that a click ButterKnife took is followed by its re-enabling even when the
     * condition already holds (a request done off the main thread).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 3750 rounds of 20 ms of sleep make the 75 s limit; the time spent idling adds to that.
        int round = 0;
        // The do-while runs the looper at least once, even when the condition already holds.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (++round < 3750 && !condition.getAsBoolean());
        // The condition is checked once more after the last round, so a timeout fails here as a
        // plain assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the message dialog shown under the given tag (closing it), null if none. */
    public static String takeDialogText(FragmentManager fragments, String tag) {
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        if (dialog == null || dialog.getView() == null) {
            return null;
        }
        // Reads R.id.text, then clicks R.id.button1 to close the dialog and idles the looper so
        // the dismissal is processed before returning.
        String text = ((TextView) dialog.getView().findViewById(R.id.text)).getText().toString();
        dialog.getView().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /**
     * As waitFor, but the main looper's clock moves too (50 ms a round, 75 s at most): for screens whose work waits
     * on time passing (timers, animations, listening time). The looper runs at least once, as in waitFor.
     */
    public static void waitForAdvancingClock(BooleanSupplier condition) throws InterruptedException {
        // 1500 rounds of 50 ms make 75 s, both of real sleep and of looper clock.
        int round = 0;
        do {
            Thread.sleep(50);
            // idleFor moves the looper's clock forward 50 ms and runs the delayed messages that
            // fall due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (++round < 1500 && !condition.getAsBoolean());
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Starts the activity of whatever intent the given screen started next (not filtered by type, unlike follow),
     * keeping the controller that moves it through its life; waits with the clock advancing.
     */
    public static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) throws InterruptedException {
        // Peeks first so the intent stays queued until the wait ends, then takes it. Its class is
        // never checked against type.
        waitForAdvancingClock(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The main screen with the library chosen in its menu, once the library shows its shelves (clock advancing). */
    public static MainActivity openLibrary() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView menu = main.findViewById(R.id.navigationView);
        // Selects the library item by calling the activity's listener directly rather than tapping
        // the drawer.
        main.onNavigationItemSelected(menu.getMenu().findItem(R.id.nav_library_fragment));
        waitForAdvancingClock(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof LibraryFragment);
        RecyclerView list = main.findViewById(R.id.libraryRecyclerView);
        // The list is looked up only once the fragment is in place, and is then waited on until it
        // has rows.
        waitForAdvancingClock(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Lets the background work and the main looper run for half a second. */
    public static void settle() throws InterruptedException {
        // Ten rounds of a 50 ms sleep followed by a looper idle; no condition is checked.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
