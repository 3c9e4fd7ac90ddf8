/*
 * Fills six local reference-data caches from the remote API, each guarded by a flag key in the
 * local store. loadAllCaches holds a class-wide lock, resets the tags flag once a version
 * threshold is reached, then calls loadCacheIfMissing for each cache in a fixed order. Tags and
 * schools are downloaded as JSON from a URL the API supplies and parsed with Gson; the other four
 * come from direct API calls. The emitted Boolean is true only if every cache was already flagged
 * or was stored in this run.
 */
package com.dranolia.maneno.domain.sync;

import com.google.gson.reflect.TypeToken;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.StorageUrl;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.util.Functions;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.util.ThrowingSupplier;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

public class ReferenceDataCacheTask extends UseCase<Integer, Boolean> {
    @Override
    protected Observable<Boolean> buildObservable(Integer versionCode) {
        return loadReferenceData(versionCode);
    }

    @Inject
    ReferenceDataCacheTask() {
    }

    protected Observable<Boolean> loadReferenceData(Integer versionCode) {
        return ObservableHelper.fromCallable(() -> loadAllCaches(remoteSource, localDataSource, versionCode));
    }

    private boolean loadAllCaches(RemoteApi remoteSource, LocalDataStore localDataSource, int versionCode) {
        synchronized (ReferenceDataCacheTask.class) { // Be sure only one caching operation is running in whole system
            invalidateOldCache(localDataSource, versionCode);
            // The && chain stops at the first cache that fails: if color codes come back empty,
            // countries, schools and help video types are not tried and false is emitted, while on
            // the next run languages and tags are skipped because their keys were set.
            return loadCacheIfMissing(LanguagesFetcher.create(remoteSource), LanguagesSaver.create(localDataSource), "languages_cache")
                    && loadCacheIfMissing(this::fetchTags, TagsSaver.create(localDataSource), "tags_cache")
                    && loadCacheIfMissing(ColorCodesFetcher.create(remoteSource), ColorCodesSaver.create(localDataSource), "color_codes_cache")
                    && loadCacheIfMissing(CountriesFetcher.create(remoteSource), ListResultMapper.create(localDataSource), "countries_cache")
                    && loadCacheIfMissing(this::fetchSchools, SchoolsSaver.create(localDataSource), "schools_cache")
                    && loadCacheIfMissing(HelpVideoTypesFetcher.create(remoteSource), HelpVideoTypesSaver.create(localDataSource), "help_video_types");
        }
    }

    private void invalidateOldCache(LocalDataStore localDataSource, int versionCode) {
        // With versionCode 21 nothing changes; with 22 or more the tags flag is set to false and
        // the version_22 marker is written, so later runs skip this block while isPresent reports
        // that marker.
        if (!localDataSource.isPresent("version_22")) {
            if (versionCode >= 22) {
                // Forces the tags cache to be reloaded once from version 22 on
                localDataSource.setPreference("tags_cache", false);
                localDataSource.setEnabled("version_22", true);
            }
        }
    }

    // Fetches and stores the data unless it is already marked as cached under the given key
    private <T> boolean loadCacheIfMissing(ThrowingSupplier.ThrowingCallable<T> source, Functions.Function<Boolean, T> store, String key) {
        // A present key skips the fetch and counts as success.
        if (localDataSource.hasKey(key)) {
            return true;
        }
        // Passes 3 as the retry argument; the flag is written only when the result passes
        // ManenoUtils.isNotEmpty and the store reports success, so an empty or unsaved result
        // leaves the key unset for the next run.
        T result = runWithRetry(source, 3);
        if (ManenoUtils.isNotEmpty(result) && store.run(result)) {
            localDataSource.setPreference(key, true);
            return true;
        } else {
            return false;
        }
    }

    private List<Tag> fetchTags() throws Exception {
        // Gets a storage URL for the default language id, then downloads it and parses it as a
        // List of Tag.
        return fetchFromUrl(() -> remoteSource.getStorageUrl(getDefaultLanguageId()), new TypeToken<List<Tag>>() {}.getType());
    }

    private List<School> fetchSchools() throws Exception {
        return (List<School>) fetchFromUrl(SchoolsFetcher.create(remoteSource), new TypeToken<List<School>>() {}.getType());
    }

    private <T> T fetchFromUrl(ThrowingSupplier.ThrowingCallable<StorageUrl> urlCall, Type listType) throws Exception {
        InputStream contentStream = remoteSource.downloadCover(urlCall.call().getUrl());
        return gson.fromJson(new InputStreamReader(contentStream), listType);
    }

    private int getDefaultLanguageId() {
        // Returns 1 when the default locale's language is "da" in any letter case, otherwise 2.
        return "da".equalsIgnoreCase(Locale.getDefault().getLanguage()) ? 1 : 2;
    }
}
