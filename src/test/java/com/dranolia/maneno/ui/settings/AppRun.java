package com.dranolia.maneno.ui.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.start.StartActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.StubServer;

/** Test support for the settings, sign-up and help jobs: the backend stand-in, logging in, waiting. */
public class AppRun {

    public final StubServer server;

    public AppRun() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        System.setProperty("maneno.unilogin.url", server.uniloginUrl());
        System.setProperty("maneno.ping.command", "curl -s -o /dev/null " + server.apiUrl());
    }

    public void stop() {
        System.clearProperty("maneno.api.url");
        System.clearProperty("maneno.unilogin.url");
        System.clearProperty("maneno.ping.command");
        server.stop();
    }

    /** Starts the app as Android does (which loads the reference lists) and opens the login screen. */
    public static LoginActivity start() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Starts the app and logs in with "remember me" ticked; returns the login screen. */
    public static LoginActivity logIn(String user, String password) throws InterruptedException {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(user);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) login.findViewById(R.id.rememberMeCheckBox)).setChecked(true);
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Starts the activity of the next intent for the given type that the app started (others are skipped). */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && next[0] == null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                } else {
                    i = shadowOf(from).getNextStartedActivity();
                }
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Lets the background work and the main looper run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the message dialog shown under the given tag (closing it), null if none. */
    public static String takeDialogText(FragmentManager fragments, String tag) {
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        if (dialog == null || dialog.getView() == null) {
            return null;
        }
        String text = ((TextView) dialog.getView().findViewById(R.id.text)).getText().toString();
        dialog.getView().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
