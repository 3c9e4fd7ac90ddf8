/*
 * Display contract a ReadingPresenter is constructed with. On top of ReadingViewActions it adds
 * showing page images and state, book info, word popups, colors, highlights and the PDF page list,
 * plus the isNarrating query.
 */
package com.dranolia.maneno.ui.reading;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.ui.reading.base.ReadingViewActions;
import com.dranolia.maneno.ui.reading.model.PdfPageData;
import com.dranolia.maneno.ui.reading.model.TextSegment;

import java.util.List;

public interface ReadingView extends ReadingViewActions {

    void showPageState(int page, float position, boolean canZoomIn);

    void showPageImage(int page, Bitmap bitmap);

    void showBookInfo(BookInfo book, float bookmarkPosition, float highlightPosition, int firstPage, int lastPage);

    void showWordPopup(Word word, Integer color, TextSegment segment, PointF point, boolean isAnimationEnabled);

    void showColor(Integer color);

    void showHighlight(Integer wordId, TextSegment segment);

    /**
     * Takes the same wildcard PdfPageData list type that PdfPageAdapter consumes.
     */
    void showPages(List<? extends PdfPageData> pages);

    void showPage(int page);

    /**
     * The only method declared here that returns a value; the rest are one-way display commands.
     */
    boolean isNarrating();

    void hideControls();
}
