package com.dranolia.maneno.ui.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.login.LoginActivity;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The home section of a logged-in reader, filled from what the stand-in holds for her. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionFragmentTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("maneno.api.url");
        System.clearProperty("maneno.ping.command");
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void homeShowsTheLevelDailyReadingsAndTabs() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        // The app's reachability check asks the stand-in rather than an outside host.
        System.setProperty("maneno.ping.command", "curl -s -o /dev/null " + server.apiUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("anna");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("anna123");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(login::isFinishing);

        new Navigator().openIntroduction(login);
        Intent intent = shadowOf(login).getNextStartedActivity();
        while (!FragmentWrapperActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(login).getNextStartedActivity();
        }
        Activity home = Robolectric.buildActivity(FragmentWrapperActivity.class, intent).setup().get();
        TextView hint = (TextView) home.findViewById(R.id.progressHintLabel);
        waitFor(() -> hint.getText().length() > 0);

        // Anna's level in the stand-in: 2 free points, 15 min a day, 4 days left, nothing read today.
        assertEquals(home.getString(R.string.progress_level_hint_text, 2, 15, 4, 15), hint.getText().toString());

        home.findViewById(R.id.levelUpButton).performClick();
        RecyclerView daily = (RecyclerView) home.findViewById(R.id.dailyReadingsRecyclerView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.levelUpLayout).getVisibility());
        // Her last level-up was long ago, so the bars cover the last twenty days and today.
        assertEquals(21, daily.getAdapter().getItemCount());

        // Nobody has recommended a book to her in the stand-in yet.
        TextView tabInfo = (TextView) home.findViewById(R.id.tabsInfoTextView);
        waitFor(() -> tabInfo.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.no_books_recommendations_info_text), tabInfo.getText().toString());

        home.findViewById(R.id.suggestedFriendsTabHeader).performClick();
        RecyclerView friends = (RecyclerView) home.findViewById(R.id.suggestedFriendsRecyclerView);
        waitFor(() -> friends.getAdapter() != null);
        assertTrue(friends.getAdapter().getItemCount() > 0);
    }
}
