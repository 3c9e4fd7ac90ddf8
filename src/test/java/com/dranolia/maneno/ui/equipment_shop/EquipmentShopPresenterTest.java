/*
 * Tests the equipment shop presenter's buy rule by feeding it one loaded screen and then
 * selections and purchase replies, with the view replaced by a recording fake. Each test starts
 * from the same load: 40 diamonds, item 2 owned, and tiers priced 40 and 50. It then reads only
 * the last button state or balance the presenter pushed to the view. Setup must run first, because
 * it gives the presenter its logger and the use case it filters with.
 */
package com.dranolia.maneno.ui.equipment_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.dragon.CacheEquipmentImages;
import com.dranolia.maneno.domain.dragon.EquipmentAffordabilityCheck;
import com.dranolia.maneno.domain.dragon.LoadEquipmentScreen;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;
import com.dranolia.maneno.ui.equipment_shop.subscriber.PurchaseSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop's buy rule: only an item not owned whose price is within the diamonds can be bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EquipmentShopPresenterTest {

    /**
     * Each setButtonState call is kept as its two arguments joined by a slash, so the owned case
     * expects "true/false" and the buyable case "false/true"; the last entry is the presenter's
     * current state.
     */
    private final List<String> buttonStates = new ArrayList<>();
    /**
     * Every balance passed to showGold, in order, so the last entry is what the shop shows now.
     */
    private final List<Object> gold = new ArrayList<>();
    /**
     * The fake records each view method name in calls; these two hooks also capture arguments for
     * the assertions.
     */
    private final Fakes<EquipmentShopView> view = Fakes.of(EquipmentShopView.class)
            .on("setButtonState", args -> buttonStates.add(args[0] + "/" + args[1]))
            .on("showGold", args -> gold.add(args[0]));
    private EquipmentShopPresenter presenter;

    @Before
    public void setUp() {
        presenter = new EquipmentShopPresenter(view.instance);
        // The presenter's base class needs a logger before any load or selection runs.
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        CacheEquipmentImages filter = new CacheEquipmentImages();
        // The image use case gets fakes for its remote, local and logging parts, so nothing leaves
        // the test.
        Fakes.inject(filter, Fakes.of(RemoteApi.class).instance, Fakes.of(LocalDataStore.class).instance, Fakes.of(Logger.class).instance);
        presenter.filterUseCase = filter;
    }

    private static Equipment equipment(int id, int tierId) {
        Equipment equipment = new Equipment();
        equipment.setId(id);
        // Only the id and the tier decide ownership and price; the name just fills the item.
        equipment.setName("Hat " + id);
        equipment.setTierId(tierId);
        return equipment;
    }

    private void load() {
        // With no worn item, the shop shows nothing selected until a test selects one.
        load(null);
    }

    /** 40 diamonds, item 2 owned; tier 1 costs 40, tier 2 costs 50; shown is the item the dragon wears. */
    private void load(Equipment shown) {
        EquipmentTier cheap = new EquipmentTier();
        cheap.setId(1);
        cheap.setItemPrice(40);
        EquipmentTier dear = new EquipmentTier();
        dear.setId(2);
        dear.setItemPrice(50);
        EquipmentType type = new EquipmentType();
        type.setId(1);
        DragonColor color = new DragonColor();
        color.setId(1);
        // The owned set holds id 2 only, so an item with id 1 is always unowned after this load.
        presenter.onDataLoaded(new LoadEquipmentScreen.Result(java.util.Arrays.asList(cheap, dear),
                Collections.singletonList(type), shown, 40, color, new HashSet<>(Collections.singletonList(2))));
    }

    @Test
    public void itemWithinTheDiamondsCanBeBought() {
        load();
        // Item 1 sits in tier 1, priced 40 against 40 diamonds: a price equal to the balance still
        // counts as affordable.
        presenter.onEquipmentSelected(equipment(1, 1));
        assertEquals("false/true", buttonStates.get(buttonStates.size() - 1));
    }

    @Test
    public void firstLoadShowsTheWornItemAsOwned() {
        load(equipment(2, 1));
        assertEquals("true/false", buttonStates.get(buttonStates.size() - 1));
        // The worn item's name reaches the view on the first load, without any selection.
        assertTrue(view.calls.contains("showEquipmentName"));
    }

    @Test
    public void ownedItemCannotBeBoughtAgain() {
        load();
        // Item 2 costs 40 like item 1, so only ownership turns the button off here.
        presenter.onEquipmentSelected(equipment(2, 1));
        assertEquals("true/false", buttonStates.get(buttonStates.size() - 1));
    }

    @Test
    public void confirmedPurchaseMarksTheItemOwnedAndLowersTheBalance() {
        load();
        presenter.onEquipmentSelected(equipment(1, 1));
        // The subscriber hands a granted reply back to the presenter, as the purchase call's
        // result would arrive.
        new PurchaseSubscriber(presenter).onNext(new EquipmentAffordabilityCheck.Result(true, 1, 0));

        assertEquals("true/false", buttonStates.get(buttonStates.size() - 1));
        // 40 diamonds minus the 40 price leaves 0.
        assertEquals(0, gold.get(gold.size() - 1));
        // Owned now, so selecting it again keeps the button off.
        presenter.onEquipmentSelected(equipment(1, 1));
        assertEquals("true/false", buttonStates.get(buttonStates.size() - 1));
    }

    @Test
    public void refusedPurchaseChangesNothing() {
        load();
        presenter.onEquipmentSelected(equipment(1, 1));
        // A refused reply should show the empty state and leave both balance and ownership as
        // loaded.
        new PurchaseSubscriber(presenter).onNext(new EquipmentAffordabilityCheck.Result(false, 1, -10));

        assertTrue(view.calls.contains("showEmptyState"));
        // The last balance shown is still the 40 from the load.
        assertEquals(40, gold.get(gold.size() - 1));
        presenter.onEquipmentSelected(equipment(1, 1));
        // Item 1 was never marked owned, so it stays buyable.
        assertEquals("false/true", buttonStates.get(buttonStates.size() - 1));
    }
}
