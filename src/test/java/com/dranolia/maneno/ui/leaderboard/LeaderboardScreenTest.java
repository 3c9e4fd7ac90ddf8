/*
 * Checks the leaderboard screen end to end. Reading time is posted for a friend through the rule's
 * backend, then the user logs in and the leaderboard is opened through the navigator. The test
 * checks the row order and the rank in the header, then switches to the school list and checks
 * again.
 */
package com.dranolia.maneno.ui.leaderboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.profile.SocialScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leaderboard of Anna's friends, then of her school, orders readers by the reading time the stand-in counted. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardScreenTest {

    @Rule
    public final SocialScreens app = SocialScreens.started();

    /**
     * Reads the name in a laid-out row. The index is a child position in the RecyclerView, so it
     * equals the rank only while the list is not scrolled.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.nameTextView)).getText().toString();
    }

    @Test
    public void friendsAreRankedByReadingTime() throws Exception {
        // Bo, Anna's friend, has read three minutes; Anna nothing yet.
        app.call("bo", "bo123", "POST", "books/1/readingorlisteningstatistics",
                "{\"ReadingStatisticsId\":\"s1\",\"TimeInterval\":180,\"completionPercentage\":10}");

        Activity screen = SocialScreens.open(app.logIn("anna", "anna123"), Navigator::openLeaderboard);
        // Waits until the list exists and has exactly two rows, the friend and the user. Testing
        // for the view alone would race with the load.
        SocialScreens.waitFor(() -> screen.findViewById(R.id.leaderboardUsersRecyclerView) != null
                && SocialScreens.laidOut(screen, R.id.leaderboardUsersRecyclerView).getChildCount() == 2);
        RecyclerView list = SocialScreens.laidOut(screen, R.id.leaderboardUsersRecyclerView);

        assertEquals("Bo Berg", name(list, 0));
        assertEquals("Anna Andersen", name(list, 1));
        // Rank 2 follows from the order: the friend with 180 seconds comes first and the user with
        // none comes second.
        assertEquals(screen.getString(R.string.your_current_rank_is, 2),
                ((TextView) screen.findViewById(R.id.headerTextView)).getText().toString());

        // Within her school: Bo, Anna and Dorte.
        screen.findViewById(R.id.topOfSchoolButton).performClick();
        // Three rows means the school list has replaced the two-row friends list.
        SocialScreens.waitFor(() -> SocialScreens.laidOut(screen, R.id.leaderboardUsersRecyclerView).getChildCount() == 3);
        assertEquals("Bo Berg", name(SocialScreens.laidOut(screen, R.id.leaderboardUsersRecyclerView), 0));
    }
}
