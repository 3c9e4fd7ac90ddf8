/*
 * Runs StorageChestPresenter's equip and unequip against fakes and checks the view calls and the
 * flags stored locally. setUp builds both use cases through their factories with an executor that
 * runs tasks on the calling thread and an immediate scheduler, so each presenter call completes
 * before the assertions. The remote fake's answer decides the path: true confirms the move, while
 * false or an exception makes the presenter undo what it showed.
 */
package com.dranolia.maneno.ui.storage_chest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.dragon.CheckDragonCacheFactory;
import com.dranolia.maneno.domain.dragon.LevelLoaderFactory;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Equipment;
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

/** Equipping and unequipping in the storage chest: the move stands only when the server confirms it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageChestPresenterTest {

    /**
     * Each setBookFlag call on the local fake, recorded as "id=value"; equipping item 7 records
     * "7=true".
     */
    private final List<String> flags = new ArrayList<>();
    private final Fakes<StorageChestView> view = Fakes.of(StorageChestView.class);
    private final Fakes<LocalDataStore> local = Fakes.of(LocalDataStore.class)
            .on("setBookFlag", args -> flags.add(args[0] + "=" + args[1]));
    private final Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class);
    private StorageChestPresenter presenter;
    private Equipment hat;

    /**
     * Wraps a ready value as a Provider for the factories' create calls.
     */
    private static <T> Provider<T> p(T value) {
        return () -> value;
    }

    @Before
    public void setUp() {
        presenter = new StorageChestPresenter(view.instance);
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        // Runs each task inline, so no work is left on another thread when the test asserts.
        Provider<Executor> executor = p(Runnable::run);
        Provider<ObservableProvider> immediate = p(Schedulers::immediate);
        // get() yields the use case built from these providers; both use cases share the same
        // remote and local fakes, so one answer set per test drives either path.
        presenter.equipUseCase = LevelLoaderFactory.create(executor, immediate, p(remote.instance), p(local.instance),
                p(Fakes.of(ReadingSessionStore.class).instance), p(Fakes.of(FileStorage.class).instance),
                p(Fakes.of(ViewCallbacks.class).instance), p(Fakes.of(Logger.class).instance), p(new Gson())).get();
        presenter.unequipUseCase = CheckDragonCacheFactory.create(executor, immediate, p(remote.instance), p(local.instance),
                p(Fakes.of(ReadingSessionStore.class).instance), p(Fakes.of(FileStorage.class).instance),
                p(Fakes.of(ViewCallbacks.class).instance), p(Fakes.of(Logger.class).instance), p(new Gson())).get();
        hat = new Equipment();
        hat.setId(7);
    }

    @Test
    public void confirmedEquipDressesTheDragon() {
        remote.returns("wearEquipment", true);

        presenter.equipItem(hat);

        assertTrue(view.calls.contains("dressEquipment"));
        // A confirmed equip does not put the item back in the chest.
        assertFalse(view.calls.contains("showEquipmentAdded"));
        assertEquals("[7=true]", flags.toString());
    }

    @Test
    public void refusedEquipPutsTheItemBackInTheChest() {
        remote.returns("wearEquipment", false);

        presenter.equipItem(hat);

        // Taken out of the chest at once, then put back with the error.
        assertTrue(view.calls.indexOf("showEquipmentRemoved") < view.calls.indexOf("showEquipmentAdded"));
        assertTrue(view.calls.contains("updateTitle"));
        assertFalse(view.calls.contains("dressEquipment"));
        // No flag is stored when the server refuses.
        assertTrue(flags.isEmpty());
    }

    @Test
    public void confirmedUnequipMovesTheItemToTheChest() {
        remote.returns("loadDragonCache", true);

        presenter.unequipItem(hat);

        assertTrue(view.calls.contains("undressEquipment"));
        assertTrue(view.calls.contains("showEquipmentAdded"));
        assertFalse(view.calls.contains("showRemoveError"));
        assertEquals("[7=false]", flags.toString());
    }

    @Test
    public void failedUnequipDressesTheDragonAgain() {
        // A failing call rather than a false answer, so this covers the error path of unequip.
        remote.on("loadDragonCache", args -> {
            throw new java.io.IOException("offline");
        });

        presenter.unequipItem(hat);

        // The dragon is undressed at once and dressed again after the failure.
        assertTrue(view.calls.indexOf("undressEquipment") < view.calls.indexOf("dressEquipment"));
        assertTrue(view.calls.contains("showRemoveError"));
        assertTrue(flags.isEmpty());
    }
}
