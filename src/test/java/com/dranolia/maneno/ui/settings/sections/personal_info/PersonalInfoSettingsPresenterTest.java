/*
 * Tests PersonalInfoSettingsPresenter.saveUserInfo with Fakes in place of the view, remote API,
 * local store and loggers. The presenter's save task is a real UpdateUserTaskFactory instance
 * wired to the fakes through Fakes.inject, so validation and sending run as in the app. The remote
 * fake records every User handed to addUser in sent, so an empty list proves nothing was sent,
 * while the view fake records the names of the methods called on it, which the tests check for
 * shake and success calls.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.account.UpdateUserTaskFactory;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Personal info in settings: a form with a missing field is refused and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalInfoSettingsPresenterTest {

    private final List<User> sent = new ArrayList<>();
    private final Fakes<PersonalInfoSettingsView> view = Fakes.of(PersonalInfoSettingsView.class);
    /**
     * Records the second argument as the sent user and returns the first argument unchanged.
     */
    private final Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class)
            .on("addUser", args -> {
                sent.add((User) args[1]);
                return args[0];
            });
    private PersonalInfoSettingsPresenter presenter;
    private Country denmark;

    @Before
    public void setUp() {
        // The presenter needs its base members filled through BasePresenter_MembersInjector before
        // any save is called.
        presenter = new PersonalInfoSettingsPresenter(view.instance);
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        User current = new User();
        current.setId(5);
        current.setName("Old name");
        // The local store returns a current user with id 5 and an old name, so the save task has a
        // user to read.
        Fakes<LocalDataStore> local = Fakes.of(LocalDataStore.class).returns("getCurrentUser", current);
        presenter.saveUserUseCase = UpdateUserTaskFactory.newInstance();
        Fakes.inject(presenter.saveUserUseCase, remote.instance, local.instance, Fakes.of(Logger.class).instance);
        denmark = new Country();
        // Country id 45 must come back as the sent user's country id in the valid case.
        denmark.setCountryId(45);
    }

    @Test
    public void formWithoutNameIsRefused() {
        // The arguments, in order: an empty name, two nulls, "3a", the country, the city "Aarhus"
        // and a final null.
        presenter.saveUserInfo("", null, null, "3a", denmark, "Aarhus", null);

        assertTrue(view.calls.contains("shakeNameField"));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void formWithoutCityIsRefused() {
        presenter.saveUserInfo("Anna", null, null, "3a", denmark, "", null);

        assertTrue(view.calls.contains("shakeCityField"));
        // The name is valid here, so only the city field is shaken: each field is judged on its
        // own.
        assertFalse(view.calls.contains("shakeNameField"));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void validFormIsSentAndConfirmed() {
        presenter.saveUserInfo("Anna", null, null, "3a", denmark, "Aarhus", null);

        // Exactly one user reaches addUser, carrying the name, city and country id from the form.
        assertEquals(1, sent.size());
        assertEquals("Anna", sent.get(0).getName());
        assertEquals("Aarhus", sent.get(0).getCity());
        assertEquals(Integer.valueOf(45), sent.get(0).getCountryId());
        assertTrue(view.calls.contains("showSaveSuccess"));
    }
}
