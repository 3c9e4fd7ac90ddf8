/*
 * Loads what the equipment screen needs for the selected id, emitting twice. The first result
 * carries only the free equipment points. The second carries tiers, types, the preselected item,
 * the dragon color and the owned ids. The level is fetched from the remote source and written to
 * the local store. When the remote lookup yields null, the stored copy is used instead.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.domain.model.Level;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class LoadEquipmentScreen extends UseCase<LoadEquipmentScreen.Params, LoadEquipmentScreen.Result> {

    @Inject
    LoadEquipmentScreen() {
    }

    @Override
    protected Observable<Result> buildObservable(final Params parameters) {
        return ObservableHelper.fromEmitter(true, (emitter) -> {
            // When runSafely yields null, nothing is written back, and the stored level is read
            // instead.
            Level level = runSafely(() -> remoteSource.getLevel(localDataSource.getSelectedId()));
            if (level != null)
                localDataSource.setLevel(localDataSource.getSelectedId(), level);
            else
                level = localDataSource.getLevel(localDataSource.getSelectedId());
            // publish the free points before the rest is loaded
            if (level != null)
                emitter.onNext(new Result(null, null, null, level.getFreeEquipPoints(), null, null));
            List<EquipmentTier> tiers = localDataSource.getEquipmentTiers();
            List<EquipmentType> types = localDataSource.getEquipmentTypes();
            // ids stays null when there is no selected id or the owned lookup yields null. Callers
            // can tell this apart from an empty set, which means nothing is owned.
            Set<Integer> ids = null;
            List<Equipment> owned;
            if (localDataSource.getSelectedId() != null && ((owned = runSafely(() -> remoteSource.getEquipment(localDataSource.getSelectedId(), null, null, null, null))) != null)) {
                ids = new HashSet<Integer>();
                for (Equipment equipment : owned) {
                    ids.add(equipment.getId());
                }
            }
            if (level != null) {
                DragonColor dragonColor = localDataSource.getDragonColor(level.getDragonColor());
                Equipment selected = null;
                // Only positive ids are looked up, so Params(0) or Params(null) leave selected
                // null. The item is fetched as the variant for the level's dragon color.
                if (parameters.equipmentId != null && parameters.equipmentId > 0) {
                    selected = localDataSource.getEquipmentByPair(parameters.equipmentId, level.getDragonColor());
                }
                emitter.onNext(new Result(tiers, types, selected, level.getFreeEquipPoints(), dragonColor, ids));
            }
            else
                emitter.onNext(new Result(tiers, types, null, 0, null, ids));
        });
    }

    public static class Params {
        private Integer equipmentId;

        public Params(Integer equipmentId) {
            this.equipmentId = equipmentId;
        }
    }

    /**
     * In the points-only emission only freeEquipPoints is set, and every other field is null.
     */
    public static class Result {
        private List<EquipmentTier> tiers;

        private List<EquipmentType> types;

        private Equipment equipment;

        private Integer freeEquipPoints;

        private DragonColor dragonColor;

        private Set<Integer> equipmentIds;

        public Result(List<EquipmentTier> tiers, List<EquipmentType> types, Equipment equipment, Integer freeEquipPoints, DragonColor dragonColor, Set<Integer> equipmentIds) {
            this.tiers = tiers;
            this.types = types;
            this.equipment = equipment;
            this.freeEquipPoints = freeEquipPoints;
            this.dragonColor = dragonColor;
            this.equipmentIds = equipmentIds;
        }

        public List<EquipmentTier> getTiers() {
            return tiers;
        }

        public List<EquipmentType> getTypes() {
            return types;
        }

        public Equipment getEquipment() {
            return equipment;
        }

        public Integer getFreeEquipPoints() {
            return freeEquipPoints;
        }

        public DragonColor getDragonColor() {
            return dragonColor;
        }

        public Set<Integer> getEquipmentIds() {
            return equipmentIds;
        }
    }

}
