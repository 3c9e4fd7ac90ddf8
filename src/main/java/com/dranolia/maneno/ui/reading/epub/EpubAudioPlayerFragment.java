/*
 * Plays an EPUB's narration audio as one continuous timeline. The timeline is built from the
 * distinct audio files named by a list of clips, and each file is keyed by the millisecond offset
 * at which it starts. showAudioClips must run before any play call, because showPage seeks by
 * overall seconds and showPages looks up the clip matching the visible pages and starts its file
 * at the clip's begin time. While audio plays, a runnable reposted every 50 ms reports overall
 * progress and the clip under the playhead to the NarrationListener. When one file completes, the
 * next file in the timeline starts.
 */
package com.dranolia.maneno.ui.reading.epub;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.epub.EpubPage;
import com.dranolia.maneno.domain.model.narration.EpubAudioClip;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EpubAudioPlayerFragment extends Fragment implements ReadingListener {
    public static final String TAG = EpubAudioPlayerFragment.class.getName();

    private Handler handler = new Handler();

    private List<EpubAudioClip> clips;
    private EpubAudioClip currentClip;
    private Map.Entry<Integer, File> currentTrack;
    private MediaPlayer mediaPlayer;
    private List<Map.Entry<Integer, File>> audioFiles;
    private int totalDurationMs;
    private NarrationListener playbackListener;
    private long lastPlayRequest;
    /**
     * Adds the track's start offset to the player position to get timeline seconds, so a track
     * starting at 120000 ms and played to 4500 ms reports 124. The clip lookup uses seconds within
     * the current file. The runnable keeps reposting itself until pause or stop removes it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (currentTrack != null && mediaPlayer != null && playbackListener != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();

                int startMs = currentTrack.getKey();
                playbackListener.onRangeChanged((startMs + currentPosition) / 1000,
                        totalDurationMs / 1000);

                EpubAudioClip clip = findClip(currentTrack.getValue(),
                        currentPosition / 1000.0F);
                // Compares by identity so onClipChanged fires once per change rather than on every
                // tick.
                if (clip != null && clip != currentClip) {
                    currentClip = clip;
                    playbackListener.onClipChanged(clip);
                }
            }
            handler.postDelayed(progressUpdater, 50L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the MediaPlayer and timeline alive across activity
        // recreation, where the activity finds this fragment again by TAG.
        setRetainInstance(true);
    }

    /**
     * Builds the ordered map from start offset to file, skipping files already seen. For example,
     * clips in file a (60000 ms) followed by clips in file b (30000 ms) give {0: a, 60000: b} with
     * a total of 90000.
     */
    @Override
    public void showAudioClips(List<EpubAudioClip> clips) {

        this.clips = clips;
        totalDurationMs = 0;

        LinkedHashMap<Integer, File> files = new LinkedHashMap<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        for (EpubAudioClip clip : clips) {
            if (!files.containsValue(clip.getAudioSrc())) {
                files.put(totalDurationMs, clip.getAudioSrc());

                retriever.setDataSource(clip.getAudioSrc().getAbsolutePath());
                try {
                    // The duration metadata is a millisecond string; if it cannot be read or
                    // parsed, the error is printed and the running offset is not advanced.
                    totalDurationMs += Integer.valueOf(retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        // Copied into a list so trackAt and the completion listener can reach entries by index.
        audioFiles = new ArrayList<>(files.entrySet());
    }

    @Override
    public boolean isNarrating() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isPaused() {
        // Stays true from the start of playback until stop, so it is also true while audio is
        // actually playing.
        return currentTrack != null;
    }

    @Override
    public void setNarrationListener(NarrationListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    /**
     * Always tears down any previous player first, then prepares a new one synchronously before
     * seeking and starting. Because stop fires onNarrationEnd, listeners see an end immediately
     * before each start. On any failure, stop releases the half-built player and clears
     * currentTrack.
     */
    private void playTrack(Map.Entry<Integer, File> entry, int positionMs) {

        stop();

        try {
            currentTrack = entry;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(entry.getValue().getAbsolutePath());
            mediaPlayer.prepare();
            if (positionMs > 0) {
                mediaPlayer.seekTo(positionMs);
            }
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(completionListener);

            handler.post(progressUpdater);

            if (playbackListener != null) {
                playbackListener.onNarrationStart();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    /**
     * Keeps currentTrack and the player so resumeTrack can continue on the same instance. Clearing
     * currentClip makes the next tick report the clip again, and zeroing lastPlayRequest drops any
     * pending delayed play.
     */
    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressUpdater);

            currentClip = null;
            lastPlayRequest = 0;
        }
    }

    @Override
    public void showPage(int seconds) {
        int startMs = seconds * 1000;
        Map.Entry<Integer, File> entry = trackAt(startMs);
        if (entry != null) {
            playTrackDelayed(entry, startMs - entry.getKey(), 0);
        }
    }

    @Override
    public void showPages(List<EpubBasePage> pages, int position, int delayMs) {
        EpubAudioClip clip = clipForPage(pages, position);
        if (clip != null) {
            Map.Entry<Integer, File> entry = trackOf(clip);
            if (entry != null) {
                Float clipBegin = clip.getClipBegin();
                playTrackDelayed(entry,
                        clipBegin != null ? (int) Math.ceil(clipBegin * 1000.0F) : 0,
                        delayMs);
            }
        }
    }

    private void playTrackDelayed(final Map.Entry<Integer, File> entry, final int positionMs,
                                     int delayMs) {
        // Only the most recent request is played once its delay has passed
        final long requestTime = System.currentTimeMillis();
        // pause and stop reset this token to 0, so a delayed request made before them is never
        // played. A delay of zero or less plays at once without any token check.
        lastPlayRequest = requestTime;

        if (delayMs > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (lastPlayRequest == requestTime) {
                    resumeTrack(entry, positionMs);
                }
            }, delayMs);
        }
        else {
            resumeTrack(entry, positionMs);
        }
    }

    /**
     * Reuses the current player when the same file is requested, seeking instead of preparing
     * again. A different file, or a null player, goes through playTrack. A negative position
     * resumes from wherever the player already is.
     */
    private void resumeTrack(Map.Entry<Integer, File> entry, int positionMs) {
        try {
            if (entry != currentTrack || mediaPlayer == null) {
                playTrack(entry, positionMs);
            }
            else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                if (positionMs >= 0) {
                    mediaPlayer.seekTo(positionMs);
                }
                mediaPlayer.start();
                handler.post(progressUpdater);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the entry whose half-open range [own key, next key) holds the position. Any position
     * at or past the last key falls to the last entry. A negative position returns the current
     * track, and an empty or null timeline returns null.
     */
    private Map.Entry<Integer, File> trackAt(int position) {
        if (position < 0) {
            return currentTrack;
        }

        if (ManenoUtils.isNotEmpty(audioFiles)) {
            for (int i = 0; i < audioFiles.size() - 1; i++) {
                if (audioFiles.get(i).getKey() <= position
                        && position < audioFiles.get(i + 1).getKey()) {
                    return audioFiles.get(i);
                }
            }

            return audioFiles.get(audioFiles.size() - 1);
        }

        return null;
    }

    /**
     * Matches by File equality and returns null when the clip's file is not in the timeline.
     */
    private Map.Entry<Integer, File> trackOf(EpubAudioClip clip) {
        if (ManenoUtils.isNotEmpty(audioFiles)) {
            for (Map.Entry<Integer, File> entry : audioFiles) {
                if (clip.getAudioSrc().equals(entry.getValue())) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first clip in list order whose element id, wrapped in braces, appears in the ids
     * of any page from position onward. A clip for element p12, for example, matches ids
     * containing {p12}. Clips from chapters before the page's chapter are skipped when both
     * indexes are known. If nothing matches, it falls back to the first clip. It returns null when
     * there are no clips or pages, or when position is out of range.
     */
    private EpubAudioClip clipForPage(List<EpubBasePage> pages, int position) {
        if (ManenoUtils.isNotEmpty(clips) && ManenoUtils.isNotEmpty(pages)
                && position >= 0 && position < pages.size()) {

            Chapter pageChapter = pages.get(position).getChapter();
            Integer pageChapterIndex = pageChapter != null ? pageChapter.getIndex() : null;

            for (EpubAudioClip clip : clips) {
                Integer clipChapterIndex = clip.getChapterIndex();
                if (pageChapterIndex!=null && clipChapterIndex!=null && clipChapterIndex<pageChapterIndex){
                    continue;
                }

                for (int i = position; i < pages.size(); i++) {

                    EpubBasePage basePage = pages.get(i);
                    if (basePage instanceof EpubPage) {
                        String ids = ((EpubPage) basePage).getIds();
                        if (ids != null && ids.contains("{" + clip.getElementId() + "}")) {
                            return clip;
                        }
                    }
                }
            }
            return clips.get(0);
        }
        return null;
    }

    /**
     * Releases the player fully and notifies onNarrationEnd on every call, even when nothing was
     * playing.
     */
    @Override
    public void stop() {

        currentTrack = null;

        handler.removeCallbacks(progressUpdater);

        if (mediaPlayer != null) {
            try {
                // stop can throw when the player never reached a started or prepared state;
                // release still runs afterward.
                mediaPlayer.stop();
            }
            catch (Exception e) {
                // ignore
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        currentClip = null;
        lastPlayRequest = 0;

        if (playbackListener != null) {
            playbackListener.onNarrationEnd();
        }
    }

    /**
     * Starts the next file in timeline order from 0. After the last file, or when the current
     * track is not found, it stops and reports total over total so the progress shows as complete.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            int index = -1;
            if (audioFiles != null) {
                index = audioFiles.indexOf(currentTrack);
            }
            if (index >= 0 && index < audioFiles.size() - 1) {
                playTrack(audioFiles.get(index + 1), 0);
            }
            else {
                stop();

                if (playbackListener != null) {
                    int totalDuration = totalDurationMs / 1000;
                    playbackListener.onRangeChanged(totalDuration, totalDuration);
                }
            }
        }
    };

    /**
     * Returns the first clip of the file whose [begin, end) interval in seconds holds the
     * position, treating a null bound as open. With begin 3.0 and end 5.5, a position of 5.5 does
     * not match that clip.
     */
    private EpubAudioClip findClip(File audioSrc, float position) {
        if (ManenoUtils.isNotEmpty(clips)) {
            for (EpubAudioClip clip : clips) {
                if (clip.getAudioSrc().equals(audioSrc)) {
                    Float clipBegin = clip.getClipBegin();
                    Float clipEnd = clip.getClipEnd();

                    if ((clipBegin == null || clipBegin <= position)
                            && (clipEnd == null || position < clipEnd)) {
                        return clip;
                    }
                }
            }
        }
        return null;
    }
}
