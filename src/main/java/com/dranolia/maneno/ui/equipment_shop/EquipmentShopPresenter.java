/*
 * Drives the equipment shop screen. start restores the saved type, tier and equipment ids and
 * launches the screen load. onDataLoaded takes that Result, stores gold, owned ids, tiers and
 * dragon colour, picks the type and tier filters and starts the filtered equipment request.
 * onEquipmentsLoaded, onEquipmentSelected and onEquipmentPurchased then update the view from this
 * shared state, and showEquipmentDetails works out the owned and can-buy button state from it.
 * Each view call is guarded by isViewAttached, and saveState writes the three selection keys that
 * restoreState reads back.
 */
package com.dranolia.maneno.ui.equipment_shop;

import android.os.Bundle;

import com.dranolia.maneno.domain.dragon.CacheEquipmentImages;
import com.dranolia.maneno.domain.dragon.EquipmentAffordabilityCheck;
import com.dranolia.maneno.domain.dragon.LoadEquipmentScreen;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentItem;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.equipment_shop.subscriber.EquipmentListSubscriber;
import com.dranolia.maneno.ui.equipment_shop.subscriber.PurchaseSubscriber;
import com.dranolia.maneno.ui.equipment_shop.subscriber.ShopStatusSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class EquipmentShopPresenter extends BasePresenter<EquipmentShopView> {

    @Inject
    LoadEquipmentScreen equipmentUseCase;
    @Inject
    CacheEquipmentImages filterUseCase;
    @Inject
    EquipmentAffordabilityCheck equipmentDetailUseCase;
    /**
     * -1 means no type is chosen; findSelectedType replaces it with the first type's id when the
     * stored id is not among the loaded types.
     */
    private int selectedTypeId = -1;
    /**
     * Null means no tier filter has been chosen yet, in which case filterTiers selects every tier.
     */
    private ArrayList<Integer> selectedTierIds;
    /**
     * -1 means no equipment is selected; loadSelectedEquipment and findSelectedEquipment then do
     * nothing with it.
     */
    private int selectedEquipmentId = -1;
    private DragonColor dragonColor;
    private Integer gold;
    private Set<Integer> ownedEquipmentIds;
    /**
     * Holds all tiers from the last load, not only the selected ones; showEquipmentDetails looks
     * up prices here.
     */
    private List<EquipmentTier> tiers;
    /**
     * Kept so the previous filter request can be unsubscribed before a new one starts.
     */
    private ShopStatusSubscriber tierSubscriber;

    @Inject
    EquipmentShopPresenter(EquipmentShopView view) {
        super(view);
    }

    public void start(Bundle savedState) {
        restoreState(savedState);
        if(isViewAttached())
            getView().showLoading();
        // The saved equipment id goes into the load parameters, so restoreState must run first.
        equipmentUseCase.subscribe(new EquipmentListSubscriber(this), new LoadEquipmentScreen.Params(selectedEquipmentId));
    }

    void saveState(Bundle bundle) {
        // selectedTierIds may be null; it is then read back as null, which makes filterTiers
        // select all tiers again.
        bundle.putIntegerArrayList("SELECTED_TIER_IDS", selectedTierIds);
        bundle.putInt("SELECTED_TYPE_ID", selectedTypeId);
        bundle.putInt("SELECTED_EQUIPMENT_ID", selectedEquipmentId);
    }

    void onTypeAndTiersSelected(EquipmentType type, List<EquipmentTier> tiers) {
        if(isViewAttached())
            getView().showLoading();

        // If either is missing, the list is cleared by passing null to onEquipmentsLoaded, and no
        // filter request starts.
        if (type == null || tiers == null) {
            onEquipmentsLoaded((List<Equipment>) null);
            return;
        }
        if (tierSubscriber != null) {
            tierSubscriber.unsubscribe();
        }
        tierSubscriber = new ShopStatusSubscriber(this);
        selectedTypeId = type.getId();
        // Overwrites the stored tier ids with the ones actually applied; saved ids [2, 9] against
        // loaded tiers [1, 2, 3] end up as [2].
        selectedTierIds = toIdList(tiers);
        CacheEquipmentImages.Request params =
                new CacheEquipmentImages.Request(selectedTierIds, Collections.singletonList(selectedTypeId));
        filterUseCase.subscribe(tierSubscriber, params);
    }

    void onEquipmentSelected(Equipment equipment) {
        // When the view is detached, selectedEquipmentId keeps its old value. dragonColor can
        // still be null here if the screen data has not arrived.
        if (equipment == null || !isViewAttached()) {
            return;
        }
        selectedEquipmentId = equipment.getId();
        if (isViewAttached()){
            getView().showEquipment(dragonColor, equipment);
        }
        showEquipmentDetails(equipment);
    }

    void loadSelectedEquipment() {
        if(selectedEquipmentId == -1) {
            return;
        }
        if(isViewAttached()){
            getView().showLoading();
        }
        equipmentDetailUseCase.subscribe(new PurchaseSubscriber(this), selectedEquipmentId);
    }

    public void onDataLoaded(LoadEquipmentScreen.Result data) {
        if (!isViewAttached()) {
            return;
        }
        // A null gold value leaves the previous gold in place.
        if(data.getFreeEquipPoints() != null){
            gold = data.getFreeEquipPoints();
            getView().showGold(gold);
        }
        ownedEquipmentIds = data.getEquipmentIds();
        if(data.getTiers() != null && data.getTypes() != null) {
            tiers = data.getTiers();
            EquipmentType type = findSelectedType(data.getTypes());
            // The local tiers holds only the selected subset, while this.tiers keeps the full list
            // used for prices.
            List<EquipmentTier> tiers = filterTiers(this.tiers);
            ((EquipmentShopView) getView()).showFilters(data.getTypes(), this.tiers, type, tiers);
            onTypeAndTiersSelected(type, tiers);
        }
        // The details need the owned ids and tiers stored above.
        if(data.getDragonColor() != null){
            dragonColor = data.getDragonColor();
            getView().showEquipment(dragonColor, data.getEquipment());
            showEquipmentDetails(data.getEquipment());
        }
    }

    public void onEquipmentsLoaded(List<Equipment> equipments) {
        if(isViewAttached()) {
            ((EquipmentShopView) getView()).showEquipments(equipments, findSelectedEquipment(equipments));
            getView().getSession();
        }
    }

    public void onEquipmentPurchased(Integer equipmentId, Integer freeEquipPoints) {
        if (!isViewAttached()) {
            return;
        }
        if(ownedEquipmentIds == null){
            ownedEquipmentIds = new HashSet<>();
        }
        ownedEquipmentIds.add(equipmentId);
        gold = freeEquipPoints;
        // equipmentId is unboxed for this comparison, so it must not be null. Buying the item on
        // show marks it as owned and no longer buyable.
        if(equipmentId == selectedEquipmentId) {
            getView().setButtonState(true, false);
        }
        getView().updateTitle();
        getView().showGold(freeEquipPoints);
        getView().getSession();
    }

    public void onRefresh() {
        if (isViewAttached()) {
            getView().showEmptyState();
            getView().getSession();
        }
    }

    private void restoreState(Bundle savedState) {
        if (savedState == null) {
            return;
        }
        selectedTierIds = savedState.getIntegerArrayList("SELECTED_TIER_IDS");
        // getInt returns 0 for a missing key, but saveState writes all three keys each time.
        selectedTypeId = savedState.getInt("SELECTED_TYPE_ID");
        selectedEquipmentId = savedState.getInt("SELECTED_EQUIPMENT_ID");
    }

    private ArrayList<Integer> toIdList(List<? extends EquipmentItem> items) {
        if (items == null) {
            return null;
        }
        ArrayList<Integer> ids = new ArrayList<>(items.size());
        for (EquipmentItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    private void showEquipmentDetails(Equipment equipment) {
        if(equipment == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // The price comes from the item's tier, so nothing is shown when tiers are not loaded or
        // the tier id is unknown.
        EquipmentTier tier = findById(tiers, equipment.getTierId());
        if(tier == null ){
            return;
        }
        Integer equipmentId = equipment.getId();
        String name = equipment.getName();
        Integer price = tier.getItemPrice();
        boolean owned = ownedEquipmentIds != null && ownedEquipmentIds.contains(equipmentId);
        // With a price of 50 and 40 gold this is false; with 50 gold it is true, unless the item
        // is already owned.
        boolean canBuy = !owned
                && price != null && gold != null && price <= gold;
        getView().setButtonState(owned, canBuy);
        getView().showEquipmentName(name, price);
    }

    private <T extends EquipmentItem> T findById(List<T> items, Integer id) {
        if(items == null || id == null) {
            return null;
        }
        for (T item : items) {
            if(id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    private EquipmentType findSelectedType(List<EquipmentType> types) {
        if(types == null || types.isEmpty()) {
            selectedTypeId = -1;
            return null;
        }
        // A stored id of 7 with types [3, 5] matches nothing, so type 3 is returned and becomes
        // the stored id.
        for (EquipmentType type : types) {
            if(type.getId() == selectedTypeId) {
                return type;
            }
        }
        EquipmentType defaultType = types.get(0);
        selectedTypeId = defaultType.getId();
        return defaultType;
    }

    private List<EquipmentTier> filterTiers(List<EquipmentTier> tiers) {
        if(tiers == null || tiers.isEmpty()) {
            selectedTierIds = null;
            return null;
        }
        // On a first load with no saved filter, all tiers are selected and their ids recorded.
        if(selectedTierIds == null) {
            selectedTierIds = toIdList(tiers);
            return tiers;
        }
        List<EquipmentTier> selected = new ArrayList<>();
        for (EquipmentTier tier : tiers) {
            if(selectedTierIds.contains(tier.getId())) {
                selected.add(tier);
            }
        }
        return selected;
    }

    private Equipment findSelectedEquipment(List<Equipment> equipments) {
        if(selectedEquipmentId == -1 || equipments == null || equipments.isEmpty()) {
            return null;
        }
        for (Equipment equipment : equipments) {
            if(equipment.getId() == selectedEquipmentId) {
                return equipment;
            }
        }
        return null;
    }
}
