/*
 * Callbacks that StorageChestPresenter uses to update the storage screen: the chest list, the
 * dragon's worn items, moving single items between the two, and error messages.
 */
package com.dranolia.maneno.ui.storage_chest;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

public interface StorageChestView extends FragmentView {
    void dressEquipment(Equipment equipment);

    void showDragonEquipment(DragonColor dragonColor, List<Equipment> equipmentList);

    void showEquipmentAdded(Equipment equipment);

    void showEquipmentList(List<Equipment> equipmentList);

    void showEquipmentRemoved(Equipment equipment);

    void showRemoveError();

    void undressEquipment(Equipment equipment);

    /**
     * Called on equipItem's failure paths; StorageChestFragment shows the general request error
     * message here.
     */
    void updateTitle();
}
