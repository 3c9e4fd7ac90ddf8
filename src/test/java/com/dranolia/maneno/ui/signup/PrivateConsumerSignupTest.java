/*
 * Checks that PrivateConsumerSignupPresenter passes the form's values to the remote sign-up call
 * in the order that call takes them. The remote fake records its arguments and returns an empty
 * result. The use case from SendSignupEmailUseCaseFactory is given that fake before submitSignup
 * runs.
 */
package com.dranolia.maneno.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.login.SendSignupEmailUseCaseFactory;
import com.dranolia.maneno.domain.model.SendSignupEmailResult;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A private consumer's sign-up sends the link to the given e-mail, for the given name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivateConsumerSignupTest {

    @Test
    public void theSignupEmailGoesToTheEnteredAddressForTheEnteredName() {
        List<Object> sent = new ArrayList<>();
        // Every argument of sendSignupEmail is kept in order, so sent holds the e-mail, the name,
        // then the user type.
        Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class).on("sendSignupEmail", a -> {
            sent.addAll(Arrays.asList(a));
            return new SendSignupEmailResult();
        });
        Fakes<SignupView2> view = Fakes.of(SignupView2.class);
        PrivateConsumerSignupPresenter presenter = new PrivateConsumerSignupPresenter(view.instance);
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        presenter.sendSignupEmailUseCase = SendSignupEmailUseCaseFactory.create();
        Fakes.inject(presenter.sendSignupEmailUseCase, remote.instance, Fakes.of(LocalDataStore.class).instance, Fakes.of(Logger.class).instance);

        // Name first, then the address twice, the second being the confirmation; identical copies
        // let validation pass.
        presenter.submitSignup("Bo Berg", "bo@example.dk", "bo@example.dk");

        assertEquals("bo@example.dk", sent.get(0));
        assertEquals("Bo Berg", sent.get(1));
        // The third argument must be the presenter's own user type.
        assertEquals(presenter.getUserType(), sent.get(2));
        // A result dialog follows the successful send.
        assertTrue(view.calls.contains("showResultDialog"));
    }
}
