/*
 * Feeds each sign-up presenter bad input and compares the view's recorded calls with an exact
 * expected sequence, so a missing, extra or reordered call fails. Presenters are built on view
 * fakes, and withLogger injects only a logger.
 */
package com.dranolia.maneno.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-up forms refuse a step with a bad field, naming that field, and send nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignupValidationTest {

    /**
     * Injects a logger fake into any BasePresenter subclass and returns the same presenter, still
     * typed as given, so a test can build, inject and call in one expression; the raw cast is what
     * the suppressed warnings cover.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <P extends BasePresenter> P withLogger(P presenter) {
        BasePresenter_MembersInjector.injectSession((BasePresenter) presenter, Fakes.of(Logger.class).instance);
        return presenter;
    }

    private static void assertCalls(Fakes<?> view, String... expected) {
        List<String> calls = view.calls;
        // Compared as lists, so both order and count matter.
        assertEquals(Arrays.asList(expected), calls);
    }

    @Test
    public void wizardRefusesAShortUsername() {
        Fakes<SignupView> view = Fakes.of(SignupView.class);
        // A one-letter username fails; with a four-letter one, the next test gets past the
        // username check.
        withLogger(new SignupPresenter(view.instance)).onCredentialsSubmitted("a", "abcd", "abcd");
        assertCalls(view, "showUsernameVerificationFailed", "shakeUsernameField");
    }

    @Test
    public void wizardRefusesAShortPassword() {
        Fakes<SignupView> view = Fakes.of(SignupView.class);
        // Three characters fail, where the four used in the first test raise no password error.
        withLogger(new SignupPresenter(view.instance)).onCredentialsSubmitted("anna", "abc", "abc");
        assertCalls(view, "showPasswordVerificationFailed", "shakePasswordField");
    }

    @Test
    public void wizardRefusesAnUnconfirmedPassword() {
        Fakes<SignupView> view = Fakes.of(SignupView.class);
        // Both passwords are valid on their own; only the mismatch is reported.
        withLogger(new SignupPresenter(view.instance)).onCredentialsSubmitted("anna", "abcd", "abce");
        assertCalls(view, "showPasswordNotConfirmed", "shakePasswordConfirmField");
    }

    @Test
    public void wizardReportsATakenUsername() {
        Fakes<SignupView> view = Fakes.of(SignupView.class);
        withLogger(new SignupPresenter(view.instance)).onSecurityChoice(false);
        // The loading indicator is hidden before the taken username is reported.
        assertCalls(view, "hideLoading", "showUsernameOccupied", "shakeUsernameField");
    }

    @Test
    public void parentFormRefusesMismatchedEmails() {
        Fakes<SignupView> view = Fakes.of(SignupView.class);
        withLogger(new SignupPresenter(view.instance))
                .onParentInfoEntered("Mum", "mum@example.org", "mom@example.org", "abcd", "abcd");
        // Differing addresses are reported by a shake of the repeat field alone.
        assertCalls(view, "shakeRepeatEmailField");
    }

    @Test
    public void privateConsumerFormChecksNameEmailAndConfirmation() {
        Fakes<SignupView2> view = Fakes.of(SignupView2.class);
        PrivateConsumerSignupPresenter presenter = withLogger(new PrivateConsumerSignupPresenter(view.instance));

        // Three submits, each with one fault: an empty name, a malformed address, and a
        // confirmation that differs. Each gives exactly one error call, in that order.
        presenter.submitSignup("", "anna@example.org", "anna@example.org");
        presenter.submitSignup("Anna", "not an e-mail", "not an e-mail");
        presenter.submitSignup("Anna", "anna@example.org", "ana@example.org");

        assertCalls(view, "showNameError", "showEmailError", "showEmailMismatchError");
    }

    @Test
    public void supportRequestForASchoolWithoutSubscriptionNeedsEveryField() {
        Fakes<SchoolSignupView> view = Fakes.of(SchoolSignupView.class);
        SchoolUserSignupPresenter presenter = withLogger(new SchoolUserSignupPresenter(view.instance));

        // A confirmation that differs, then an empty message; each stops at one shake, and the
        // dialog is never dismissed.
        presenter.onSubscriptionRequested("Anna", "anna@example.org", "anna@example.com", "Please");
        presenter.onSubscriptionRequested("Anna", "anna@example.org", "anna@example.org", "");

        assertCalls(view, "shakeConfirmEmailField", "shakeMessageField");
        assertFalse(view.calls.contains("dismissNoSubscriptionDialog"));
        assertTrue(view.calls.size() == 2);
    }
}
