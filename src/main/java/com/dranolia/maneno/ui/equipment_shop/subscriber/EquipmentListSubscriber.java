/*
 * Casts each emitted item to LoadEquipmentScreen.Result and passes it through BaseSubscriber's
 * onNext. A non-null result then goes on to the presenter's onDataLoaded.
 */
package com.dranolia.maneno.ui.equipment_shop.subscriber;

import com.dranolia.maneno.domain.dragon.LoadEquipmentScreen;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopPresenter;

public class EquipmentListSubscriber extends BaseSubscriber {

    public EquipmentListSubscriber(EquipmentShopPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onNext(Object o) {
        // An item of any other type makes this cast throw ClassCastException.
        onEquipmentLoaded((LoadEquipmentScreen.Result) o);
    }

    public void onEquipmentLoaded(LoadEquipmentScreen.Result result) {
        super.onNext(result);
        if (result != null) {
            ((EquipmentShopPresenter) presenter).onDataLoaded(result);
        } else {
            // A null result never reaches onDataLoaded, and the view is read only after getView is
            // checked for null.
            if (((EquipmentShopPresenter) presenter).getView() != null) {
                ((EquipmentShopPresenter) presenter).getView().getSession();
            }
        }
    }
}
