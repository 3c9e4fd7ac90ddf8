/*
 * Opens profile screens against the stub server and reads the cards ProfileFragment builds. The
 * cards are taken from the fragment's private cards field by reflection. Every check waits through
 * waitFor, because the cards and their lists fill in after background requests. The own-profile
 * test first makes users 4 and 1 friends through the server API, so the friends list and the
 * activity log have known contents. The other test opens user 2's profile and expects four cards.
 */
package com.dranolia.maneno.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.profile.cards.FriendsProfileCard;
import com.dranolia.maneno.ui.profile.cards.PersonalInfoProfileCard;
import com.dranolia.maneno.ui.profile.cards.ProfileCard;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One's own profile shows seven cards filled from the stand-in; another reader's shows four. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

    @Rule
    public final SocialScreens app = SocialScreens.started();

    @SuppressWarnings("unchecked")
    private static List<ProfileCard> cards(Activity screen) {
        Object profile = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        try {
            Field cards = ProfileFragment.class.getDeclaredField("cards");
            cards.setAccessible(true);
            return cards.get(profile) == null ? Collections.emptyList() : (List<ProfileCard>) cards.get(profile);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test at once, instead of letting waitFor run
            // out its time.
            throw new AssertionError(e);
        }
    }

    private static String text(android.view.View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileShowsItsCards() throws Exception {
        // Carl becomes her second friend, which her activity log records.
        app.call("carl", "carl123", "POST", "users/4/invitefriend?userId=1", null);
        // The accept is sent as user 1 after the invite from user 4, so the friendship exists
        // before the profile opens.
        app.call("anna", "anna123", "POST", "users/1/acceptfriend?userId=4", null);
        Activity screen = SocialScreens.open(app.logIn("anna", "anna123"), (nav, from) -> nav.openProfile(from, null));
        SocialScreens.waitFor(() -> cards(screen).size() == 7);
        List<ProfileCard> cards = cards(screen);
        // Card index 5 is the friends card; its list holds two entries once the new friend has
        // loaded.
        SocialScreens.waitFor(() -> ((RecyclerView) cards.get(5).findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 2);

        assertEquals("Anna Andersen", ((TextView) screen.findViewById(R.id.userName)).getText().toString());
        assertEquals("Flammy", text(cards.get(0), R.id.name));
        PersonalInfoProfileCard info = (PersonalInfoProfileCard) cards.get(3);
        assertEquals("Skolen ved Søen", text(info, R.id.school));
        assertEquals("Danmark", text(info, R.id.country));
        FriendsProfileCard friends = (FriendsProfileCard) cards.get(5);
        assertEquals(2, ((RecyclerView) friends.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        RecyclerView log = cards.get(6).findViewById(R.id.swipe_target);
        SocialScreens.waitFor(() -> log.getAdapter().getItemCount() == 1);
        // The log list is measured and laid out by hand so that its first row exists as a child
        // view; measure(0, 0) passes unspecified specs.
        log.measure(0, 0);
        log.layout(0, 0, 500, 500);
        assertEquals("New friend Carl Clausen", text(log.getChildAt(0), R.id.message));
        // The stand-in's time reads as a date header.
        assertFalse(text(log.getChildAt(0), R.id.date).isEmpty());
    }

    @Test
    public void anotherReadersProfileShowsFourCards() throws Exception {
        // Passing user id 2 instead of null opens another reader's profile.
        Activity screen = SocialScreens.open(app.logIn("anna", "anna123"), (nav, from) -> nav.openProfile(from, 2));
        SocialScreens.waitFor(() -> cards(screen).size() == 4);
        // The card count can be right before the cards' contents are bound, so the name is waited
        // for separately.
        SocialScreens.waitFor(() -> "Bobo".equals(text(cards(screen).get(0), R.id.name)));

        assertEquals("Bo Berg", ((TextView) screen.findViewById(R.id.userName)).getText().toString());
        assertEquals("Level 1", text(cards(screen).get(0), R.id.level));
    }
}
