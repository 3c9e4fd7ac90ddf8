/*
 * Downloads dragon appearance and equipment images for the current user's language so they are
 * cached ahead of use. The emitter first claims a class-wide running flag, then reads the user and
 * the language list, optionally writes false under other languages' cache keys, and fetches the
 * colour, tier, type and equipment lists for each key not yet present. Each image download becomes
 * an Observable on the injected executor; all of them are merged and fed to ImageCacheSubscriber
 * together with the fetched lists, the cache flag and the stores. The running flag is reset on
 * every exit path: early return, failure while preparing, or termination of the merged downloads.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.Constants.CacheKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PreloadDragonImages extends UseCase<PreloadDragonImages.PreloadParams, Void> {

    // Only one preload may run at a time
    private static boolean running = false;

    @Inject
    PreloadDragonImages() {

    }

    @Override
    protected Observable<Void> buildObservable(final PreloadParams preloadParams) {
        return ObservableHelper.fromEmitter(false, emitter -> {
            // Check and set happen under one lock, so two concurrent callers cannot both see
            // false; the loser completes at once with no downloads and no error.
            synchronized (PreloadDragonImages.class) {
                if (running) {
                    emitter.onCompleted();
                    return;
                }
                running = true;
            }

            User user = localDataSource.getCurrentUser();
            // Local first, else the server's list: nothing stores the languages locally, and without
            // them no cache key is written and the shop never finds its cached equipment.
            List<Language> languages = runSafely(this::getLanguages);
            // Without a user or languages nothing is preloaded; the flag must be released here
            // because this path returns before the try block that otherwise resets it.
            if (user == null || languages == null) {
                synchronized (PreloadDragonImages.class) {
                    running = false;
                }
                emitter.onCompleted();
                return;
            }
            try {// Make sure the running flag is reset if preparing the downloads fails
                Integer languageId = user.getLanguageId();
                // A user with no language falls back to id 2 for every key and request below.
                if (languageId == null) {
                    languageId = 2;
                }

                // Passed to ImageCacheSubscriber. It stays true only if the colour key was
                // missing, appearance was requested and the server returned at least one colour;
                // missing tiers, types or equipment do not clear it.
                boolean cache = true;

                // When both flags are set, false is written under every other language's colour,
                // tier and type keys. The current language's keys are left for the hasKey checks
                // below.
                if (preloadParams.preloadAppearance && preloadParams.preloadLanguages) {
                    for (Language language : languages) {
                        if (Objects.equals(language.getId(), languageId)) continue;
                        localDataSource.setPreference(CacheKeys.dragonColorsCacheKey(language.getId()), false);
                        localDataSource.setPreference(CacheKeys.equipmentTiersCacheKey(language.getId()), false);
                        localDataSource.setPreference(CacheKeys.equipmentTypesCacheKey(language.getId()), false);
                    }
                }

                // Same as the block above, but for the equipment key, and it depends on
                // preloadEquipment rather than preloadAppearance.
                if (preloadParams.preloadEquipment && preloadParams.preloadLanguages) {
                    for (Language language : languages) {
                        if (Objects.equals(language.getId(), languageId)) continue;
                        localDataSource.setPreference(CacheKeys.equipmentsCacheKey(language.getId()), false);
                    }
                }

                // Collects one Observable per image URL; each is set to subscribe on the injected
                // executor so the downloads can run in parallel once merged.
                List<Observable<?>> singles = new ArrayList<>();

                List<DragonColor> dragonColors = null;

                // The list requests here and below run synchronously on the emitter's thread,
                // before any download is merged.
                if (!localDataSource.hasKey(CacheKeys.dragonColorsCacheKey(languageId)) && preloadParams.preloadAppearance) {
                    dragonColors = remoteSource.getDragonColors(languageId);
                    if (dragonColors == null || dragonColors.size() <= 0) {
                        cache = false;
                    } else {
                        for (DragonColor dragonColor : dragonColors) {
                            singles.add(remoteSource.downloadImage(dragonColor.getDragonBodyImageUrl()).subscribeOn(Schedulers.from(executor)));
                        }
                    }
                } else {
                    // A colour key that is already present, or appearance not being requested,
                    // leaves cache false.
                    cache = false;
                }

                List<EquipmentTier> equipmentTiers = null;

                if (!localDataSource.hasKey(CacheKeys.equipmentTiersCacheKey(languageId)) && preloadParams.preloadAppearance) {
                    equipmentTiers = remoteSource.getEquipmentTiers(languageId);
                    if (equipmentTiers != null && equipmentTiers.size() > 0) {
                        for (EquipmentTier equipmentTier : equipmentTiers) {
                            singles.add(remoteSource.downloadImage(equipmentTier.getIconOnUrl()).subscribeOn(Schedulers.from(executor)));
                            singles.add(remoteSource.downloadImage(equipmentTier.getIconOffUrl()).subscribeOn(Schedulers.from(executor)));
                        }
                    }
                }

                List<EquipmentType> equipmentTypes = null;

                if (!localDataSource.hasKey(CacheKeys.equipmentTypesCacheKey(languageId)) && preloadParams.preloadAppearance) {
                    equipmentTypes = remoteSource.getEquipmentTypes(languageId);
                    if (equipmentTypes != null && equipmentTypes.size() > 0) {
                        for (EquipmentType equipmentType : equipmentTypes) {
                            singles.add(remoteSource.downloadImage(equipmentType.getIconOnUrl()).subscribeOn(Schedulers.from(executor)));
                            singles.add(remoteSource.downloadImage(equipmentType.getIconOffUrl()).subscribeOn(Schedulers.from(executor)));
                        }
                    }
                }

                List<Equipment> equipmentList = null;

                if (!localDataSource.hasKey(CacheKeys.equipmentsCacheKey(languageId)) && preloadParams.preloadEquipment) {
                    equipmentList = remoteSource.getEquipments(languageId);
                    if (equipmentList != null && equipmentList.size() > 0) {
                        for (Equipment equipment : equipmentList) {
                            singles.add(remoteSource.downloadImage(equipment.getIconOnUrl()).subscribeOn(Schedulers.from(executor)));
                            singles.add(remoteSource.downloadImage(equipment.getIconOffUrl()).subscribeOn(Schedulers.from(executor)));
                        }
                    }
                }

                // Explicitly passed equipment is handled even when preloadEquipment is false.
                if (preloadParams.equipmentList != null && preloadParams.equipmentList.size() > 0) {
                    // Reuses the colours fetched above or asks the server again; with no colours
                    // the whole list is skipped, including items that are not colour dependent.
                    if (dragonColors == null || dragonColors.size() == 0) {
                        dragonColors = remoteSource.getDragonColors(languageId);
                    }
                    if (dragonColors != null && dragonColors.size() > 0) {
                        for (Equipment equipment : preloadParams.equipmentList) {
                            // Items already marked as cached are skipped. A colour-dependent item
                            // expands to one URL per colour: with 3 colours and 2 such items, 6
                            // downloads are added.
                            if (!equipment.isImagesCached()) {
                                if (equipment.getColorDependent()) {
                                    for (DragonColor dragonColor : dragonColors) {
                                        singles.add(remoteSource.downloadImage(replaceColorId(dragonColor.getId(), equipment.getImageUrl())).subscribeOn(Schedulers.from(executor)));
                                    }
                                } else {
                                    singles.add(remoteSource.downloadImage(equipment.getImageUrl()).subscribeOn(Schedulers.from(executor)));
                                }
                            }
                        }
                    }
                }

                List<DragonColor> finalDragonColors = dragonColors;
                List<EquipmentTier> finalEquipmentTiers = equipmentTiers;
                List<EquipmentType> finalEquipmentTypes = equipmentTypes;
                List<Equipment> finalEquipmentList = equipmentList;

                // If singles is empty the merge completes at once, so the subscriber still runs
                // and the flag is released.
                Observable
                        .merge(Observable.from(singles))
                        .doAfterTerminate(() -> {
                            synchronized (PreloadDragonImages.class) {
                                running = false;
                            }
                            emitter.onCompleted();
                        })
                        .subscribe(new ImageCacheSubscriber(
                                cache,
                                finalDragonColors,
                                finalEquipmentTiers,
                                finalEquipmentTypes,
                                finalEquipmentList,
                                preloadParams.equipmentList,
                                localDataSource,
                                languages,
                                languageId,
                                logger));
            } catch (Exception e) {
                synchronized (PreloadDragonImages.class) {
                    running = false;
                }
                throw e;
            }
        });
    }

    // Fills the dragon colour id into the image URL placeholder
    static String replaceColorId(Integer dragonColorId, String imageUrl) {
        // Every match is replaced, and the brackets are escaped for the regex. With id 4, a URL
        // ending in [dragoncolor_id].png becomes one ending in 4.png. A null id or URL throws
        // NullPointerException.
        return imageUrl.replaceAll("\\[dragoncolor_id\\]", dragonColorId.toString());
    }

    /**
     * The flags are read once per run; equipmentList may be null or empty, in which case no
     * explicit items are downloaded.
     */
    public static class PreloadParams {
        private boolean preloadAppearance;
        private boolean preloadEquipment;
        private List<Equipment> equipmentList;
        private boolean preloadLanguages;

        public PreloadParams(boolean preloadAppearance, boolean preloadEquipment, List<Equipment> equipmentList, boolean preloadLanguages) {
            this.preloadAppearance = preloadAppearance;
            this.preloadEquipment = preloadEquipment;
            this.equipmentList = equipmentList;
            this.preloadLanguages = preloadLanguages;
        }
    }
}
