/*
 * Adds to ReadingView the two calls the audio screen needs: showing a cover from a URL and showing
 * playback progress.
 */
package com.dranolia.maneno.ui.reading.audio;

import com.dranolia.maneno.ui.reading.base.ReadingView;

public interface AudioReadingView extends ReadingView {

    void showCover(String url);

    void updateProgress(int currentPosition, int totalDuration);
}
