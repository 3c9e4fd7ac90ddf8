/*
 * Drives a help screen that lists video types and the videos under them, filtered by one type or
 * by a search phrase. start either reuses state restored from a Bundle or fetches the types, then
 * fetches the videos once with no filter parameter to drop types that have no video, and
 * showTypeMap hands the result to loadVideos. loadVideos reuses the grouped videos when the type
 * and phrase match the last completed load; otherwise it queries HelpVideosUseCase and groups the
 * result by type, and showVideos stores it and updates the view. The fields keep this state
 * between calls, and saveState and restoreState copy it to and from a Bundle.
 */
package com.dranolia.maneno.ui.help_center;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.helpvideo.HelpVideoTypesUseCase;
import com.dranolia.maneno.domain.helpvideo.HelpVideosUseCase;
import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class HelpCenterPresenter extends BasePresenter<HelpCenterView> {

    /**
     * Bundle keys shared by saveState and restoreState; each key must hold the same value type in
     * both, since the casts in restoreState depend on it.
     */
    private static final String STATE_KEY_TYPE_MAP = "STATE_KEY_TYPE_MAP";

    private static final String STATE_KEY_VIDEO_MAP = "STATE_KEY_VIDEO_MAP";

    private static final String STATE_KEY_TYPE_ID = "STATE_KEY_TYPE_ID";

    private static final String STATE_KEY_SEARCH_PHRASE = "STATE_KEY_SEARCH_PHRASE";

    private static final String STATE_KEY_SELECTED_POSITION = "STATE_KEY_SELECTED_POSITION";

    @Inject
    LocalDataStore typeUseCase;

    @Inject
    HelpVideoTypesUseCase typesUseCase;

    @Inject
    HelpVideosUseCase videosUseCase;

    /**
     * Types keyed by id, in the order the types request returned them. It stays null until
     * restoreState or the first showVideos sets it, and showSelectedType and onSearch do nothing
     * while it is null.
     */
    private LinkedHashMap<Integer, HelpVideoType> typeMap;

    /**
     * Videos of the last shown load, grouped by type; null before any load or when the request
     * returned null.
     */
    private LinkedHashMap<HelpVideoType, List<HelpVideo>> videoMap;

    /**
     * Type filter of the last completed load, null for none; loadVideos compares against it and
     * searchPhrase to decide whether to reuse videoMap.
     */
    private Integer typeId;

    private String searchPhrase;

    /**
     * Position the view scrolls to after videos are shown; -1 means none, and each new selection
     * or search resets it.
     */
    private int selectedPosition = -1;

    @Inject
    HelpCenterPresenter(HelpCenterView HelpCenterView) {
        super(HelpCenterView);
    }

    /**
     * Restored state skips both requests. Otherwise the types request runs first, and the
     * unfiltered type list is shown before removeEmptyTypes narrows it and shows it again. A type
     * list that ManenoUtils.isNotEmpty rejects only hides the loading indicator.
     */
    void start(Bundle savedInstanceState) {

        restoreState(savedInstanceState);

        if (typeMap != null) {
            showTypeMap(typeMap);
        } else {

            if (isViewAttached()) {
                getView().showLoading();
            }

            typesUseCase.subscribe(new BaseSubscriber(this) {
                @SuppressLint("UseSparseArrays")
                @Override
                public void onNext(Object o) {
                    handleTypes((List<HelpVideoType>) o);
                }

                @SuppressLint("UseSparseArrays")
                public void handleTypes(List<HelpVideoType> videoTypes) {
                    super.onNext(videoTypes);
                    if (isViewAttached()) {
                        getView().hideLoading();

                        if (ManenoUtils.isNotEmpty((Object) videoTypes)) {
                            getView().showTypes(videoTypes);

                            // This local map shadows the field, which showVideos assigns later; a
                            // duplicate id keeps its first position but holds the later type.
                            LinkedHashMap<Integer, HelpVideoType> typeMap = new LinkedHashMap<>();
                            for (HelpVideoType videoType : videoTypes) {
                                typeMap.put(videoType.getId(), videoType);
                            }
                            removeEmptyTypes(typeMap);

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Requests the videos with no filter parameter, keeps only types that at least one video
     * refers to, and passes the map to showTypeMap; on a null result or an error the map is shown
     * unfiltered.
     */
    private void removeEmptyTypes(final LinkedHashMap<Integer, HelpVideoType> typeMap) {

        if (isViewAttached()) {
            getView().showLoading();
        }

        videosUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleVideos((List<HelpVideo>) o);
            }

            public void handleVideos(List<HelpVideo> videos) {
                super.onNext(videos);
                if (isViewAttached()) {
                    getView().hideLoading();

                    if (videos == null) {
                        showTypeMap(typeMap);
                        return;
                    }

                    // Drop types that no video belongs to; an empty list leaves all types
                    List<Integer> typeIds = new ArrayList<>(typeMap.keySet());
                    // Keys are copied first because removing from typeMap while iterating its key
                    // set would throw ConcurrentModificationException. A type is removed when the
                    // scan reaches the last video without a match: with video types [3, 5] and ids
                    // [3, 4, 5], id 4 misses at i = 0 and at i = 1, the last index, so it is
                    // removed, while 3 and 5 stop at a match.
                    for (Integer typeId : typeIds) {
                        int i = 0;
                        while (i < videos.size() && !ManenoUtils.isEqual(videos.get(i).getVideoType(), typeId)) {
                            if (i == videos.size() - 1) {
                                typeMap.remove(typeId);
                            }

                            i++;
                        }
                    }
                    showTypeMap(typeMap);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                    showTypeMap(typeMap);
                }
            }
        });
    }

    /**
     * Shows the types and re-highlights typeId if it is still present, then loads videos with the
     * current typeId and searchPhrase; after a restore with saved videos this hits the reuse
     * branch of loadVideos.
     */
    private void showTypeMap(LinkedHashMap<Integer, HelpVideoType> typeMap) {
        if (!isViewAttached()) {
            return;
        }

        getView().showTypes(new ArrayList<>(typeMap.values()));

        if (typeId != null && typeMap.get(typeId) != null) {
            getView().showSelectedType(typeMap.get(typeId));
        }

        loadVideos(typeMap, typeId, searchPhrase);
    }

    /**
     * Tapping a type drops any search, since both branches pass a null phrase; the reselect branch
     * also passes a null type, so the unfiltered list with headers loads.
     */
    void showSelectedType(HelpVideoType videoType) {

        if (typeMap == null || !isViewAttached()) {
            return;
        }

        getView().clearSearchResults();

        selectedPosition = -1;

        // Selecting the current type again clears the type filter
        if (typeId != null && typeId.equals(videoType.getId())) {
            getView().clearVideos();
            loadVideos(typeMap, null, null);

        } else {
            getView().showSelectedType(videoType);
            loadVideos(typeMap, videoType.getId(), null);
        }
    }

    /**
     * phrase must be non-null because equals is called on it, and an unchanged phrase is ignored.
     * A search replaces any type filter, because loadVideos gets a null type.
     */
    void onSearch(String phrase) {

        if (typeMap == null) {
            return;
        }

        if (phrase.equals(searchPhrase)) {
            return;
        }

        if (isViewAttached()) {
            getView().clearVideos();
        }

        selectedPosition = -1;

        loadVideos(typeMap, null, phrase);
    }

    private void loadVideos(LinkedHashMap<Integer, HelpVideoType> typeMap, final Integer typeId, final String phrase) {
        // True only with no type and a phrase ManenoUtils.isNotEmpty rejects, so headers appear
        // for the full unfiltered list.
        final boolean withHeaders = typeId == null && !ManenoUtils.isNotEmpty((Object) phrase);

        // Reuse the loaded videos when neither the type nor the phrase changed
        if (videoMap != null && ManenoUtils.isEqual(this.typeId, typeId)
                && ManenoUtils.isEqual((Object) searchPhrase, (Object) phrase)) {
            showVideos(typeMap, videoMap, withHeaders);
        } else {

            if (isViewAttached()) {
                getView().showLoading();
            }

            // A null param requests all videos; when both a type and a phrase are set, the type
            // wins.
            HelpVideosUseCase.HelpVideosParams param = null;
            if (typeId != null) {
                param = new HelpVideosUseCase.HelpVideosParams(typeId);
            } else if (ManenoUtils.isNotEmpty((Object) phrase)) {
                param = new HelpVideosUseCase.HelpVideosParams(phrase);
            }

            videosUseCase.subscribe(new BaseSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    handleVideos((List<HelpVideo>) o);
                }

                public void handleVideos(List<HelpVideo> videos) {
                    super.onNext(videos);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        groupVideosByType(typeMap, videos, withHeaders);
                        // The filter is recorded only after a result arrives while the view is
                        // attached, so a failed or detached load keeps the old filter and the next
                        // call requests again.
                        HelpCenterPresenter.this.typeId = typeId;
                        searchPhrase = phrase;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            }, param);
        }
    }

    /**
     * A null Bundle, as on a first start, leaves every field at its initial value.
     */
    private void restoreState(Bundle state) {
        if (state != null) {
            typeMap = (LinkedHashMap<Integer, HelpVideoType>) state.getSerializable(STATE_KEY_TYPE_MAP);
            videoMap = (LinkedHashMap<HelpVideoType, List<HelpVideo>>) state.getSerializable(STATE_KEY_VIDEO_MAP);
            typeId = (Integer) state.getSerializable(STATE_KEY_TYPE_ID);
            searchPhrase = state.getString(STATE_KEY_SEARCH_PHRASE);
            selectedPosition = state.getInt(STATE_KEY_SELECTED_POSITION, -1);
        }
    }

    /**
     * Groups keep the order in which each type first appears in videos, not the typeMap order:
     * video types [5, 3, 5] give {5: [first, third], 3: [second]}. Videos whose type id is not in
     * typeMap are skipped, and a null list yields a null map.
     */
    private void groupVideosByType(LinkedHashMap<Integer, HelpVideoType> typeMap, List<HelpVideo> videos, boolean withHeaders) {

        LinkedHashMap<HelpVideoType, List<HelpVideo>> videoMap = null;

        if (videos != null) {

            videoMap = new LinkedHashMap<>();

            HelpVideoType helpVideoType;
            for (HelpVideo helpVideo : videos) {
                helpVideoType = typeMap.get(helpVideo.getVideoType());
                if (helpVideoType == null) {
                    continue;
                }

                if (!videoMap.containsKey(helpVideoType)) {
                    videoMap.put(helpVideoType, new ArrayList<>());
                }
                videoMap.get(helpVideoType).add(helpVideo);

            }
        }

        showVideos(typeMap, videoMap, withHeaders);
    }

    /**
     * Assigning the typeMap field here is what lets later searches and selections run. The method
     * then either scrolls to the saved position or asks for a title update.
     */
    private void showVideos(LinkedHashMap<Integer, HelpVideoType> typeMap, LinkedHashMap<HelpVideoType, List<HelpVideo>> videoMap, boolean withHeaders) {

        HelpCenterPresenter.this.typeMap = typeMap;
        HelpCenterPresenter.this.videoMap = videoMap;

        if (isViewAttached()) {
            getView().hideLoading();
            getView().showVideos(videoMap, withHeaders);
        }

        if (selectedPosition < 0) {
            getView().updateTitle();
        } else {
            getView().scrollToPosition(selectedPosition);
        }

    }

    /**
     * Writes the same five values that restoreState reads; null maps and filters are stored as
     * null.
     */
    void saveState(Bundle outState) {
        outState.putSerializable(STATE_KEY_TYPE_MAP, typeMap);
        outState.putSerializable(STATE_KEY_VIDEO_MAP, videoMap);
        outState.putSerializable(STATE_KEY_TYPE_ID, typeId);
        outState.putString(STATE_KEY_SEARCH_PHRASE, searchPhrase);
        outState.putInt(STATE_KEY_SELECTED_POSITION, selectedPosition);
    }

    /**
     * Keeping the position means the next showVideos, including one after a restore, scrolls back
     * to it.
     */
    void showMessage(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (isViewAttached()) {
            getView().scrollToPosition(selectedPosition);
       }
    }
}
