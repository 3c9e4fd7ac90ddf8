/*
 * Loads a level and its dragon colour, emitting twice: first as soon as the level is found, with
 * no equipment, then again after the level's equipment images have been preloaded. buildObservable
 * takes the level id from the request or the stored selection. It reads the level locally, falls
 * back to the remote source, records the equipment ids as dressed and starts PreloadDragonImages.
 * When that preload terminates, EmitAction calls emitDragon, which fetches the level again,
 * attaches locally stored image data to each item and completes the subscriber.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Takes a Request2 whose id, when null, or a null request, means the locally selected level.
 */
public class DragonLoader extends UseCase<DragonLoader.Request2, DragonLoader.Result> {

    /**
     * Set by DragonLoaderMembersInjector.injectImageQuery; it runs the preload whose end triggers
     * the second emission.
     */
    @Inject
    PreloadDragonImages imageQuery;

    @Inject
    DragonLoader() {
    }

    @Override
    protected Observable<Result> buildObservable(Request2 request) {

        return ObservableHelper.fromEmitter(false, (subscriber -> {

            // A request id wins over the stored selection; if both are null nothing is emitted.
            Integer levelId = null;
            if (request != null && request.id != null) {

                levelId = request.id;

            } else {

                levelId = localDataSource.getSelectedId();
            }
            if (levelId != null) {

                Level level = localDataSource.getLevel(levelId);
                // Copied into an effectively final variable so the lambda and EmitAction can
                // capture it.
                final Integer finalLevelId = levelId;
                if (level == null) { // Ensure level data is present.

                    level = runSafely(() -> remoteSource.getLevel(finalLevelId));
                }
                if (level != null) {

                    // First emission: equipment is null, so the level can be shown before any
                    // images are ready.
                    DragonColor color = localDataSource.getDragonColor(level.getDragonColor());
                    subscriber.onNext(new Result(level, color, null, localDataSource.getDragonColors()));

                    // Preload all equipment
                    List<Equipment> equipment = remoteSource.getEquipment(levelId,
                            true,
                            null, null, null);
                    if (equipment != null) {

                        // Collects ids in remote order, e.g. items with ids 3 and 7 give [3, 7];
                        // the list serves both the local lookup and setDressedEquipments.
                        List<Integer> equipmentIds = new ArrayList<>();
                        for (Equipment item : equipment) {

                            equipmentIds.add(item.getId());
                        }

                        // Assign flag so prefetch only loads new stuff.
                        Map<Integer, Equipment> localEquipment = localDataSource.getEquipmentMap(equipmentIds);
                        if (localEquipment != null) {

                            for (Equipment item : equipment) {

                                Equipment localItem = localEquipment.get(item.getId());
                                if (localItem != null) {

                                    // Items with no local copy keep the flag they came with from
                                    // the remote source.
                                    item.setImagesCached(localItem.isImagesCached());
                                }
                            }
                        }
                        localDataSource.setDressedEquipments(equipmentIds);
                    }
                    // The preload is started even when equipment is null, and doAfterTerminate
                    // fires on completion or error, so the second emission does not depend on the
                    // preload succeeding.
                    imageQuery.executeWith(new PreloadDragonImages.PreloadParams(true, true, equipment, false))
                            .doAfterTerminate(new EmitAction(subscriber, finalLevelId, equipment))
                            .subscribe();
                }
            }
        }));
    }

    /**
     * Builds the final Result from a fresh remote copy of the level. A non-empty equipment list is
     * replaced by the local records for the same ids so that image data can be attached.
     * Colour-dependent items get page data for the level's dragon colour and the rest get book
     * images. A null or empty list passes through unchanged. An exception is logged when a logger
     * is set, and then neither onNext nor onCompleted is called.
     */
    private void emitDragon(Subscriber<? super Result> subscriber,
                            Integer levelId,
                            List<Equipment> equipment) {

        if (levelId != null) {
            try {

                Level level = remoteSource.getLevel(levelId);
                if (level != null) {

                    DragonColor color = localDataSource.getDragonColor(level.getDragonColor());
                    if (equipment != null && equipment.size() > 0) {

                        List<Integer> equipmentIds = new ArrayList<>();
                        for (Equipment item : equipment) {

                            equipmentIds.add(item.getId());
                        }
                        equipment = localDataSource.getEquipmentList(equipmentIds);
                        if (equipment != null) {

                            for (Equipment item : equipment) {

                                if (item.getColorDependent()) {

                                    item.setImagesData(
                                            localDataSource.getPageData(item.getId(),
                                                    level.getDragonColor()));

                                } else {

                                    item.setImagesData(localDataSource.getBookImages(item.getId()));
                                }
                            }
                        }
                    }
                    subscriber.onNext(new Result(level, color, equipment, localDataSource.getDragonColors()));
                    subscriber.onCompleted();
                }

            } catch (Exception ex) {

                if (logger != null) {

                    logger.logWarning(ex);
                }
            }
        }
    }

    /**
     * Holds the subscriber, level id and equipment captured in buildObservable so emitDragon can
     * run after the preload ends.
     */
    private class EmitAction implements rx.functions.Action0 {

        private Subscriber<? super Result> subscriber;
        private Integer levelId;
        private List<Equipment> equipment;

        EmitAction(Subscriber<? super Result> subscriber,
                   Integer levelId,
                   List<Equipment> equipment) {

            this.subscriber = subscriber;
            this.levelId = levelId;
            this.equipment = equipment;
        }

        @Override
        public void call() {

            emitDragon(subscriber, levelId, equipment);
        }
    }

    /**
     * Holder with no setters for what the loader emits; equipment is null in the first emission.
     */
    public static class Result {

        private Level level;
        private DragonColor color;
        private List<Equipment> equipment;
        private List<DragonColor> colors;

        public Result(Level level, DragonColor color, List<Equipment> equipment, List<DragonColor> colors) {

            this.level = level;
            this.color = color;
            this.equipment = equipment;
            this.colors = colors;
        }

        public Level getLevel() {

            return level;
        }

        public DragonColor getColor() {

            return color;
        }

        public List<Equipment> getEquipment() {

            return equipment;
        }

        public List<DragonColor> getColors() {

            return colors;
        }
    }

    /**
     * Only the enclosing loader reads id, through the private field.
     */
    public static class Request2 {

        private Integer id;

        public Request2(Integer id){

            this.id = id;
        }
    }
}
