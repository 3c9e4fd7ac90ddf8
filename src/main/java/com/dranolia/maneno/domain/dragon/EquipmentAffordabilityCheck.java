/*
 * Looks up one equipment id in the local store. When the item, its tier and the selected level all
 * exist, it asks the remote source to buy the item. A true answer yields an affordable Result with
 * the points left. Any other outcome yields a Result with affordable false and null points.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.Level;

import javax.inject.Inject;

import rx.Observable;

public class EquipmentAffordabilityCheck extends UseCase {

    @Override
    protected Observable buildObservable(Object parameters) {
        return checkAffordable((Integer)parameters);
    }

    @Inject
    EquipmentAffordabilityCheck() {
    }

    protected Observable<Result> checkAffordable(final Integer equipmentId) {
        return ObservableHelper.fromCallable(() -> {
            Equipment equipment = localDataSource.getEquipmentById(equipmentId);
            if (equipment != null) {
                EquipmentTier tier = localDataSource.getEquipmentTier(equipment.getTierId());
                Level level = localDataSource.getLevel(localDataSource.getSelectedId());
                if (tier != null && level != null) {
                    // Reached only when all three lookups succeed. For example, 12 free points and
                    // an item price of 5 give 7 points left.
                    boolean unlocked = remoteSource.buyEquipment(equipmentId);
                    if (unlocked) {
                        // the points left may be negative; callers compare it themselves
                        return new Result(true, equipmentId, level.getFreeEquipPoints() - tier.getItemPrice());
                    }
                }
            }
            return new Result(false, equipmentId, null);
        });
    }

    /**
     * pointsLeft is null whenever affordable is false.
     */
    public static class Result {

        private boolean affordable;

        private Integer equipmentId;

        private Integer pointsLeft;

        public Result(boolean affordable, Integer equipmentId, Integer pointsLeft) {
            this.affordable = affordable;
            this.equipmentId = equipmentId;
            this.pointsLeft = pointsLeft;
        }

        public boolean isAffordable() {
            return affordable;
        }

        public Integer getEquipmentId() {
            return equipmentId;
        }

        public Integer getPointsLeft() {
            return pointsLeft;
        }
    }
}
