/*
 * Passes each cached-equipment result on to the StorageChestPresenter after the base subscriber's
 * own onNext handling.
 */
package com.dranolia.maneno.ui.storage_chest.subscriber;

import com.dranolia.maneno.domain.dragon.CacheEquipmentImages;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.storage_chest.StorageChestPresenter;

public class StorageChestSubscriber extends BaseSubscriber<CacheEquipmentImages.Result> {
    public StorageChestSubscriber(StorageChestPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onNext(CacheEquipmentImages.Result value) {
        // A null result is not dropped: it reaches the presenter as null equipment, so the
        // presenter is still told that loading finished.
        super.onNext(value);
        ((StorageChestPresenter) presenter).onEquipmentLoaded(value == null ? null : value.getEquipment());
    }
}
