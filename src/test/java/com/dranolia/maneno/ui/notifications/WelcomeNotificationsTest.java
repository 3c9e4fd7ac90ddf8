/*
 * Creates an unread notification on the stub server through its HTTP API, then opens the main
 * screen logged in as the recipient and checks the welcome dialog. The dialog is found by the
 * fragment tag "dialog" and is waited for twice, because both the fragment and its message view
 * appear only after background loading. The server's unread count is read before and after. The
 * final wait therefore shows that displaying the dialog led to the notifications being marked read
 * on the server.
 */
package com.dranolia.maneno.ui.notifications;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.main.WelcomeScreenDialogFragment;
import com.dranolia.maneno.ui.profile.SocialScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Unread notifications greet the reader on the main screen and are then marked read on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeNotificationsTest {

    @Rule
    public final SocialScreens app = SocialScreens.started();

    /**
     * Asks the server for unread notifications only (returnReaded=false) and returns the totalRows
     * field of the JSON reply.
     */
    private int unread() throws Exception {
        return app.call("anna", "anna123", "GET", "notifications?returnReaded=false", null)
                .getAsJsonObject().get("totalRows").getAsInt();
    }

    @Test
    public void unreadNotificationsShowInTheWelcomeDialogAndAreMarkedRead() throws Exception {
        // User 4 invites user 1 to be a friend, which leaves user 1 with exactly one unread
        // notification.
        app.call("carl", "carl123", "POST", "users/4/invitefriend?userId=1", null);
        assertEquals(1, unread());

        app.logIn("anna", "anna123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SocialScreens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment welcome = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(WelcomeScreenDialogFragment.class, welcome.getClass());
        SocialScreens.waitFor(() -> welcome.getView().findViewById(R.id.notificationMessage) != null);
        TextView message = welcome.getView().findViewById(R.id.notificationMessage);
        assertEquals("Carl Clausen wants to be your friend", message.getText().toString());
        // A notification with no action shows no action button.
        assertEquals(View.GONE, welcome.getView().findViewById(R.id.actionButton).getVisibility());

        // unread() throws checked exceptions, which a BooleanSupplier cannot do, so they are
        // rethrown as AssertionError and fail the test.
        SocialScreens.waitFor(() -> {
            try {
                return unread() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
