package com.dranolia.maneno.ui.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.bookdetails.BookDetailsListActivity;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.login.LoginActivity;

import com.google.gson.JsonParser;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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
        for (int i = 0; i < 1500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void startServer() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        // The app's reachability check asks the stand-in rather than an outside host.
        System.setProperty("maneno.ping.command", "curl -s -o /dev/null " + server.apiUrl());
    }

    /** Logs in as anna and opens the home section as Navigator.openIntroduction does. */
    private Activity openHome() throws Exception {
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
        return Robolectric.buildActivity(FragmentWrapperActivity.class, intent).setup().get();
    }

    @Test
    public void homeShowsTheLevelDailyReadingsAndTabs() throws Exception {
        startServer();
        Activity home = openHome();
        TextView hint = (TextView) home.findViewById(R.id.progressHintLabel);
        waitFor(() -> hint.getText().length() > 0);

        // Anna's level in the stand-in: 2 free points, 15 min a day, 4 days left, nothing read today.
        assertEquals(home.getString(R.string.progress_level_hint_text, 2, 15, 4, 15), hint.getText().toString());

        home.findViewById(R.id.levelUpButton).performClick();
        RecyclerView daily = (RecyclerView) home.findViewById(R.id.dailyReadingsRecyclerView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.levelUpLayout).getVisibility());
        // Her last level-up was long ago, so the bars cover the last twenty days and today (once
        // the server's answer has replaced the stored user).
        waitFor(() -> daily.getAdapter() != null && daily.getAdapter().getItemCount() == 21);
        assertEquals(21, daily.getAdapter().getItemCount());

        // Nobody has recommended a book to her in the stand-in yet.
        TextView tabInfo = (TextView) home.findViewById(R.id.tabsInfoTextView);
        waitFor(() -> tabInfo.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.no_books_recommendations_info_text), tabInfo.getText().toString());

        home.findViewById(R.id.suggestedFriendsTabHeader).performClick();
        RecyclerView friends = (RecyclerView) home.findViewById(R.id.suggestedFriendsRecyclerView);
        waitFor(() -> friends.getAdapter() != null);
        assertTrue(friends.getAdapter().getItemCount() > 0);

        // She has read nothing this week, and the stand-in answers, so the online message shows.
        home.findViewById(R.id.readingTabHeader).performClick();
        waitFor(() -> home.getString(R.string.no_reading_books_online_info_text).contentEquals(tabInfo.getText()));
        assertEquals(home.getString(R.string.no_reading_books_online_info_text), tabInfo.getText().toString());

        // Ten dragon stages, inflated from item_dragon_stage.
        home.findViewById(R.id.dragonStagesButton).performClick();
        assertEquals(10, ((ViewGroup) home.findViewById(R.id.dragonStagesViewGroup)).getChildCount());
    }

    /** The access token that the stand-in issues to the user. */
    private String token(OkHttpClient http, String user, String password) throws Exception {
        String answer = http.newCall(new Request.Builder().url(server.apiUrl() + "token").post(new FormBody.Builder()
                .add("grant_type", "password").add("username", user).add("password", password).build()).build()).execute().body().string();
        return "bearer " + new JsonParser().parse(answer).getAsJsonObject().get("access_token").getAsString();
    }

    private void post(OkHttpClient http, String path, String auth, String json) throws Exception {
        http.newCall(new Request.Builder().url(server.apiUrl() + path).header("Authorization", auth)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    @Test
    public void recommendedAndReadBooksAreListedAndOpenTheirDetails() throws Exception {
        startServer();
        // Bo, her friend, recommends book 1 to anna, and she reads book 2 for ten minutes.
        OkHttpClient http = new OkHttpClient();
        post(http, "books/1/recommend", token(http, "bo", "bo123"), "[1]");
        post(http, "books/2/readingorlisteningstatistics", token(http, "anna", "anna123"), "{\"TimeInterval\": 600}");

        Activity home = openHome();
        RecyclerView reading = (RecyclerView) home.findViewById(R.id.readingRecyclerView);
        home.findViewById(R.id.readingTabHeader).performClick();
        waitFor(() -> reading.getAdapter() != null);
        assertEquals(1, reading.getAdapter().getItemCount());

        home.findViewById(R.id.newBooksArrivalsTabHeader).performClick();
        RecyclerView books = (RecyclerView) home.findViewById(R.id.newBooksRecyclerView);
        waitFor(() -> books.getAdapter() != null && books.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, books.getAdapter().getItemCount());
        books.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(BookDetailsListActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("[1]", String.valueOf(details.getIntegerArrayListExtra("PARAM_BOOK_IDS")));
    }
}
