/*
 * Checks the home section end to end against the server of the SocialScreens rule. Each test logs
 * in a seeded reader, opens the section through Navigator.openIntroduction and polls with waitFor
 * until background loads fill a view. The first test goes through the level hint, the level-up
 * bars, the tabs and the dragon stages in one session, and the second compares another reader's
 * hint. The third posts a recommendation and reading time before login, so the home section loads
 * them. Several tabs share tabsInfoTextView for their empty-state message.
 */
package com.dranolia.maneno.ui.introduction;

import static com.dranolia.maneno.ui.profile.SocialScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.bookdetails.BookDetailsListActivity;
import com.dranolia.maneno.ui.profile.SocialScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home section of a logged-in reader, filled from what the stand-in holds for her. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionFragmentTest {

    /** The stand-in, with the app's reachability check asking it rather than an outside host. */
    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    /** Logs in as anna and opens the home section as Navigator.openIntroduction does. */
    private Activity openHome() throws Exception {
        return SocialScreens.open(app.logIn("anna", "anna123"), Navigator::openIntroduction);
    }

    @Test
    public void homeShowsTheLevelDailyReadingsAndTabs() throws Exception {
        Activity home = openHome();
        TextView hint = (TextView) home.findViewById(R.id.progressHintLabel);
        // The hint stays empty until the level data arrives, so any text at all means it has
        // loaded.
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
        // The empty-state text becomes visible once the recommendations load finds none.
        waitFor(() -> tabInfo.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.no_books_recommendations_info_text), tabInfo.getText().toString());

        home.findViewById(R.id.suggestedFriendsTabHeader).performClick();
        RecyclerView friends = (RecyclerView) home.findViewById(R.id.suggestedFriendsRecyclerView);
        waitFor(() -> friends.getAdapter() != null);
        // Only a non-empty list is checked, not an exact count.
        assertTrue(friends.getAdapter().getItemCount() > 0);

        // She has read nothing this week, and the stand-in answers, so the online message shows.
        home.findViewById(R.id.readingTabHeader).performClick();
        // contentEquals is used because getText returns a CharSequence and not a String.
        waitFor(() -> home.getString(R.string.no_reading_books_online_info_text).contentEquals(tabInfo.getText()));
        assertEquals(home.getString(R.string.no_reading_books_online_info_text), tabInfo.getText().toString());

        // Ten dragon stages, inflated from item_dragon_stage.
        home.findViewById(R.id.dragonStagesButton).performClick();
        // Checked right after the click, with no waiting.
        assertEquals(10, ((ViewGroup) home.findViewById(R.id.dragonStagesViewGroup)).getChildCount());
    }

    @Test
    public void anotherSeededReaderSeesHisOwnLevel() throws Exception {
        Activity home = SocialScreens.open(app.logIn("carl", "carl123"), Navigator::openIntroduction);
        TextView hint = (TextView) home.findViewById(R.id.progressHintLabel);
        waitFor(() -> hint.getText().length() > 0);
        // Carl's level in the stand-in: no free points, 15 min a day, 7 days left, nothing read today.
        assertEquals(home.getString(R.string.progress_level_hint_text, 0, 15, 7, 15), hint.getText().toString());
    }

    @Test
    public void recommendedAndReadBooksAreListedAndOpenTheirDetails() throws Exception {
        // Bo, her friend, recommends book 1 to anna, and she reads book 2 for ten minutes.
        app.call("bo", "bo123", "POST", "books/1/recommend", "[1]");
        // TimeInterval is in seconds, so 600 is ten minutes, just as 60 earns the first-minute
        // award elsewhere.
        app.call("anna", "anna123", "POST", "books/2/readingorlisteningstatistics", "{\"TimeInterval\": 600}");

        Activity home = openHome();
        RecyclerView reading = (RecyclerView) home.findViewById(R.id.readingRecyclerView);
        home.findViewById(R.id.readingTabHeader).performClick();
        waitFor(() -> reading.getAdapter() != null);
        assertEquals(1, reading.getAdapter().getItemCount());

        home.findViewById(R.id.newBooksArrivalsTabHeader).performClick();
        RecyclerView books = (RecyclerView) home.findViewById(R.id.newBooksRecyclerView);
        // Waits for the first row's view holder and not just the adapter, because the click needs
        // a laid-out row.
        waitFor(() -> books.getAdapter() != null && books.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, books.getAdapter().getItemCount());
        books.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric records the started activity instead of launching it; the intent carries the
        // one recommended book id as an integer list.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(BookDetailsListActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("[1]", String.valueOf(details.getIntegerArrayListExtra("PARAM_BOOK_IDS")));
    }
}
