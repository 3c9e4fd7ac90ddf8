/*
 * Plays a book's audio chapters through one Android MediaPlayer, streaming each chapter from its
 * API URL with an Authorization header. setChapters must run first: it creates the player, the
 * Handler and the ticker, and until then isPlaying is false, so play and seekTo do nothing. A seek
 * turns a book position into a chapter and an offset inside it. A different chapter is reset and
 * prepared asynchronously, and playback starts at once, or for a positive offset only after
 * buffering passes the target. A self-reposting ProgressTicker reports the position each second,
 * and a completion listener moves on to the next chapter.
 */
package com.dranolia.maneno.ui.reading.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.AudioChapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AudioPlaybackController implements AudioPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private List<AudioChapter> chapters;
    /**
     * Sum of all chapter durations in seconds; isPlaying requires it to be above zero.
     */
    private int totalDurationSec;
    /**
     * -1 until a chapter has been prepared; it changes only inside the prepared callback, so it
     * lags behind a pending load.
     */
    private int currentChapterIndex;
    private ProgressTicker progressTicker;
    private Handler handler;
    private AudioPlayer.Listener listener;

    AudioPlaybackController(Context context) {
        this.context = context;
        currentChapterIndex = -1;
    }

    @Override
    public void setChapters(List<AudioChapter> chapters) {
        this.chapters = chapters;
        // A new player is made on each call; the partial wake lock keeps the CPU running while
        // audio plays with the screen off.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);

        totalDurationSec = AudioChapter.getTotalDurationInSec(chapters);
        progressTicker = new ProgressTicker();
        handler = new Handler();
    }

    @Override
    public boolean isPlaying() {
        // True once a player exists and the chapters are non-empty with a positive total length,
        // whether or not sound is playing.
        return ManenoUtils.isNotEmpty(chapters) && mediaPlayer != null && totalDurationSec > 0;
    }

    @Override
    public void setListener(AudioPlayer.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void play() {
        // -1 gives offset 0, so start runs without a seek: after a pause the loaded chapter
        // resumes where it stopped, and with nothing loaded chapter 0 is prepared from its start.
        seekTo(-1);
    }

    @Override
    public void seekTo(int progressSec) {
        if (!isPlaying()) return;

        try {
            AudioChapter chapter = findChapter(progressSec);
            playChapter(chapter, computeOffset(chapter, progressSec));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // A negative position keeps the current chapter.
    private AudioChapter findChapter(int progressSec) {
        int index = progressSec < 0 ? currentChapterIndex
                : AudioChapter.getChapterIndex(chapters, progressSec);
        return chapters.get(index < 0 ? 0 : index);
    }

    private int computeOffset(AudioChapter chapter, int progressSec) {
        // For a chapter that starts 600 s into the book, a seek to 645 gives offset 45; positions
        // of 0 or less give 0.
        return progressSec > 0 ? progressSec - chapter.getOffsetInBook() : 0;
    }

    private void playChapter(AudioChapter chapter, int offsetSec) throws Exception {
        if (chapter.getIndex() != currentChapterIndex) {
            loadChapter(chapter, player -> {
                // The one-shot prepared listener records the new index and is then removed, so a
                // later prepare cannot rerun this seek.
                currentChapterIndex = chapter.getIndex();
                waitForBuffer(chapter, offsetSec);
                player.setOnPreparedListener(null);
            });
        } else {
            waitForBuffer(chapter, offsetSec);
        }
    }

    private void loadChapter(AudioChapter chapter, MediaPlayer.OnPreparedListener listener)
            throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", chapter.getAuthorizationHeader());

        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.setDataSource(context, Uri.parse(chapter.getApiUrl()), headers);
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.prepareAsync();
    }

    // Seeking inside a chapter waits until the stream has buffered past the target position.
    private void waitForBuffer(AudioChapter chapter, int offsetSec) {
        if (mediaPlayer == null) return;

        // onCompleted here is what the presenter uses to show its loading view while the seek
        // waits for enough buffered data.
        if (offsetSec > 0) {
            if (this.listener != null) this.listener.onCompleted();

            // 45 s into a 300 s chapter gives 15.0, compared against MediaPlayer's 0 to 100
            // buffered percentage.
            float percent = (float) offsetSec / chapter.getDurationInSec() * 100f;
            mediaPlayer.setOnBufferingUpdateListener((mp, percentBuffered) -> seekWhenBuffered(
                    percentBuffered,
                    percent,
                    offsetSec * 1000));
        } else {
            startPlayback();
        }
    }

    private void seekWhenBuffered(int percentBuffered, float percent, int positionMs) {
        // Strictly greater, so a 15.0 target seeks at the first update reporting 16 percent;
        // updates below that are ignored.
        if (percentBuffered > percent) {
            if (this.listener != null) this.listener.onBufferingStarted();

            try {
                mediaPlayer.seekTo(positionMs);
                startPlayback();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            if (mediaPlayer != null) {
                mediaPlayer.setOnBufferingUpdateListener(null);
            }
        }
    }

    private void startPlayback() {
        try {
            mediaPlayer.setOnCompletionListener(player -> {
                playNextChapter();
                player.setOnCompletionListener(null);
            });

            mediaPlayer.start();
            handler.removeCallbacks(progressTicker);
            handler.post(progressTicker);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void playNextChapter() {
        handler.removeCallbacks(progressTicker);
        if (ManenoUtils.isNotEmpty(chapters) && currentChapterIndex >= 0
                && currentChapterIndex < chapters.size() - 1) {
            // With the next chapter's own book offset, computeOffset gives 0, so that chapter
            // plays from its beginning once prepared.
            seekTo(chapters.get(currentChapterIndex + 1).getOffsetInBook());
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer == null) return;

        try {
            handler.removeCallbacks(progressTicker);
            if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer == null) return;

        try {
            handler.removeCallbacks(progressTicker);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public boolean isBuffering() {
        try {
            // Reports whether sound is actually playing; false with no player or on any exception.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    @Override
    public float getSpeed() {
        return 1;
    }

    // Reports the playback position to the listener once per second.
    private class ProgressTicker implements Runnable {
        @Override
        public void run() {
            boolean isValidChapter = currentChapterIndex >= 0 && currentChapterIndex < chapters.size();
            if (listener != null && isPlaying() && isValidChapter) {
                AudioChapter chapter = chapters.get(currentChapterIndex);
                int currentPlayPosition = mediaPlayer.getCurrentPosition() / 1000;
                // 30 s into a chapter that starts 600 s into the book reports 30 and 630.
                int currentBookPosition = chapter.getOffsetInBook() + currentPlayPosition;

                listener.onProgress(
                        currentPlayPosition,
                        currentBookPosition,
                        totalDurationSec,
                        currentChapterIndex
                );
            }
            // Reposts itself every second whatever the state; only the removeCallbacks calls in
            // startPlayback, playNextChapter, pause and release stop the chain.
            handler.postDelayed(this, 1000);
        }
    }
}
