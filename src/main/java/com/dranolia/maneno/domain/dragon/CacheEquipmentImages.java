/*
 * Produces equipment whose images are stored locally, with the stored image data attached to each
 * item. buildObservable first tries the local cache. On a miss it runs the injected
 * PreloadDragonImages loader as a general preload. FetchImagesAction then runs the loader again
 * for the matching equipment, and CheckCachedAction retries the cache. Each step is chained with
 * doAfterTerminate, so it runs whether the loader before it completed or failed. The subscriber
 * gets a Result from the first cache hit, or a Result holding null after the second miss.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.util.Constants.CacheKeys;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class CacheEquipmentImages extends UseCase<CacheEquipmentImages.Request, CacheEquipmentImages.Result> {

    @Inject
    PreloadDragonImages imageLoader;

    @Inject
    public CacheEquipmentImages() {
    }

    @Override
    protected Observable<Result> buildObservable(final Request request) {
        // The emitter is not completed here. On a miss it is handed along the loader chain, and
        // the last action finishes it.
        return ObservableHelper.fromEmitter(false, (emitter) -> {
            if (!tryLoadCached(request, emitter))
                imageLoader.executeWith(new PreloadDragonImages.PreloadParams(true, true, null, false))
                        .doAfterTerminate(new FetchImagesAction(request, emitter)).subscribe();
        });
    }

    /**
     * Returns true only after it has emitted a Result and completed the subscriber. False means
     * nothing was emitted, and the caller must still end the stream. A hit needs three things: the
     * equipment key for the current sync version exists, the request's tier and type ids match a
     * non-empty list, and every matched item reports its images as cached.
     */
    private boolean tryLoadCached(final Request request, Subscriber<? super Result> subscriber) throws Exception {
        final String cacheKey = CacheKeys.equipmentsCacheKey(localDataSource.getSyncVersion());
        if (localDataSource.hasKey(cacheKey)) {
            List<Equipment> equipment = localDataSource.findEquipment(request.tierIds, request.typeIds);
            if (equipment != null && !equipment.isEmpty()) {
                boolean allImagesCached = true;
                for (Equipment item : equipment) {
                    if (!item.isImagesCached()) {
                        allImagesCached = false;
                        break;
                    }
                }
                if (allImagesCached) {
                    // keep only the equipment the user owns
                    if (request.ownedOnly) {
                        // Owned ids come from the remote source for the selected id, and the local
                        // list is filtered in place. For example, local ids 3, 5 and 7 with owned
                        // ids 3 and 7 leave items 3 and 7. The method still returns true if
                        // nothing is left, and it emits an empty list.
                        List<Equipment> owned = remoteSource.getEquipment(localDataSource.getSelectedId(), null, null, null, null);
                        Set<Integer> ids = new HashSet<Integer>();
                        for (Equipment item : owned) {
                            ids.add(item.getId());
                        }
                        Iterator<Equipment> iterator = equipment.iterator();
                        while (iterator.hasNext()) {
                            if (!ids.contains(iterator.next().getId()))
                                iterator.remove();
                        }
                    }
                    // Color-dependent items take page data for the level's dragon color. All other
                    // items take book images keyed only by the item id.
                    Level level = localDataSource.getLevel(localDataSource.getSelectedId());
                    for (Equipment item : equipment) {
                        if (item.getColorDependent())
                            item.setImagesData(localDataSource.getPageData(item.getId(), level.getDragonColor()));
                        else
                            item.setImagesData(localDataSource.getBookImages(item.getId()));
                    }
                    subscriber.onNext(new Result(equipment));
                    subscriber.onCompleted();
                    return true;
                }
            }
        }
        return false;
    }

    private class FetchImagesAction implements rx.functions.Action0 {

        private Request request;

        private Subscriber<? super Result> subscriber;


        FetchImagesAction(Request request, Subscriber<? super Result> subscriber) {
            this.request = request;
            this.subscriber = subscriber;
        }

        @Override
        public void call() {
            // Reads the matching equipment again after the general preload and passes the list to
            // the loader as is.
            List<Equipment> equipment = localDataSource.findEquipment(request.tierIds, request.typeIds);
            imageLoader.executeWith(new PreloadDragonImages.PreloadParams(false, false, equipment, false))
                    .doAfterTerminate(new CheckCachedAction(request, subscriber)).subscribe();
        }
    }

    /**
     * Final step: a second miss emits a Result with a null list and completes. An exception thrown
     * by the retry goes to onError.
     */
    private class CheckCachedAction implements rx.functions.Action0 {

        private Request request;

        private Subscriber<? super Result> subscriber;

        CheckCachedAction(Request request, Subscriber<? super Result> subscriber) {
            this.request = request;
            this.subscriber = subscriber;
        }

        @Override
        public void call() {
            try {
                if (!tryLoadCached(request, subscriber)) {
                    subscriber.onNext(new Result(null));
                    subscriber.onCompleted();
                }
            }
            catch (Exception ex) {
                subscriber.onError(ex);
            }
        }
    }

    /**
     * The ownedOnly constructor leaves both id lists null. The list constructor leaves ownedOnly
     * false.
     */
    public static class Request {

        private List<Integer> tierIds;

        private List<Integer> typeIds;

        private Boolean ownedOnly = false;

        public Request(List<Integer> tierIds, List<Integer> typeIds) {
            this.tierIds = tierIds;
            this.typeIds = typeIds;
        }

        public Request(Boolean ownedOnly) {
            this.ownedOnly = ownedOnly;
        }
    }

    public static class Result {

        private List<Equipment> equipment;

        public Result(List<Equipment> equipment) {
            this.equipment = equipment;
        }

        public List<Equipment> getEquipment() {
            return equipment;
        }
    }
}
