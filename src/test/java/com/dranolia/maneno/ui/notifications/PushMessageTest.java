/*
 * Feeds a push message straight into the messaging service and follows the toast it raises. The
 * reader logs in and a leaderboard screen is opened first, so there is a screen for the toast to
 * appear over. The toast is the latest PopupWindow Robolectric recorded. Clicking its root layout
 * must start a FragmentWrapperActivity for ProfileFragment that carries the message's initiator id
 * as the user id.
 */
package com.dranolia.maneno.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.notifications.ManenoFirebaseMessagingService;
import com.dranolia.maneno.ui.profile.ProfileFragment;
import com.dranolia.maneno.ui.profile.SocialScreens;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message for the reader shows a toast over the open screen; tapping it routes by the message's type. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Rule
    public final SocialScreens app = SocialScreens.started();

    @Test
    public void friendRequestToastOpensTheSendersProfile() throws Exception {
        // The tap's intent is later read from this screen's queue of started activities, because
        // Robolectric records started activities but does not run them.
        Activity screen = SocialScreens.open(app.logIn("anna", "anna123"), Navigator::openLeaderboard);
        Map<String, String> data = new HashMap<>();
        data.put("recipientId", "1");
        data.put("type", "1");
        data.put("title", "Friend request");
        data.put("message", "Carl Clausen wants to be your friend");
        // initiatorUserId is the value the tap must pass on as ARG_USER_ID, which is checked as 4
        // below.
        data.put("initiatorUserId", "4");

        ManenoFirebaseMessagingService service = Robolectric.setupService(ManenoFirebaseMessagingService.class);
        // The service is built and driven directly, so no messaging backend takes part.
        service.onMessageReceived(new RemoteMessage(data));

        PopupWindow toast = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(toast);
        View content = toast.getContentView();
        assertEquals("Carl Clausen wants to be your friend", ((TextView) content.findViewById(R.id.message)).getText().toString());
        content.findViewById(R.id.rootLayout).performClick();

        // nextWrapped skips any other started activities until one for FragmentWrapperActivity
        // appears.
        Intent next = SocialScreens.nextWrapped(screen);
        assertEquals(ProfileFragment.class.getName(), next.getStringExtra("ARG_FRAGMENT_CLASS_NAME"));
        assertEquals(4, next.getIntExtra("ARG_USER_ID", -1));
    }
}
