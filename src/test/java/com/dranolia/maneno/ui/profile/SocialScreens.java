package com.dranolia.maneno.ui.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.login.LoginActivity;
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
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Test support for the social screens: the backend stand-in, logging in, opening a screen through Navigator. */
public class SocialScreens {

    public final StubServer server;

    public SocialScreens() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        System.setProperty("maneno.ping.command", "curl -s -o /dev/null " + server.apiUrl());
        // The start caches the reference lists (schools, countries, tags) as the app does.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(start::isFinishing);
        waitFor(() -> cached("help_video_types"));
    }

    /** Whether the app's local store marks the reference list of the key as cached. */
    private static boolean cached(String key) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("maneno.db");
        if (!file.exists()) {
            return false;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT value FROM app_data WHERE key = ?", new String[]{key})) {
            return row.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void stop() {
        server.stop();
        System.clearProperty("maneno.api.url");
        System.clearProperty("maneno.ping.command");
    }

    /** Logs in through the login screen; returns it once it has opened the next screen. */
    public LoginActivity logIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(user);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        waitFor(login::isFinishing);
        return login;
    }

    /** Opens a screen through Navigator from the given one and starts the FragmentWrapperActivity it asked for. */
    public static Activity open(Activity from, BiConsumer<Navigator, Activity> how) throws InterruptedException {
        how.accept(new Navigator(), from);
        return Robolectric.buildActivity(FragmentWrapperActivity.class, nextWrapped(from)).setup().get();
    }

    /** Waits for the next screen started for FragmentWrapperActivity, passing over other started activities. */
    public static Intent nextWrapped(Activity from) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                if (FragmentWrapperActivity.class.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A call to the stand-in as the given user (a test's own setup of the server's state). */
    public JsonElement call(String user, String password, String method, String path, String json) throws Exception {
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
        if (json != null) {
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Lets the background work and the main looper run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
