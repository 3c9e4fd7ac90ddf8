/*
 * Declares the calls between the EPUB reading screen and narration: showing pages and audio clips,
 * querying and controlling playback, and a nested listener that reports narration start and end,
 * the current text range, and the current clip.
 */
package com.dranolia.maneno.ui.reading.epub;

import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.narration.EpubAudioClip;

import java.util.List;

public interface ReadingListener {
    void showPage(int index);

    void showPages(List<EpubBasePage> stuffedPages, int currentPageIndex, int firstPageIndex);

    void showAudioClips(List<EpubAudioClip> audioClips);

    boolean isPaused();

    boolean isNarrating();

    void pause();

    void setNarrationListener(NarrationListener listener);

    void stop();

    interface NarrationListener {
        void onNarrationStart();

        void onNarrationEnd();

        void onRangeChanged(int start, int end);

        void onClipChanged(EpubAudioClip clip);
    }
}
