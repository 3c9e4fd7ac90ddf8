/*
 * Runs the recommend flow end to end under Robolectric with the rule's backend: after a second
 * friendship is set up through app.call, the user logs in, opens book 1 from the main screen,
 * presses recommend, ticks both friends in the SelectFriendsDialog and confirms. Each friend's
 * first notification is then fetched as that friend and compared with the expected message.
 * SocialScreens.waitFor guards every step whose result appears only after background work, such as
 * the dialog opening, the friend list loading and the notifications arriving.
 */
package com.dranolia.maneno.ui.select_friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.profile.SocialScreens;
import com.dranolia.maneno.ui.reading.ReadingActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A book recommended from the reading screen to two friends reaches the stand-in as a notification for each. */
@RunWith(RobolectricTestRunner.class)
public class RecommendBookTest {

    @Rule
    public final SocialScreens app = SocialScreens.started();

    /**
     * Reads the notifications as the given user and takes the message of row 0; an empty rows
     * array makes get(0) throw.
     */
    private String lastNotification(String user, String password) throws Exception {
        JsonObject page = app.call(user, password, "GET", "notifications", null).getAsJsonObject();
        return page.getAsJsonArray("rows").get(0).getAsJsonObject().get("message").getAsString();
    }

    @Test
    public void recommendationReachesEachChosenFriend() throws Exception {
        // Carl becomes Anna's second friend beside Bo.
        app.call("carl", "carl123", "POST", "users/4/invitefriend?userId=1", null);
        // The accept, sent as user 1, must come after the invite sent as user 4, or there is
        // nothing to accept.
        app.call("anna", "anna123", "POST", "users/1/acceptfriend?userId=4", null);
        app.logIn("anna", "anna123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openReading may start other activities first, so the loop below skips started intents
        // until it reaches the one for ReadingActivity; if none comes, getNextStartedActivity
        // gives null and the loop fails.
        new Navigator().openReading(main, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (!ReadingActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();

        // The summary's "recommend" button.
        reading.recommendBook();
        SocialScreens.waitFor(() -> reading.getSupportFragmentManager().findFragmentByTag("SelectFriendsDialog") != null);
        DialogFragment dialog = (DialogFragment) reading.getSupportFragmentManager().findFragmentByTag("SelectFriendsDialog");
        // Both friends must be in the adapter before clicking, or the second getChildAt would find
        // no row.
        SocialScreens.waitFor(() -> ((RecyclerView) dialog.getView().findViewById(R.id.friendsRecyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView friends = dialog.getView().findViewById(R.id.friendsRecyclerView);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        friends.measure(0, 0);
        friends.layout(0, 0, 500, 1000);
        friends.getChildAt(0).performClick();
        friends.getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.doneButton).performClick();

        // Waiting on the second friend's notification means sending has finished; the "recommends"
        // check passes over any earlier notification, and the checked exception is wrapped because
        // the lambda cannot throw it.
        SocialScreens.waitFor(() -> {
            try {
                return lastNotification("carl", "carl123").contains("recommends");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("Anna Andersen recommends Dragen og månen", lastNotification("bo", "bo123"));
        assertEquals("Anna Andersen recommends Dragen og månen", lastNotification("carl", "carl123"));
    }
}
