/*
 * Keeps local copies of task videos. It fetches the video list for the user's language, records
 * new entries and clears the stored file path of any whose fetched copy is newer, then downloads
 * files for videos that have none. Downloads follow a fixed plan: every priority video, then at
 * most three more, taken first from the secondary list and then from whatever remains. cacheVideo
 * performs each download and writes the file path back to the video, so a later run sees it as
 * cached.
 */
package com.dranolia.maneno.domain.sync;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class VideoPrecacheTask extends UseCase<Void, Void> {
    /**
     * Each name here is tried on every run while its video lacks a file, and successes here do not
     * count toward the limit of three.
     */
    private String[] priorityVideoNames = {"WelcomeFreeTrial", "NewFriendRequest", "LevelUpgrade1_2", "NewReadingLevel", "AchievementAward", "NewBookRecommendation", "EquipmentAward"};
    /**
     * Tried in this order, and skipped once three downloads have succeeded in this pass.
     */
    private String[] secondaryVideoNames = {"LevelUpgrade2_3", "SubscriptionDowngrade", "SubscriptionUpgrade", "LevelDowngrade2_1", "NewSharedNarration", "NewLeaderboard", "LevelDowngrade3_2", "LevelReset", "LevelUpgrade3_4", "LevelDowngrade4_3", "LevelUpgrade4_5", "LevelDowngrade5_4", "LevelUpgrade5_6", "LevelDowngrade6_5", "LevelUpgrade6_7", "LevelDowngrade7_6", "LevelUpgrade7_8", "LevelDowngrade8_7", "LevelUpgrade8_9", "LevelDowngrade9_8", "LevelUpgrade9_10", "LevelDowngrade10_9"};

    @Inject
    VideoPrecacheTask() {
    }

    @Override
    protected Observable<Void> buildObservable(Void params) {
        return ObservableHelper.fromCallable(() -> {
            User current = localDataSource.getCurrentUser();
            Integer languageId = current != null ? current.getLanguageId() : null;
            if (languageId == null) {
                // Fallback to device locale if user language is not set
                languageId = "da".equals(Locale.getDefault().getLanguage()) ? 1 : 2;
            }
            List<Video> fetchedVideos = remoteSource.getTaskVideos(languageId);
            if (fetchedVideos != null && fetchedVideos.size() > 0) {
                for (Video fetchedVideo : fetchedVideos) {
                    Video storedVideo = localDataSource.getVideo(fetchedVideo.getName());
                    // A stored video that is not newer is left as is; clearing the path on a newer
                    // one makes the download pass below fetch it again.
                    if (storedVideo != null) {
                        if (fetchedVideo.isNewer(storedVideo)) {
                            // Invalidate cached version
                            fetchedVideo.setFileAbsolutePath(null);
                            localDataSource.updateVideo(fetchedVideo);
                        }
                    } else {
                        localDataSource.saveVideo(fetchedVideo);
                    }
                }
            }

            int cachedVideos = 0;
            List<Video> allVideos = localDataSource.getVideos();
            if (allVideos != null) {
                Map<String, Video> videosMap = new HashMap<>();
                for (Video v : allVideos) {
                    // Only videos without a file path are collected; a repeated name keeps the
                    // last video seen with that name.
                    if (!ManenoUtils.isNotEmpty((Object) v.getFileAbsolutePath())) {
                        videosMap.put(v.getName(), v);
                    }
                }
                // Cache priority videos first, regardless of the limit
                for (String name : priorityVideoNames) {
                    if (videosMap.containsKey(name)) {
                        if (cacheVideo(videosMap.get(name))) {
                            videosMap.remove(name);
                        }
                    }
                }
                // Then cache secondary videos up to the limit
                for (String name : secondaryVideoNames) {
                    // If all seven priority videos download, cachedVideos is still 0, so the first
                    // three secondary videos that download bring it to 3 and the final loop is
                    // skipped.
                    if (videosMap.containsKey(name) && cachedVideos < 3) {
                        if (cacheVideo(videosMap.get(name))) {
                            ++cachedVideos;
                            videosMap.remove(name);
                        }
                    }
                }
                // If any videos left to cache, add up to limit
                if (videosMap.size() > 0 && cachedVideos < 3) {
                    for (Video v : videosMap.values()) {
                        if (cachedVideos < 3) {
                            if (cacheVideo(v)) {
                                ++cachedVideos;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            return null;
        });
    }

    private boolean cacheVideo(Video video) {
        if (video != null && ManenoUtils.isNotEmpty((Object) video.getUrl())) {
            try {
                // Takes the text after the last slash as the file name, so "videos/intro.mp4"
                // gives "intro.mp4"; a URL with no slash is used whole, because lastIndexOf
                // returns -1.
                String fileName = video.getUrl().substring(video.getUrl().lastIndexOf("/") + 1);
                InputStream videoStream = remoteSource.downloadCover(video.getUrl());
                File videoFile = fileStorage.storeFile(fileName, videoStream);
                // A null file means nothing was stored, so the video keeps no path and false is
                // returned; an exception is logged and also gives false, letting the callers go
                // on.
                if (videoFile != null) {
                    video.setFileAbsolutePath(videoFile.getAbsolutePath());
                    localDataSource.updateVideo(video);
                    return true;
                }
            } catch (Exception e) {
                logger.logError("Video caching error.", e);
            }
        }
        return false;
    }
}
