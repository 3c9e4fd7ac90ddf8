/*
 * Casts each emitted item to CacheEquipmentImages.Result and runs it through BaseSubscriber's
 * onNext before the presenter sees it.
 */
package com.dranolia.maneno.ui.equipment_shop.subscriber;

import com.dranolia.maneno.domain.dragon.CacheEquipmentImages;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopPresenter;

/**
 * Receives the image caching result and hands the matching equipment list to the presenter.
 */
public class ShopStatusSubscriber extends BaseSubscriber {
    public ShopStatusSubscriber(EquipmentShopPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onNext(Object o) {
        onStatusLoaded((CacheEquipmentImages.Result) o);
    }

    public void onStatusLoaded(CacheEquipmentImages.Result result) {
        // A null result is still forwarded, and onEquipmentsLoaded then receives null instead of
        // being skipped.
        super.onNext(result);
        ((EquipmentShopPresenter) presenter).onEquipmentsLoaded(result == null ? null : result.getEquipment());
    }
}
