/*
 * Turns an EquipmentAffordabilityCheck.Result into a presenter call. An affordable result reports
 * the bought equipment id and the points left; a null or unaffordable result, or any error, makes
 * the presenter refresh.
 */
package com.dranolia.maneno.ui.equipment_shop.subscriber;

import com.dranolia.maneno.domain.dragon.EquipmentAffordabilityCheck;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopPresenter;

public class PurchaseSubscriber extends BaseSubscriber {
    public PurchaseSubscriber(EquipmentShopPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onNext(Object o) {
        onPurchaseResult((EquipmentAffordabilityCheck.Result) o);
    }

    public void onPurchaseResult(EquipmentAffordabilityCheck.Result result) {
        super.onNext(result);
        // Checking for null first means isAffordable is never called on a null result, and both
        // cases fall through to onRefresh.
        if (result != null && result.isAffordable()) {
            ((EquipmentShopPresenter) presenter).onEquipmentPurchased(result.getEquipmentId(), result.getPointsLeft());
        } else {
            ((EquipmentShopPresenter) presenter).onRefresh();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors also end in onRefresh, after BaseSubscriber's own error handling has run.
        super.onError(e);
        ((EquipmentShopPresenter) presenter).onRefresh();
    }
}
