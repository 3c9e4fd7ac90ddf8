/*
 * Plays a narration audio file together with its clip list: load takes both, play, pause and
 * seekTo (in milliseconds) drive playback, and one listener hears playback start, progress and
 * each clip's start and end.
 */
package com.dranolia.maneno.ui.reading;

import com.dranolia.maneno.domain.model.narration.NarrationClip;

import java.io.File;
import java.util.List;

public interface NarrationPlayer {
    void load(File file, List<NarrationClip> clips);
    void setListener(PlayerListener listener);
    void play();
    void pause();
    void seekTo(int milliseconds);
    boolean isPaused();
    boolean isPlaying();

    interface PlayerListener {
        void onStart2();
        void onProgress(int current, int duration);
        void onClipStart(NarrationClip clip);
        void onClipEnd(NarrationClip clip);
    }
}
