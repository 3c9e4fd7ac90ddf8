package com.dranolia.maneno.ui.reading.epub;

import android.graphics.PointF;

import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.paging.PageStore;
import com.dranolia.maneno.ui.reading.base.ReadingViewActions;

import java.util.List;

/**
 * View contract for the EPUB reader, on top of the shared ReadingViewActions.
 */
public interface EpubReaderView extends ReadingViewActions {

    public interface PagesLoadedCallback {
        void onPagesLoaded(List<EpubBasePage> pages, int index);
    }

    void animatePageTurn();

    /**
     * Screen size comes height first, then width. loadChapter takes the same order.
     */
    PageStore buildPageLayout(boolean turnForward, float screenHeight, float screenWidth, boolean isPortrait, int fontSizeSP, int lineSpacingDP);

    void highlightRange(int startPAge, int EndPage, int startOffSet, boolean highlight);

    void refreshView();

    boolean isNarrating();

    /**
     * Returns nothing; the loaded pages and an index reach the caller only through callback.
     */
    void loadChapter(Chapter chapter, boolean turnForward, float screenHeight, float screenWidth, boolean isPortrait, int fontSizeSP, int lineSpacingDP, PagesLoadedCallback callback);

    void scrollTo(float x, float y, float duration);

    void setNightMode2(boolean enabled);

    void setPageLoading(int pageNumber, boolean fitOnScreen);

    void setProgress(int progressValue);

    void showError(String errorMessage);

    void showPage(int pageNumber);

    void showSelection(PointF pointerPosition, float selectionRadius, String word);

    void showTitle(String title);
}
