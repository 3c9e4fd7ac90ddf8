/*
 * Walks a friend invitation through two logged-in readers on the server of the SocialScreens rule:
 * search and invite, accept from the other side, then remove. Each step is checked on screen, and
 * the last is also checked on the server. friendsOf logs in and opens the friends screen; names
 * and row read a laid-out list through each row's nameTextView. Every check polls with waitFor
 * because each button starts a background request.
 */
package com.dranolia.maneno.ui.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.profile.SocialScreens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Anna finds Carl by name and invites him, Carl accepts, both are friends, then Anna removes him. */
@RunWith(RobolectricTestRunner.class)
public class FriendsScreenTest {

    @Rule
    public final SocialScreens app = SocialScreens.started();

    private Activity friendsOf(String user, String password) throws Exception {
        Activity screen = SocialScreens.open(app.logIn(user, password), Navigator::openFriends);
        SocialScreens.waitFor(() -> screen.findViewById(R.id.friendsRecyclerView) != null);
        return screen;
    }

    /**
     * Reads only the children currently laid out, so rows outside the laid-out area are not seen.
     */
    private static List<String> names(Activity screen, int listId) {
        RecyclerView list = SocialScreens.laidOut(screen, listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.nameTextView)).getText().toString());
        }
        return names;
    }

    /**
     * Throws with the names that are present, so a failure shows what the list held.
     */
    private static View row(Activity screen, int listId, String name) {
        RecyclerView list = SocialScreens.laidOut(screen, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.nameTextView)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + names(screen, listId));
    }

    @Test
    public void inviteAcceptAndRemoveAFriend() throws Exception {
        Activity anna = friendsOf("anna", "anna123");
        // Waits for an existing friend so that the search starts after the first list load.
        SocialScreens.waitFor(() -> names(anna, R.id.friendsRecyclerView).contains("Bo Berg"));
        ((EditText) anna.findViewById(R.id.searchFriendsEditText)).setText("carl");
        anna.findViewById(R.id.searchButton).performClick();
        SocialScreens.waitFor(() -> names(anna, R.id.searchResultRecyclerView).contains("Carl Clausen"));
        // The positive button on a search result sends the invitation, which then shows under
        // pending invites.
        row(anna, R.id.searchResultRecyclerView, "Carl Clausen").findViewById(R.id.positiveButton).performClick();
        SocialScreens.waitFor(() -> names(anna, R.id.pendingInvitesRecyclerView).contains("Carl Clausen"));

        Activity carl = friendsOf("carl", "carl123");
        SocialScreens.waitFor(() -> names(carl, R.id.suggestedFriendsRecyclerView).contains("Anna Andersen"));
        View invitation = row(carl, R.id.suggestedFriendsRecyclerView, "Anna Andersen");
        // For the invited reader the invitation sits among suggested friends, with its positive
        // button labelled accept.
        assertEquals(carl.getString(R.string.accept), ((TextView) invitation.findViewById(R.id.positiveButton)).getText().toString());
        invitation.findViewById(R.id.positiveButton).performClick();
        SocialScreens.waitFor(() -> names(carl, R.id.friendsRecyclerView).contains("Anna Andersen"));

        // Logging in again opens a new friends screen, which loads the accepted friendship from
        // the server.
        Activity annaAgain = friendsOf("anna", "anna123");
        SocialScreens.waitFor(() -> names(annaAgain, R.id.friendsRecyclerView).contains("Carl Clausen"));
        // The negative button on a friend row removes the friendship.
        row(annaAgain, R.id.friendsRecyclerView, "Carl Clausen").findViewById(R.id.negativeButton).performClick();
        SocialScreens.waitFor(() -> !names(annaAgain, R.id.friendsRecyclerView).contains("Carl Clausen"));

        // The stand-in no longer has them as friends.
        assertTrue(app.call("carl", "carl123", "GET", "users/4/friends", null).toString().indexOf("Anna") < 0);
    }
}
