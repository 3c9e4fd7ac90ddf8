/*
 * Runs YourDragonPresenter.allocateStatPoints through the real use case built by
 * UpdateDragonFactory, with every dependency supplied as a fixed-value Provider. The executor runs
 * tasks inline and the scheduler is immediate, so the update has finished when the call returns
 * and the tests can assert at once. The faked RemoteApi records each UpdateDragonParam and answers
 * true. The faked LocalDataStore knows only the green colour with id 3, and the faked view records
 * every colour passed to showColors. One test checks that name and colour are sent and green is
 * shown; the other checks that a refused update shows nothing.
 */
package com.dranolia.maneno.ui.your_dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.dragon.UpdateDragonFactory;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.UpdateDragonParam;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.schedulers.Schedulers;

/** The dragon's den: renaming and recolouring the dragon shows the new colour once the server took it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YourDragonPresenterTest {

    private final List<Object> shownColors = new ArrayList<>();
    private final List<UpdateDragonParam> sent = new ArrayList<>();
    /**
     * Keeps the argument of each showColors call, so the tests see both how often and with which
     * colour the view was refreshed.
     */
    private final Fakes<YourDragonView> view = Fakes.of(YourDragonView.class)
            .on("showColors", args -> shownColors.add(args[0]));
    private final Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class);
    private YourDragonPresenter presenter;
    private final DragonColor green = new DragonColor();
    private final Level level = new Level();

    /**
     * Wraps one value as a Provider whose get() always returns that same instance, the form in
     * which UpdateDragonFactory.create takes its dependencies.
     */
    private static <T> Provider<T> p(T value) {
        return () -> value;
    }

    @Before
    public void setUp() {
        // Id 3 is the one the local store maps to this object and the one the tests pass, so the
        // shown colour can be compared with green directly.
        green.setId(3);
        green.setName("Green");
        // Only an Integer equal to 3 finds green; any other id, or a 3 of another boxed type such
        // as Long, gives null.
        Fakes<LocalDataStore> local = Fakes.of(LocalDataStore.class)
                .returns("getSelectedId", 5)
                .on("getDragonColor", args -> Integer.valueOf(3).equals(args[0]) ? green : null);
        remote.on("updateDragon", args -> {
            sent.add((UpdateDragonParam) args[0]);
            return true;
        }).returns("getLevel", level);
        presenter = new YourDragonPresenter(view.instance);
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        // Runnable::run executes each task on the calling thread, and Schedulers::immediate keeps
        // the observable work there too.
        Provider<Executor> executor = p(Runnable::run);
        Provider<ObservableProvider> immediate = p(Schedulers::immediate);
        presenter.allocatePointsUseCase = UpdateDragonFactory.create(executor, immediate, p(remote.instance), p(local.instance),
                p(Fakes.of(ReadingSessionStore.class).instance), p(Fakes.of(FileStorage.class).instance),
                p(Fakes.of(ViewCallbacks.class).instance), p(Fakes.of(Logger.class).instance), p(new Gson())).get();
    }

    @Test
    public void newNameAndColourAreSentAndTheNewColourShown() {
        presenter.allocateStatPoints("Puff", 3);

        assertEquals(1, sent.size());
        assertEquals("Puff", sent.get(0).getDragonName());
        // The colour id sent is the 3 passed to allocateStatPoints, unchanged by the lookup that
        // turns it into green for the view.
        assertEquals(Integer.valueOf(3), sent.get(0).getDragonColor());
        assertEquals(1, shownColors.size());
        assertEquals(green, shownColors.get(0));
        assertTrue(view.calls.contains("getSession") || view.calls.contains("hideLoading"));
    }

    @Test
    public void refusedUpdateKeepsTheOldColour() {
        // The test relies on this answer replacing the handler from setUp, so the update is
        // refused and no colour may be shown.
        remote.returns("updateDragon", false);

        presenter.allocateStatPoints("Puff", 3);

        assertTrue(shownColors.isEmpty());
        assertTrue(view.calls.contains("getSession") || view.calls.contains("hideLoading"));
    }
}
