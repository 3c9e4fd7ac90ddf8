/*
 * Declares the playback contract that the service hands out through its binder and the presenter
 * receives: chapters in, play, pause and seek commands, and buffering, progress and completion
 * reported back through Listener.
 */
package com.dranolia.maneno.ui.reading.audio;

import com.dranolia.maneno.domain.model.AudioChapter;

import java.util.List;

public interface AudioPlayer {

    void setListener(Listener listener);

    void setChapters(List<AudioChapter> chapters);

    void play();

    boolean isPlaying();

    void seekTo(int targetMillis);

    float getSpeed();

    void pause();

    boolean isBuffering();

    void release();

    interface Listener {
        void onBufferingStarted();

        void onProgress(
                int chapter,
                int currentPosition,
                int chapterDuration,
                int totalDuration);

        void onCompleted();
    }
}
