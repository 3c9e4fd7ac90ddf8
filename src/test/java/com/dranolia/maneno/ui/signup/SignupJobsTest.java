/*
 * Runs the sign-up screens end to end from a launched LoginActivity, talking to the local server
 * that the SocialScreens rule runs, and checks what that server stores or sends. Tests reach a
 * screen by tapping a signup type in the login screen's dialog or through Navigator. They then
 * follow the started activity, type into fields and click buttons. Dialogs are awaited by fragment
 * tag because answers arrive asynchronously. The wizard helpers act on the step the pager shows
 * now, so each page change must be awaited before the next fill or next.
 */
package com.dranolia.maneno.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.profile.SocialScreens;
import com.dranolia.maneno.ui.subscription.SubscriptionRequiredActivity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-up kinds and the wizard, started from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignupJobsTest {

    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    private LoginActivity login;

    @Before
    public void start() throws Exception {
        login = SocialScreens.start();
    }

    @Test
    public void aPrivateConsumerGetsTheSignupLinkByEmail() throws Exception {
        new Navigator().openPrivateConsumerSignup(login);
        // follow returns the activity the login screen started, so the clicks below reach its real
        // views.
        PrivateConsumerSignupActivity screen = SocialScreens.follow(login, PrivateConsumerSignupActivity.class);
        type(screen, R.id.nameEditText, "Eva Eriksen");
        type(screen, R.id.emailEditText, "eva@example.dk");
        type(screen, R.id.repeatEmailEditText, "eva@example.dk");
        screen.findViewById(R.id.sendButton).performClick();

        SocialScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ResultDialog") != null);
        assertEquals("A signup link was sent to eva@example.dk.", SocialScreens.takeDialogText(screen.getSupportFragmentManager(), "ResultDialog"));
        // The last outbox entry is the newest message; it must go to the typed address and name
        // the typed person.
        assertTrue(app.server.outbox().get(app.server.outbox().size() - 1).startsWith("to eva@example.dk: signup link for Eva Eriksen"));
    }

    @Test
    public void aSchoolUserSignsUpThroughTheWizardOnlyWhenTheSchoolHasASubscription() throws Exception {
        // Only school 1 has a subscription. The first school typed below therefore yields the
        // no-subscription dialog, while the second, which is school 1, opens the wizard.
        app.server.setSchoolSubscription(1, true);
        SchoolUserSignupActivity screen = chooseSignupType(R.id.schoolUserButton, SchoolUserSignupActivity.class);
        SocialScreens.settle();
        type(screen, R.id.schoolAutoCompleteTextView, "Byskolen");
        screen.findViewById(R.id.continueButton).performClick();
        SocialScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("SchoolHasNoSubscriptionDialog") != null);
        DialogFragment request = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SchoolHasNoSubscriptionDialog");
        // These fields live in the dialog's own view, not the activity's, hence the View overload
        // of type.
        type(request.getView(), R.id.nameEditText, "Lærer Lis");
        type(request.getView(), R.id.emailEditText, "lis@example.dk");
        type(request.getView(), R.id.confirmEmailEditText, "lis@example.dk");
        type(request.getView(), R.id.messageEditText, "Vi vil gerne have adgang");
        // The request count before sending; the new request must then sit at exactly that index.
        int before = ZendeskConfig.INSTANCE.provider().requestProvider().getRequests().size();
        request.getView().findViewById(R.id.sendButton).performClick();
        SocialScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("TicketCreatedDialog") != null);
        List<CreateRequest> tickets = ZendeskConfig.INSTANCE.provider().requestProvider().getRequests();
        assertEquals(before + 1, tickets.size());
        assertTrue(tickets.get(before).getDescription().startsWith("Vi vil gerne have adgang"));
        // The description must start with the typed message and carry an app version line, and the
        // tags must be a single Android tag.
        assertTrue(tickets.get(before).getDescription().contains("AppVersion: 1.0"));
        assertEquals("[Android]", String.valueOf(tickets.get(before).getTags()));

        type(screen, R.id.schoolAutoCompleteTextView, "Skolen ved Søen");
        screen.findViewById(R.id.continueButton).performClick();
        SignupActivity wizard = SocialScreens.follow(screen, SignupActivity.class);
        // The wizard receives the chosen school's id, 1, as an intent extra.
        assertEquals(1, wizard.getIntent().getExtras().get("ARG_SCHOOL_ID"));
        // The school user's wizard: name, UNI-Login, picture, categories, details, then the terms.
        StepsViewPager pager = wizard.findViewById(R.id.stepsViewPager);
        SocialScreens.waitFor(() -> pager.getAdapter() != null);
        fill(wizard, R.id.nameEditText, "Emil Eskildsen");
        next(wizard);
        fill(wizard, R.id.uniloginEditText, "emil");
        fill(wizard, R.id.passwordEditText, "emil123");
        next(wizard);
        // Waits for page 2 before pressing next, since fill and next act on whichever step is
        // current, and a late page change would send the click to the credentials step.
        SocialScreens.waitFor(() -> pager.getCurrentItem() == 2);
        next(wizard);
        // The bubbles fill the step side by side, so one below the first can be tapped; each seeded
        // category starts at rank 1, so a tap raises animals to 2.
        View bubble = ((StepsPagerAdapter) pager.getAdapter()).getStep(3).findViewById(R.id.animalsCategory);
        // Down and up share one timestamp and hit the bubble's centre in its parent's coordinates,
        // where getX and getY are measured, so the parent treats the pair as a tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            ((View) bubble.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    bubble.getX() + bubble.getWidth() / 2f, bubble.getY() + bubble.getHeight() / 2f, 0));
        }
        next(wizard);
        fill(wizard, R.id.countryTextView, "Danmark");
        fill(wizard, R.id.cityTextView, "Aarhus");
        next(wizard);
        // The last next keeps the page but brings up the terms dialog; only after acceptance does
        // the wizard finish and the account appear on the server.
        SocialScreens.waitFor(() -> wizard.getSupportFragmentManager().findFragmentByTag("termsAndConditionsAcceptDialog") != null);
        ((DialogFragment) wizard.getSupportFragmentManager().findFragmentByTag("termsAndConditionsAcceptDialog"))
                .getView().findViewById(R.id.acceptButton).performClick();
        SocialScreens.waitFor(wizard::isFinishing);
        assertEquals(1, app.server.user("emil").get("schoolId").getAsInt());
        assertTrue(app.server.user("emil").get("isUniloginUser").getAsBoolean());
        // The tag list, also printed as the failure message, must hold a score of 2 for the tapped
        // category.
        assertTrue(app.server.user("emil").get("tagList").toString(), app.server.user("emil").get("tagList").toString().contains("{\"tagId\":16,\"score\":2}"));
    }

    @Test
    public void aKnownNotaMemberGoesOnToTheWizardAndAnUnknownOneIsOfferedTheEmailSignup() throws Exception {
        // Only this number is a known member; the first number typed below differs in its last
        // four digits.
        app.server.setNotaMember("0102031234", true);
        NotaMemberSignupActivity screen = chooseSignupType(R.id.notaMemberButton, NotaMemberSignupActivity.class);
        type(screen, R.id.ssnEditText, "0102039999");
        screen.findViewById(R.id.continueButton).performClick();
        SocialScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("PrivateConsumerSignupDialog") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PrivateConsumerSignupDialog")).dismiss();

        // After the refusal dialog is dismissed, the same screen tries the known number.
        type(screen, R.id.ssnEditText, "0102031234");
        screen.findViewById(R.id.continueButton).performClick();
        SocialScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("UniloginSignupQuestionDialog") != null);
        DialogFragment question = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UniloginSignupQuestionDialog");
        // The question dialog's first button leads on to the wizard, which must receive the
        // checked number as ARG_SSN.
        question.getView().findViewById(R.id.button1).performClick();
        SignupActivity wizard = SocialScreens.follow(screen, SignupActivity.class);
        assertEquals("0102031234", wizard.getIntent().getExtras().get("ARG_SSN"));
    }

    @Test
    public void theParentFirstWizardRefusesAnInvalidStepAndEndsInAnAccountThatCanLogIn() throws Exception {
        SignupActivity wizard = chooseSignupType(R.id.privateConsumerButton, SignupActivity.class);
        StepsViewPager pager = wizard.findViewById(R.id.stepsViewPager);
        SocialScreens.waitFor(() -> pager.getAdapter() != null);
        fill(wizard, R.id.parentNameEditText, "Per Pedersen");
        fill(wizard, R.id.parentEmailEditText, "per@example.dk");
        // The repeated e-mail differs by one letter, so the first next must leave the pager on
        // page 0.
        fill(wizard, R.id.repeatEmailEditText, "pr@example.dk");
        fill(wizard, R.id.passwordEditText, "per1234");
        fill(wizard, R.id.confirmPasswordEditText, "per1234");
        next(wizard);
        assertEquals(0, pager.getCurrentItem());

        fill(wizard, R.id.repeatEmailEditText, "per@example.dk");
        next(wizard);
        // With the fix the step passes and the question dialog appears; its first button takes the
        // wizard to page 1.
        SocialScreens.waitFor(() -> wizard.getSupportFragmentManager().findFragmentByTag("UniloginSignupQuestionDialog") != null);
        ((DialogFragment) wizard.getSupportFragmentManager().findFragmentByTag("UniloginSignupQuestionDialog"))
                .getView().findViewById(R.id.button1).performClick();
        SocialScreens.waitFor(() -> pager.getCurrentItem() == 1);
        fill(wizard, R.id.usernameEditText, "lilleper");
        fill(wizard, R.id.passwordEditText, "per1234");
        fill(wizard, R.id.passwordConfirmEditText, "per1234");
        next(wizard);
        SocialScreens.waitFor(() -> pager.getCurrentItem() == 2);
        fill(wizard, R.id.nameEditText, "Lille Per");
        fill(wizard, R.id.countryTextView, "Danmark");
        fill(wizard, R.id.cityTextView, "Aarhus");
        next(wizard);
        SocialScreens.waitFor(() -> pager.getCurrentItem() == 3);
        next(wizard);
        SocialScreens.waitFor(() -> wizard.getSupportFragmentManager().findFragmentByTag("termsAndConditionsAcceptDialog") != null);
        DialogFragment terms = (DialogFragment) wizard.getSupportFragmentManager().findFragmentByTag("termsAndConditionsAcceptDialog");
        terms.getView().findViewById(R.id.acceptButton).performClick();

        // A finished parent-first sign-up leads to SubscriptionRequiredActivity, and the server
        // then holds the account under the chosen username with its password and name.
        SocialScreens.follow(wizard, SubscriptionRequiredActivity.class);
        assertEquals("per1234", app.server.user("lilleper").get("password").getAsString());
        assertEquals("Lille Per", app.server.user("lilleper").get("name").getAsString());
        // Pops every start still queued, so the check after logging in reads the start that
        // logging in causes, not an earlier one.
        while (shadowOf(wizard).getNextStartedActivity() != null) {
            // earlier screens
        }
        LoginActivity again = SocialScreens.logInRemembered("lilleper", "per1234");
        // The new account can log in and reaches MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Fills the field of the step shown now, if it has one. */
    static void fill(SignupActivity wizard, int field, String text) {
        // Looks the field up inside the current step only, since ids such as passwordEditText
        // occur on more than one step and an activity-wide lookup could return the wrong one.
        StepsViewPager pager = wizard.findViewById(R.id.stepsViewPager);
        ((EditText) ((StepsPagerAdapter) pager.getAdapter()).getStep(pager.getCurrentItem()).findViewById(field)).setText(text);
    }

    /**
     * Clicks the current step's own next button and lets pending work run; callers still wait for
     * any page change that comes later.
     */
    static void next(SignupActivity wizard) throws InterruptedException {
        StepsViewPager pager = wizard.findViewById(R.id.stepsViewPager);
        ((StepsPagerAdapter) pager.getAdapter()).getStep(pager.getCurrentItem()).findViewById(R.id.nextStepButton).performClick();
        SocialScreens.settle();
    }

    private <T extends Activity> T chooseSignupType(int button, Class<T> type) throws InterruptedException {
        // Opens the signup type dialog from the login screen, taps the given choice and returns
        // the activity started for it, cast to the expected class.
        login.findViewById(R.id.signupButton).performClick();
        SocialScreens.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("SignupTypeDialog") != null);
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("SignupTypeDialog");
        // The dialog's view must exist before a button inside it can be found.
        assertNotNull(dialog.getView());
        dialog.getView().findViewById(button).performClick();
        return SocialScreens.follow(login, type);
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * For fields inside a dialog, whose views are not in the activity's hierarchy.
     */
    static void type(View root, int field, String text) {
        ((EditText) root.findViewById(field)).setText(text);
    }
}
