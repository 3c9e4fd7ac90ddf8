package com.dranolia.maneno.ui.reading.epub.adapter;

import android.widget.ProgressBar;

import com.dranolia.maneno.domain.model.epub.EpubEmptyPage;
import com.dranolia.maneno.domain.model.epub.EpubPage;
import com.dranolia.maneno.domain.model.epub.EpubUnloadedPage;
import com.dranolia.maneno.ui.reading.epub.EpubView;

interface PageItem<I>
{
    /**
     * Binds an item by keeping a copy of it and loading its pages
     * into {@link EpubView}s and {@link android.widget.ProgressBar}s.
     *
     * @param item The item to be bound
     * @param fixedLayout True if using fixed layout
     * @param fontSize Font size setting
     * @param lineSpacing Line spacing setting
     * @param leadingPadding Leading padding setting
     * @param theme Theme setting
     * @param readingMode Reading mode setting
     * @param unknownWords Unknown words setting
     * @param highlightWords Setting to enable/disable word highlighting
     */
    void bindItem(I item, boolean fixedLayout, float fontSize, float lineSpacing,
            boolean leadingPadding, int theme, int readingMode, String unknownWords,
            boolean highlightWords);

    /**
     * Loads the pages of an item into the views, with the same settings as
     * {@link #bindItem(Object, boolean, float, float, boolean, int, int, String, boolean)}.
     *
     * @param item The item to be loaded
     * @param fixedLayout True if using fixed layout
     * @param fontSize Font size setting
     * @param lineSpacing Line spacing setting
     * @param leadingPadding Leading padding setting
     * @param theme Theme setting
     * @param readingMode Reading mode setting
     * @param unknownWords Unknown words setting
     * @param highlightWords Setting to enable/disable word highlighting
     */
    void updateItem(I item, boolean fixedLayout, float fontSize, float lineSpacing,
            boolean leadingPadding, int theme, int readingMode, String unknownWords,
            boolean highlightWords);

    /**
     * Gets a copy of a bound item
     *
     * @return The copy
     */
    I getCurItemCopy();

    /**
     * Sets a copy of a bound item
     */
    void setCurItemCopy(I items);

    /**
     * Sets the callback for when a gesture is performed
     *
     * @param listener Callback listener to be called
     */
    void setOnGesturePerformedListener(EpubView.GesturePerformedListener listener);

    /**
     * Hides both the page view and the progress bar, leaving that half blank, as for the padding
     * side of a spread.
     */
    void bindEmptyPage(EpubEmptyPage page, EpubView view, ProgressBar progressBar);

    /**
     * Loads the page only when the view shows a different chapter or page index. Otherwise it just
     * re-shows the view and reapplies highlighting.
     */
    void bindPage(EpubPage page, EpubView view, ProgressBar progressBar, boolean fixedLayout,
            float fontSize, float lineSpacing, boolean useLeadingPadding, int theme,
            int readingMode, String unknownWords, boolean highlightWords);

    /**
     * Hides the page view and shows the progress bar until the item is bound again with a loaded
     * page.
     */
    void bindUnloadedPage(EpubUnloadedPage page, EpubView view, ProgressBar progressBar);
}
