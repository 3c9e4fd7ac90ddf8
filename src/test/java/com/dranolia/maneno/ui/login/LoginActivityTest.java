/*
 * Exercises LoginActivity against a StubServer that is started on a free port from the data under
 * stubs/server/data before each test. Its URLs reach the app through system properties, which are
 * cleared after the server stops. Each test types into the form and taps a control. It then polls
 * until the activity finishes, a status text shows, a dialog or fragment appears, or a next
 * activity is queued, and checks the intent that was started. The cases cover a known user, a
 * wrong password, an empty name, a parent choosing a child, UNI-Login users, password reset,
 * signup type and the terms links.
 */
package com.dranolia.maneno.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.profile.SocialScreens;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragment;
import com.dranolia.maneno.ui.signup.SignupActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The login screen against the backend stand-in, one test a way of logging in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port. The properties are set before the activity is
        // built so that the activity talks to this server.
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        System.setProperty("maneno.unilogin.url", server.uniloginUrl());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the properties keeps one test's server out of the next
        // test.
        server.stop();
        System.clearProperty("maneno.api.url");
        System.clearProperty("maneno.unilogin.url");
    }

    /** Runs the main looper until the condition holds; the use cases work on background threads. */
    private void waitFor(BooleanSupplier condition) throws Exception {
        // Once the condition holds, one more idle runs whatever the background work posted back to
        // the main thread.
        SocialScreens.waitFor(condition);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enter(String user, String password) {
        ((EditText) activity.findViewById(R.id.usernameEditText)).setText(user);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
    }

    /**
     * Peeking leaves the intent queued, so a test can read it more than once.
     */
    private Intent nextActivity() {
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void knownUserReachesTheMainScreen() throws Exception {
        enter("anna", "anna123");
        activity.findViewById(R.id.loginButton).performClick();
        // Finishing is the sign that login succeeded and the next screen was started.
        waitFor(() -> activity.isFinishing());

        assertNotNull(nextActivity());
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        TextView status = (TextView) activity.findViewById(R.id.loginStatusTextView);
        enter("anna", "nope");
        activity.findViewById(R.id.loginButton).performClick();
        waitFor(() -> status.getVisibility() == View.VISIBLE);

        assertEquals(activity.getString(R.string.login_wrong_credentials), status.getText().toString());
        // On failure the activity stays open and starts nothing.
        assertTrue(!activity.isFinishing());
        assertNull(nextActivity());
    }

    @Test
    public void emptyUserNameMarksTheField() {
        // This check needs no wait, because the field error is already set right after the click.
        enter("", "anna123");
        activity.findViewById(R.id.loginButton).performClick();

        assertEquals(activity.getString(R.string.login_username_required),
                ((EditText) activity.findViewById(R.id.usernameEditText)).getError().toString());
        assertNull(nextActivity());
    }

    @Test
    public void parentPicksAChildAndReachesTheMainScreen() throws Exception {
        enter("pia", "pia123");
        activity.findViewById(R.id.loginButton).performClick();
        // This account is a parent, so instead of finishing, login shows a chooser dialog of
        // children.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        android.support.v7.app.AlertDialog chooser = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Anna Andersen", chooser.getListView().getAdapter().getItem(0).toString());
        // Choosing the first child completes the login as that child.
        chooser.getListView().performItemClick(null, 0, 0);
        waitFor(() -> activity.isFinishing());

        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void newUniloginUserSignsInThroughTheStandInAndGoesOnToSignup() throws Exception {
        // Forgot password for a UNI-Login name offers the UNI-Login sign-in.
        enter("emil", "");
        // For a UNI-Login name, forgot password opens the UNI-Login dialog.
        activity.findViewById(R.id.forgotPasswordButton).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UniloginDialog") != null);

        UniloginAuthenticationDialog dialog = (UniloginAuthenticationDialog) activity.getSupportFragmentManager().findFragmentByTag("UniloginDialog");
        ((EditText) dialog.getView().findViewById(R.id.passwordEditText)).setText("emil123");
        // The UNI-Login sign-in succeeds, but this user has no account here, so signup starts.
        dialog.getView().findViewById(R.id.okButton).performClick();
        waitFor(() -> nextActivity() != null);

        assertEquals(SignupActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordMailsAKnownUserAndReportsAnUnknownOne() throws Exception {
        TextView status = activity.findViewById(R.id.loginStatusTextView);
        enter("anna@example.dk", "");
        activity.findViewById(R.id.forgotPasswordButton).performClick();
        // The reset for a known user puts one mail in the server's outbox.
        waitFor(() -> activity.getString(R.string.login_reset_sent).contentEquals(status.getText()));
        assertEquals("to anna@example.dk: password reset link for anna", server.outbox().get(0));

        enter("nobody", "");
        activity.findViewById(R.id.forgotPasswordButton).performClick();
        waitFor(() -> activity.getString(R.string.login_account_not_found).contentEquals(status.getText()));
        // The unknown name adds nothing, so the outbox still holds one mail.
        assertEquals(1, server.outbox().size());
    }

    @Test
    public void knownUniloginUserLogsInWithTheUniloginPasswordAndReachesTheMainScreen() throws Exception {
        // dorte has no password here: the sign-in stand-in checks it and the ticket buys her token.
        enter("dorte", "dorte123");
        activity.findViewById(R.id.loginButton).performClick();
        // Finishing shows that the login went through for a user with no password of their own in
        // the app's data.
        waitFor(() -> activity.isFinishing());

        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    /**
     * Returns null until the signup button's dialog has been added.
     */
    private SignupTypeDialog signupTypeDialog() {
        return (SignupTypeDialog) activity.getSupportFragmentManager().findFragmentByTag("SignupTypeDialog");
    }

    @Test
    public void privateSignupStartsAsTheServerSettingsSay() throws Exception {
        activity.findViewById(R.id.signupButton).performClick();
        waitFor(() -> signupTypeDialog() != null);
        signupTypeDialog().getView().findViewById(R.id.privateConsumerButton).performClick();
        waitFor(() -> nextActivity() != null);

        // The stand-in's application settings ask for the parent first (signup type 2).
        assertEquals(SignupActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The flag tells signup to ask for the parent first.
        assertTrue(nextActivity().getBooleanExtra("ARG_IS_PARENT_FIRST", false));
    }

    @Test
    public void resendActivationFromTheHelpOffersTheSignupTypes() throws Exception {
        activity.findViewById(R.id.loginHelpTextView).performClick();
        android.support.v7.app.AlertDialog help = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.login_help_text), ((TextView) help.findViewById(android.R.id.message)).getText().toString());

        // The neutral button is resend activation, and the test expects both the signup type
        // dialog and an error dialog after it.
        help.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> signupTypeDialog() != null);

        assertNotNull(signupTypeDialog());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog"));
    }

    @Test
    public void termsAndPolicyLinksOpenTheirPages() {
        activity.findViewById(R.id.termsTextView).performClick();
        // getNextStartedActivity removes the intent from the queue, so the second call returns the
        // policy intent rather than the terms one again.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.policyTextView).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();

        assertEquals(FragmentWrapperActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(TermsAndConditionsSettingsFragment.class.getName(), terms.getStringExtra("ARG_FRAGMENT_CLASS_NAME"));
        assertEquals(PrivacyPolicySettingsFragment.class.getName(), policy.getStringExtra("ARG_FRAGMENT_CLASS_NAME"));
        // Building the wrapper with the policy intent shows that the named fragment can be created
        // and set up.
        Robolectric.buildActivity(FragmentWrapperActivity.class, policy).setup();
    }
}
