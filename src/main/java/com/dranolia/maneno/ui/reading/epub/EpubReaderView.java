package com.dranolia.maneno.ui.reading.epub;

import android.graphics.PointF;

import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.paging.PageStore;
import com.dranolia.maneno.ui.reading.base.ReadingViewActions;

import java.util.List;

/**
 * What the EPUB presenter asks of its screen on top of the text reader's contract: the paged
 * chapter layout, the reading mode colours, word taps, highlights and zoom. EpubReadingActivity
 * implements it.
 */
public interface EpubReaderView extends ReadingViewActions {

    public interface PagesLoadedCallback {
        void onPagesLoaded(List<EpubBasePage> pages, int index);
    }

    void applyReadingMode(int readingMode, boolean updatePages);

    PageStore setupPages(boolean fixedLayout, float fontSize, float lineSpacing, boolean isUppercaseEnabled, int page,
                         int readingMode);

    void showPage(int page);

    void loadChapter(Chapter chapter, boolean isHasFixedLayout, float fontSize, float linePadding,
                     boolean isUppercaseEnabled, int pageCount, int readingMode, PagesLoadedCallback callback);

    void hideBookContent();

    void setUnknownWords(String unknownWords);

    void showSelection(PointF point, float magnitude, String selectedText);

    boolean isBusy();

    void refreshPage(int page);

    void setWordHighlighting(boolean enabled);

    void highlightRange(int page, int start, int end, boolean highlight);

    void highlightWord(String word);

    void refreshPages();

    void zoom(float currScaleFactor, float focusX, float focusY);
}
