/*
 * Screen calls the shop presenter makes beyond FragmentView: the dragon with an item, gold, the
 * item name with its price, the equipment list, the buy button state, filters and an empty state.
 */
package com.dranolia.maneno.ui.equipment_shop;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

public interface EquipmentShopView extends FragmentView{
    void showEquipment(DragonColor dragonColor, Equipment equipment);

    void showGold(Integer freeEquipPoints);

    void showEquipmentName(String name, Integer price);

    void showEquipments(List<Equipment> equipments, Equipment selectedEquipment);

    /**
     * owned and canBuy come from the presenter's purchase and detail logic, and it never passes
     * both as true.
     */
    void setButtonState(boolean owned, boolean canBuy);

    void updateTitle();

    void showFilters(List<EquipmentType> types, List<EquipmentTier> tiers, EquipmentType selectedType, List<EquipmentTier> selectedTiers);

    void showEmptyState();
}
