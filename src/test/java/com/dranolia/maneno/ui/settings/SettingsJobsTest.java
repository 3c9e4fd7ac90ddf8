/*
 * Drives the settings sections, reading reminders and help center through real activities under
 * Robolectric, logged in before each test, with results checked in the backend's user records
 * through app.server. openSection opens settings from the kept login activity, selects a section
 * in the RadioGroup and returns its child fragment once the content shows, so each call yields a
 * fresh screen that reloads from the server. Alarms and notifications are read through Robolectric
 * shadows, and deliver hands broadcasts to the receiver the manifest names. SocialScreens.settle
 * runs pending work after a click; waitFor is used where the result only arrives later.
 */
package com.dranolia.maneno.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.VideoView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.profile.SocialScreens;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.support.SupportActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The settings sections, reading reminders and help videos, opened from the app as a logged-in
 * child, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The rule provides app.server, whose user records, members and promo codes the tests set up
     * and read.
     */
    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    /**
     * Every test navigates from this activity, so it must be set before openSection or any
     * Navigator call.
     */
    private LoginActivity login;

    @Before
    public void logIn() throws Exception {
        login = SocialScreens.logInRemembered("anna", "anna123");
        // Takes the intent the login itself started off the queue, so later reads of started
        // activities see only those the test causes.
        shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void personalInfoIsSavedOnTheServerAndShownAgainButAnEmptyNameIsRefused() throws Exception {
        Fragment section = openSection(R.id.navPersonalInformation);
        EditText name = section.getView().findViewById(R.id.nameField);
        // An empty name must be refused: after apply, the server still holds the earlier name.
        name.setText("");
        section.getView().findViewById(R.id.applyButton).performClick();
        SocialScreens.settle();
        assertEquals("Anna Andersen", app.server.user("anna").get("name").getAsString());

        name.setText("Anna Berg");
        ((TextView) section.getView().findViewById(R.id.cityField)).setText("Aarhus");
        section.getView().findViewById(R.id.applyButton).performClick();
        // The save reaches the server asynchronously, so the name is polled before the city is
        // checked.
        SocialScreens.waitFor(() -> "Anna Berg".equals(app.server.user("anna").get("name").getAsString()));
        assertEquals("Aarhus", app.server.user("anna").get("city").getAsString());

        // A newly opened section shows the saved name, so the form is filled from the server
        // rather than kept in memory.
        Fragment again = openSection(R.id.navPersonalInformation);
        assertEquals("Anna Berg", ((TextView) again.getView().findViewById(R.id.nameField)).getText().toString());

        // The birthday opens the library's date picker, which loads a font from its own assets.
        again.getView().findViewById(R.id.birthdayField).performClick();
        SocialScreens.settle();
        // The date picker is a platform android.app.DialogFragment, so it is found through
        // getFragmentManager and not the support manager.
        assertTrue(((android.app.DialogFragment) again.getActivity().getFragmentManager()
                .findFragmentByTag("DatePickerDialog")).getDialog().isShowing());
    }

    @Test
    public void chosenCategoriesAreSavedWithThePersonalInfo() throws Exception {
        Fragment section = openSection(R.id.navPersonalInformation);
        ((TextView) section.getView().findViewById(R.id.cityField)).setText("Aarhus");
        section.getView().findViewById(R.id.favouriteCategoriesField).performClick();
        FragmentWrapperActivity picker = SocialScreens.follow(section.getActivity(), FragmentWrapperActivity.class);
        SocialScreens.settle();
        // The bubbles fill the picker side by side, so one below the first can be tapped; each seeded
        // category starts at rank 1, so a tap raises sci-fi to 2.
        View bubble = picker.findViewById(R.id.sciFiCategory);
        // getX and getY are relative to the parent, so the touch goes to the parent layout in its
        // own coordinates, at the bubble's centre.
        View layout = (View) bubble.getParent();
        float x = bubble.getX() + bubble.getWidth() / 2f;
        float y = bubble.getY() + bubble.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down at the same point completes a tap.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        picker.findViewById(R.id.saveButton).performClick();
        // Robolectric does not pass activity results back by itself, so the picker's result code
        // and intent are handed to the settings activity here.
        shadowOf(section.getActivity()).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        SocialScreens.settle();
        assertEquals("Science fiction", ((TextView) section.getView().findViewById(R.id.favouriteCategoriesField)).getText().toString());

        section.getView().findViewById(R.id.applyButton).performClick();
        // The city is set only in this test, so its appearance on the server shows the save
        // arrived; the tag list must then hold score 2, the rank after the single tap.
        SocialScreens.waitFor(() -> app.server.user("anna").get("city") != null);
        assertTrue(app.server.user("anna").get("tagList").toString(),
                app.server.user("anna").get("tagList").toString().contains("{\"tagId\":10,\"score\":2}"));
    }

    @Test
    public void passwordChangesOnlyWithTheRightCurrentPassword() throws Exception {
        Fragment section = openSection(R.id.navPersonalInformation);
        section.getView().findViewById(R.id.changePasswordButton).performClick();
        SocialScreens.settle();
        DialogFragment dialog = (DialogFragment) section.getChildFragmentManager().findFragmentByTag("PasswordDialog");

        // With a wrong current password the server keeps the old one and the dialog stays open for
        // another try.
        fillPasswords(dialog, "wrong1", "nyt4567");
        SocialScreens.settle();
        assertEquals("anna123", app.server.user("anna").get("password").getAsString());
        assertTrue(dialog.isAdded());

        fillPasswords(dialog, "anna123", "nyt4567");
        SocialScreens.waitFor(() -> "nyt4567".equals(app.server.user("anna").get("password").getAsString()));
        // A successful change also closes the dialog.
        SocialScreens.waitFor(() -> !dialog.isAdded());
    }

    @Test
    public void membershipNumberAndPromoCodeAreCheckedByTheServer() throws Exception {
        // Only the number 0102031234 is known to the server as a member, and TFC2026 is the only
        // valid promo code.
        app.server.setNotaMember("0102031234", true);
        app.server.addPromoCode("TFC2026");
        Fragment section = openSection(R.id.navMemberships);
        TextView signUp = section.getView().findViewById(R.id.signUpButton);

        // An unknown number brings up the not-registered message and leaves the sign-up button
        // usable.
        submitForm(section, R.id.signUpButton, "0102039999");
        assertEquals(section.getString(R.string.number_not_registered_message), message(section));
        assertTrue(signUp.isEnabled());
        submitForm(section, R.id.signUpButton, "0102031234");
        // A known number disables the button, shows the added text and is stored on the user.
        SocialScreens.waitFor(() -> !signUp.isEnabled());
        assertEquals(section.getString(R.string.added), signUp.getText().toString());
        assertEquals("0102031234", app.server.user("anna").get("notaMembershipId").getAsString());

        submitForm(section, R.id.tfcSignUpButton, "NOPE");
        assertEquals(section.getString(R.string.enter_valid_promocode), message(section));
        submitForm(section, R.id.tfcSignUpButton, "TFC2026");
        // An accepted code closes its form, then shows the confirmation.
        SocialScreens.waitFor(() -> section.getChildFragmentManager().findFragmentByTag("tfcMembershipNumberFormDialog") == null);
        assertEquals(section.getString(R.string.confirmed_message), message(section));
    }

    @Test
    public void aSwitchedOffNotificationTypeStaysOff() throws Exception {
        Fragment section = openSection(R.id.navNotifications);
        RecyclerView types = section.getView().findViewById(R.id.notificationTypes);
        SocialScreens.waitFor(() -> types.getChildCount() > 0);
        // Clicking the first row switches that notification type off; opening the section again
        // must show it still off and the second type still on.
        types.getChildAt(0).performClick();
        SocialScreens.settle();

        Fragment again = openSection(R.id.navNotifications);
        RecyclerView shown = again.getView().findViewById(R.id.notificationTypes);
        // Two rows are asserted, so more than one child must be laid out first.
        SocialScreens.waitFor(() -> shown.getChildCount() > 1);
        assertFalse(((SwitchCompat) shown.getChildAt(0).findViewById(R.id.switchCompat)).isChecked());
        assertTrue(((SwitchCompat) shown.getChildAt(1).findViewById(R.id.switchCompat)).isChecked());
    }

    @Test
    public void aReminderIsStoredArmedFiredReArmedAfterABootMovedWhenEditedAndCancelledWhenSwipedAway() throws Exception {
        Fragment section = openSection(R.id.navReadingReminders);
        View view = section.getView();
        view.findViewById(R.id.createReminderButton).performClick();
        SocialScreens.settle();
        ((TimePicker) view.findViewById(R.id.reminderTimePicker)).setHour(7);
        ((TimePicker) view.findViewById(R.id.reminderTimePicker)).setMinute(30);
        ((EditText) view.findViewById(R.id.reminderTitle)).setText("Morgenlæsning");
        // The every-day switch makes the reminder repeat, which the re-arming after the alarm
        // fires relies on.
        view.findViewById(R.id.everyDaySwitchCompat).performClick();
        SocialScreens.settle();
        view.findViewById(R.id.saveReminderButton).performClick();
        RecyclerView list = view.findViewById(R.id.reminders);
        SocialScreens.waitFor(() -> list.getChildCount() == 1);
        assertEquals("Morgenlæsning", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // alarmHour also asserts that exactly one alarm is armed.
        assertEquals(7, alarmHour());

        // Tapping the row opens the editor on the saved reminder; saving at 19 must move the one
        // alarm, not add a second, since alarmHour requires exactly one.
        list.getChildAt(0).performClick();
        SocialScreens.settle();
        ((TimePicker) view.findViewById(R.id.reminderTimePicker)).setHour(19);
        view.findViewById(R.id.saveReminderButton).performClick();
        SocialScreens.waitFor(() -> alarmHour() == 19);

        // The alarm fires: the reminder's notification is posted and the next one armed.
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        // The alarm is cancelled before its intent is delivered, so the single alarm expected
        // afterwards can only be one the receiver armed again.
        alarmManager.cancel(alarm.operation);
        deliver(context, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver posts the notification with the reading text and a large icon.
        SocialScreens.waitFor(() -> shadowOf(notifications).size() == 1);
        assertEquals(context.getString(R.string.it_is_time_for_reading),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
        assertNotNull(shadowOf(notifications).getAllNotifications().get(0).getLargeIcon());
        SocialScreens.waitFor(() -> alarms().getScheduledAlarms().size() == 1);

        // After a reboot the stored reminder is armed again.
        alarmManager.cancel(alarms().getScheduledAlarms().get(0).operation);
        // No alarm is left, so the boot broadcast alone must re-arm the stored reminder.
        assertEquals(0, alarms().getScheduledAlarms().size());
        deliver(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        SocialScreens.waitFor(() -> alarms().getScheduledAlarms().size() == 1);
        // The re-armed alarm is at 19, the edited time, so the edit was stored, not only the alarm
        // moved.
        assertEquals(19, alarmHour());

        // Swipe the row to the left, as a finger would.
        View row = list.getChildAt(0);
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down 10 px in from the right edge, ten moves of a tenth of the row width each, and an up
        // at x 0 make a swipe left across the full row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, row.getWidth() - 10 - i * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 0, y, 0));
        // Lets the swipe animation and any delayed work on the main looper run before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SocialScreens.waitFor(() -> alarms().getScheduledAlarms().isEmpty());
        SocialScreens.waitFor(() -> list.getChildCount() == 0);
    }

    /** Hands the broadcast to the manifest's receiver for it, as Android does (Robolectric does not). */
    private static void deliver(Context context, Intent broadcast) throws Exception {
        // The manifest must declare exactly one receiver for the action; it is built through its
        // no-argument constructor and onReceive runs on the calling thread.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(broadcast, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(context, broadcast);
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Fails unless exactly one alarm is armed, then gives its trigger hour in the default time
     * zone, the zone the time picker values are taken in.
     */
    private static int alarmHour() {
        List<ShadowAlarmManager.ScheduledAlarm> armed = alarms().getScheduledAlarms();
        assertEquals(1, armed.size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(armed.get(0).getTriggerAtMs());
        return at.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void termsAndPrivacyShowTheServersTextsAndHowToOpensTheHelpCenter() throws Exception {
        Fragment terms = openSection(R.id.navTermsAndConditions);
        TextView termsText = terms.getView().findViewById(R.id.termsAndConditions);
        // Both texts load from the server, so each is polled until it shows.
        SocialScreens.waitFor(() -> termsText.getText().toString().contains("Vilkår for brug"));
        Fragment privacy = openSection(R.id.navPrivacyPolicy);
        TextView privacyText = privacy.getView().findViewById(R.id.privacyPolicy);
        SocialScreens.waitFor(() -> privacyText.getText().toString().contains("Privatlivspolitik (stand-in"));

        Fragment howTo = openSection(R.id.navHowTo);
        // The How-to section must show no loading indicator before its button is pressed.
        assertFalse(howTo.getView().findViewById(R.id.sectionActivityIndicator).isShown());
        howTo.getView().findViewById(R.id.openHelpCenterButton).performClick();
        // follow is given SupportActivity as the screen the button leads to.
        SocialScreens.follow(howTo.getActivity(), SupportActivity.class);
    }

    @Test
    public void contactUsHandsTheRequestWithTheUsersInfoToZendesk() throws Exception {
        Fragment section = openSection(R.id.navContactUs);
        // The provider may already hold requests, so the count is taken first and the new request
        // is read at that index.
        int before = ZendeskConfig.INSTANCE.provider().requestProvider().getRequests().size();
        section.getView().findViewById(R.id.newTicket).performClick();
        ContactZendeskActivity form = SocialScreens.follow(section.getActivity(), ContactZendeskActivity.class);
        EditText message = findEditText(form);
        message.setText("The book does not open");
        ((android.view.ViewGroup) message.getParent()).getChildAt(1).performClick();

        List<CreateRequest> requests = ZendeskConfig.INSTANCE.provider().requestProvider().getRequests();
        assertEquals(before + 1, requests.size());
        CreateRequest request = requests.get(before);
        // The description starts with the typed text and must also contain "UserId 1", the
        // logged-in user's id added to it.
        assertTrue(request.getSubject() + "/" + request.getDescription(), request.getDescription().startsWith("The book does not open")
                && request.getDescription().contains("UserId 1"));
        assertEquals(section.getString(R.string.contact_fragment_request_subject), request.getSubject());
        // Sending also finishes the form activity.
        assertTrue(form.isFinishing());
    }

    /**
     * The tall screen qualifier leaves room for all four rows to be laid out, which the child
     * count below needs.
     */
    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    public void theHelpCenterListsTheServersVideosByTypeAndPlaysTheOneTapped() throws Exception {
        new Navigator().openHelpCenter(login);
        FragmentWrapperActivity screen = SocialScreens.follow(login, FragmentWrapperActivity.class);
        RecyclerView videos = screen.findViewById(R.id.videoRecyclerView);
        // The rows are header, video, header, video; the player starts on the first video, and
        // tapping child 3 switches it to the second.
        SocialScreens.waitFor(() -> videos.getChildCount() == 4);
        assertEquals("Kom godt i gang", ((TextView) videos.getChildAt(0).findViewById(R.id.videoHeaderTextView)).getText().toString());
        assertEquals("Sådan låner du en bog", ((TextView) videos.getChildAt(1).findViewById(R.id.videoTitleTextView)).getText().toString());
        assertEquals("Læsning", ((TextView) videos.getChildAt(2).findViewById(R.id.videoHeaderTextView)).getText().toString());
        VideoView player = screen.findViewById(R.id.emVideoView);
        assertTrue(shadowOf(player).getVideoPath().endsWith("files/video/help1.mp4"));

        videos.getChildAt(3).performClick();
        SocialScreens.settle();
        assertTrue(shadowOf(player).getVideoPath().endsWith("files/video/help2.mp4"));
    }

    /**
     * Each call opens a new settings activity from the login activity; checking a RadioGroup
     * button swaps the section fragment, which is returned once its content layout shows, or at
     * once if it has none.
     */
    private Fragment openSection(int sectionId) throws InterruptedException {
        new Navigator().openSettings(login);
        FragmentWrapperActivity screen = SocialScreens.follow(login, FragmentWrapperActivity.class);
        SettingsFragment settings = (SettingsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        ((RadioGroup) screen.findViewById(R.id.sectionsNavigator)).check(sectionId);
        SocialScreens.settle();
        Fragment section = settings.getChildFragmentManager().findFragmentById(R.id.sectionLayout);
        SocialScreens.waitFor(() -> section.getView().findViewById(R.id.sectionContentLayout) == null
                || section.getView().findViewById(R.id.sectionContentLayout).isShown());
        return section;
    }

    /**
     * Reads the text of the ErrorDialog the section shows.
     */
    private static String message(Fragment section) {
        return SocialScreens.takeDialogText(section.getChildFragmentManager(), "ErrorDialog");
    }

    /**
     * The confirmation field gets the same value as the new password, so only the current password
     * decides the outcome.
     */
    private static void fillPasswords(DialogFragment dialog, String current, String next) {
        ((EditText) dialog.getView().findViewById(R.id.currentPasswordField)).setText(current);
        ((EditText) dialog.getView().findViewById(R.id.newPasswordField)).setText(next);
        ((EditText) dialog.getView().findViewById(R.id.passwordConfirmField)).setText(next);
        dialog.getView().findViewById(R.id.applyButton).performClick();
    }

    /**
     * The form dialog tag follows from the button; the form is opened only when it is not already
     * showing, so a second entry after a refused one reuses the open form.
     */
    private static void submitForm(Fragment section, int button, String number) throws InterruptedException {
        String tag = button == R.id.signUpButton ? "notaMembershipNumberFormDialog" : "tfcMembershipNumberFormDialog";
        if (section.getChildFragmentManager().findFragmentByTag(tag) == null) {
            section.getView().findViewById(button).performClick();
            SocialScreens.settle();
        }
        DialogFragment form = (DialogFragment) section.getChildFragmentManager().findFragmentByTag(tag);
        ((EditText) form.getView().findViewById(R.id.numberEditText)).setText(number);
        form.getView().findViewById(R.id.doneButton).performClick();
        SocialScreens.settle();
    }

    /**
     * Relies on the form's layout: the message field is the first child of the first child of the
     * content view.
     */
    private static EditText findEditText(Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return (EditText) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
