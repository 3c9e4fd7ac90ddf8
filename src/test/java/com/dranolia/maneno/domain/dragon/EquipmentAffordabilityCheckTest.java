/*
 * Fakes stand in for the remote API and the local store. setUp builds a lookup chain in the local
 * fake: equipment 31 has tier 4, tier 4 costs 8, the selected id is 7, and level 7 has 12 free
 * equipment points. Each test runs buildObservable for one equipment id and reads the single
 * Result. The remote fake's buyEquipment answer decides whether the purchase goes through, and its
 * calls list shows whether the server was asked at all.
 */
package com.dranolia.maneno.domain.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.Level;

import org.junit.Before;
import org.junit.Test;

/** The purchase check of the equipment shop: the server decides, the level's diamonds pay. */
public class EquipmentAffordabilityCheckTest {

    private final Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class);
    private final Fakes<LocalDataStore> local = Fakes.of(LocalDataStore.class);
    private EquipmentAffordabilityCheck check;

    @Before
    public void setUp() {
        check = new EquipmentAffordabilityCheck();
        Fakes.inject(check, remote.instance, local.instance, Fakes.of(Logger.class).instance);
        Equipment hat = new Equipment();
        hat.setTierId(4);
        EquipmentTier gold = new EquipmentTier();
        gold.setItemPrice(8);
        Level level = new Level();
        level.setFreeEquipPoints(12);
        // Every lookup returns null for any id other than the one it expects, so a wrong id
        // anywhere in the chain ends in null.
        local.on("getEquipmentById", args -> Integer.valueOf(31).equals(args[0]) ? hat : null)
                .on("getEquipmentTier", args -> Integer.valueOf(4).equals(args[0]) ? gold : null)
                .returns("getSelectedId", 7)
                .on("getLevel", args -> Integer.valueOf(7).equals(args[0]) ? level : null);
    }

    private EquipmentAffordabilityCheck.Result buy(int equipmentId) {
        // Each check must emit exactly one Result, or single() fails.
        return (EquipmentAffordabilityCheck.Result) check.buildObservable(equipmentId).toBlocking().single();
    }

    @Test
    public void purchaseTheServerConfirmsCostsTheTierPrice() {
        // The server fake answers true only for id 31, so a request sent with another id would
        // read as refused.
        remote.on("buyEquipment", args -> Integer.valueOf(31).equals(args[0]));

        EquipmentAffordabilityCheck.Result result = buy(31);

        assertTrue(result.isAffordable());
        assertEquals(Integer.valueOf(31), result.getEquipmentId());
        // 12 free points minus the tier price of 8 leaves 4.
        assertEquals(Integer.valueOf(4), result.getPointsLeft());
    }

    @Test
    public void purchaseTheServerRefusesIsNotMade() {
        remote.returns("buyEquipment", false);

        EquipmentAffordabilityCheck.Result result = buy(31);

        assertFalse(result.isAffordable());
        // A refused purchase leaves pointsLeft null rather than reporting the unchanged 12.
        assertNull(result.getPointsLeft());
    }

    @Test
    public void unknownEquipmentIsNeverSentToTheServer() {
        // No equipment is known for id 99, so the check stops before the remote is called.
        EquipmentAffordabilityCheck.Result result = buy(99);

        assertFalse(result.isAffordable());
        assertFalse(remote.calls.contains("buyEquipment"));
    }

    @Test
    public void withoutALevelNothingIsBought() {
        // No level is known for selected id 8, so nothing is bought and the server is never asked.
        local.returns("getSelectedId", 8);

        assertFalse(buy(31).isAffordable());
        assertFalse(remote.calls.contains("buyEquipment"));
    }
}
