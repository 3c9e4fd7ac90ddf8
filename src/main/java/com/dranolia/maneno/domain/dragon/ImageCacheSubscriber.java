/*
 * Collects downloaded files by URL while a download stream emits, then stores them on completion.
 * Each DownloadResult from onNext goes into an in-memory map keyed by URL, and nothing is saved
 * before onCompleted. onCompleted attaches icon bytes to dragon colours, equipment tiers,
 * equipment types and equipment, saves each list, and unpacks equipment images, animated ones from
 * zip archives whose png entries become ordered EquipmentImage rows. After each list is saved, a
 * per-language preference is set true for the current language id and false for every other
 * language.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.DownloadResult;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentImage;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.util.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rx.Observer;

class ImageCacheSubscriber implements Observer {

    /**
     * Maps URL to file bytes; a later download of the same URL replaces the earlier one, and a URL
     * never stored yields null image data.
     */
    private Map<String, byte[]> imageBytes;
    /**
     * When false, dragon colours get no body images and are not saved, but they still drive
     * colour-dependent equipment images.
     */
    private boolean updateColors;
    private List<DragonColor> dragonColors;
    private List<EquipmentTier> tiers;
    private List<EquipmentType> equipmentTypes;
    private List<Equipment> equipmentList;
    private LocalDataStore resourceStore;
    /**
     * Equipment whose images may need unpacking; only items not already flagged as cached are
     * processed.
     */
    private List<Equipment> uncachedEquipment;
    private List<Language> languages;
    private Integer languageId;
    private Logger logger;

    ImageCacheSubscriber(boolean updateColors,
                         List<DragonColor> dragonColors,
                         List<EquipmentTier> tiers,
                         List<EquipmentType> equipmentTypes,
                         List<Equipment> equipmentList,
                         List<Equipment> uncachedEquipment,
                         LocalDataStore resourceStore,
                         List<Language> languages,
                         Integer languageId,
                         Logger logger) {
        imageBytes = new HashMap<>();
        this.updateColors = updateColors;
        this.dragonColors = dragonColors;
        this.tiers = tiers;
        this.equipmentTypes = equipmentTypes;
        this.equipmentList = equipmentList;
        this.uncachedEquipment = uncachedEquipment;
        this.resourceStore = resourceStore;
        this.languages = languages;
        this.languageId = languageId;
        this.logger = logger;
    }

    /**
     * Runs after every download is in imageBytes, because each step looks up bytes by URL; under
     * the Rx contract it is not called after onError, so a failed stream saves nothing.
     */
    @Override
    public void onCompleted() {

        cacheDragonColors();
        cacheTiers();
        cacheEquipmentTypes();
        cacheEquipment();
        cacheEquipmentImages();
    }

    @Override
    public void onError(Throwable e) {

        logger.logWarning(e);
    }

    /**
     * Casts each item to DownloadResult; an item of any other type throws ClassCastException.
     */
    @Override
    public void onNext(Object o) {

        DownloadResult result =  (DownloadResult) o;
        store(result);
    }

    /**
     * Results with null data are skipped, so their URL stays absent and later lookups return null.
     */
    public void store(DownloadResult result) {

        if (result == null || result.getData() == null) {

            return;
        }
        String url = result.getUrl();
        imageBytes.put(url, result.getData());
    }

    private void cacheDragonColors() {

        if (!updateColors || dragonColors == null) {

            return;
        }
        for (DragonColor color : dragonColors) {

            color.setDragonBodyImageData(imageBytes.get(color.getDragonBodyImageUrl()));
        }
        resourceStore.saveDragonColors(dragonColors);
        // Example: with languages of ids 1 and 2 and languageId 2, the colours key for 1 is set
        // false and for 2 true.
        for (Language language : languages) {

            resourceStore.setPreference(
                    Constants.dragonColorsCacheKey(language.getId()),
                    languageId.equals(language.getId()));
        }
    }

    private void cacheTiers() {

        if (tiers == null) {

            return;
        }
        for (EquipmentTier tier : tiers) {

            tier.setIconOnData(imageBytes.get(tier.getIconOnUrl()));
            tier.setIconOffData(imageBytes.get(tier.getIconOffUrl()));
        }
        resourceStore.saveEquipmentTiers(tiers);
        for (Language language : languages) {

            resourceStore.setPreference(
                    Constants.equipmentTiersCacheKey(language.getId()),
                    languageId.equals(language.getId()));
        }
    }

    private void cacheEquipmentTypes() {

        if (equipmentTypes == null) {

            return;
        }
        for (EquipmentType type : equipmentTypes) {

            type.setIconOnData(imageBytes.get(type.getIconOnUrl()));
            type.setIconOffData(imageBytes.get(type.getIconOffUrl()));
        }
        resourceStore.saveEquipmentTypes(equipmentTypes);
        for (Language language : languages) {

            resourceStore.setPreference(
                    Constants.equipmentTypesCacheKey(language.getId()),
                    languageId.equals(language.getId()));
        }
    }

    private void cacheEquipment() {

        if (equipmentList == null) {

            return;
        }
        for (Equipment equipment : equipmentList) {

            equipment.setIconOnData(imageBytes.get(equipment.getIconOnUrl()));
            equipment.setIconOffData(imageBytes.get(equipment.getIconOffUrl()));
        }
        resourceStore.saveEquipmentList(equipmentList);
        for (Language language : languages) {

            resourceStore.setPreference(
                    Constants.equipmentsCacheKey(language.getId()),
                    languageId.equals(language.getId()));
        }
    }

    private void cacheEquipmentImages() {

        if (uncachedEquipment == null) {

            return;
        }
        for (Equipment equipment : uncachedEquipment) {

            if (!equipment.isImagesCached()) {

                // deleteBook runs before extraction whatever its outcome; only a successful
                // extraction flags the item and saves it.
                resourceStore.deleteBook(equipment.getId());
                if (cacheImagesFor(equipment)) {

                    equipment.setImagesCached(true);
                    resourceStore.saveEquipment(equipment);
                }
            }
        }
    }

    /**
     * Chooses by two flags. Animated items are zip archives unpacked into several ordered images,
     * and static ones are single files stored as one image. Colour-dependent items repeat this per
     * dragon colour, using the URL with the colour id substituted by
     * PreloadDragonImages.replaceColorId. The method returns false, saving nothing, as soon as any
     * archive is missing or unreadable. Static images are saved even when their bytes are null.
     * With null dragonColors, a colour-dependent item saves an empty list and returns true.
     */
    private boolean cacheImagesFor(Equipment equipment) {

        List<EquipmentImage> images = new ArrayList<>();
        if (equipment.getAnimated()) {

            if (equipment.getColorDependent()) {

                if (dragonColors != null) {
                    for (DragonColor color : dragonColors) {

                        if (!extractImages(images, imageBytes.get(
                                PreloadDragonImages.replaceColorId(
                                        color.getId(),
                                        equipment.getImageUrl())),
                                equipment.getId(),
                                color.getId())) {

                            return false;
                        }
                    }
                }

            } else if (!extractImages(
                    images,
                    imageBytes.get(equipment.getImageUrl()),
                    equipment.getId())) {

                return false;
            }

        } else {

            if (equipment.getColorDependent()) {

                if (dragonColors != null) {
                    for (DragonColor color : dragonColors) {

                        EquipmentImage image = new EquipmentImage();
                        image.setEquipmentId(equipment.getId());
                        image.setDragonColorId(color.getId());
                        image.setImageData(imageBytes.get(
                                PreloadDragonImages.replaceColorId(color.getId(), equipment.getImageUrl())));
                        images.add(image);
                    }
                }

            } else {

                EquipmentImage image = new EquipmentImage();
                image.setEquipmentId(equipment.getId());
                image.setImageData(imageBytes.get(equipment.getImageUrl()));
                images.add(image);
            }
        }
        resourceStore.saveEquipmentImages(images);

        return true;
    }

    private boolean extractImages(List<EquipmentImage> images,
                                  byte[] bytes, Integer equipmentId) {

        return extractImages(images, bytes, equipmentId, null);
    }

    /**
     * Pairs a png entry name with its bytes so entries can be sorted by name before numbering.
     */
    private class PngEntry {

        private String name;
        private byte[] bytes;

        PngEntry(String name, byte[] bytes) {

            this.name = name;
            this.bytes = bytes;
        }

        public String getName() {

            return name;
        }

        public byte[] getBytes() {

            return bytes;
        }
    }

    /**
     * Returns false for null or empty bytes and for an IOException, which is logged; otherwise it
     * adds one image per png entry and returns true, even if the archive held none.
     */
    private boolean extractImages(List<EquipmentImage> images,
                                  byte[] bytes,
                                  Integer equipmentId,
                                  Integer dragonColorId) {

        if (bytes == null || bytes.length == 0) {

            return false;
        }
        try {

            List<PngEntry> entries = new ArrayList<>();
            try (ZipInputStream zipStream = new ZipInputStream(new ByteArrayInputStream(bytes))) {

                ZipEntry zipEntry;
                // One 8 KiB buffer is reused for every entry, and each entry is read to its end
                // into a fresh output stream.
                byte[] buffer = new byte[8 * 1024];
                while ((zipEntry = zipStream.getNextEntry()) != null) {

                    if (zipEntry.isDirectory()) {

                        continue;
                    }
                    try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {

                        int bytesRead;
                        while ((bytesRead = zipStream.read(buffer)) != -1) {

                            out.write(buffer, 0, bytesRead);
                        }
                        // Entries without a png name are still read in full and then dropped.
                        if (zipEntry.getName().endsWith(".png")) {

                            entries.add(new PngEntry(zipEntry.getName(), out.toByteArray()));
                        }
                    }
                }
            }
            // Plain string order sets the frame order: a.png and b.png become orders 1 and 2, and
            // 10.png sorts before 2.png.
            Collections.sort(entries, (entry1, entry2) -> entry1.getName().compareTo(entry2.getName()));
            int order = 1;
            for (PngEntry entry : entries) {

                EquipmentImage image = new EquipmentImage();
                image.setEquipmentId(equipmentId);
                image.setDragonColorId(dragonColorId); // Can be null
                image.setImageData(entry.getBytes());
                image.setOrder(order);
                images.add(image);
                order++;
            }
            return true;

        } catch (IOException ex) {

            logger.logException(ex);
        }
        return false;
    }
}
