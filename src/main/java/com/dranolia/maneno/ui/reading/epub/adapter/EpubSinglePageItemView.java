package com.dranolia.maneno.ui.reading.epub.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.epub.EpubEmptyPage;
import com.dranolia.maneno.domain.model.epub.EpubPage;
import com.dranolia.maneno.domain.model.epub.EpubUnloadedPage;
import com.dranolia.maneno.ui.reading.epub.EpubView;

/**
 * Shows one page per pager position. The bound page object itself is stored as the current item.
 */
class EpubSinglePageItemView extends FrameLayout implements PageItem<EpubBasePage>
{
    private EpubBasePage page;
    private EpubView view;
    private ProgressBar progressBar;

    EpubSinglePageItemView(Context context)
    {
        super(context);
        view = createView(this);
        // Spreads give their halves gravity values 2 and 1. A single page uses 0.
        view.setPageGravity(0);
        // Created after the view, so the bar is drawn over the page.
        progressBar = createProgressBar(this);
    }

    @Override
    public EpubBasePage getCurItemCopy()
    {
        return getPage();
    }

    @Override
    public void setCurItemCopy(EpubBasePage item)
    {
        // Keeps the same page reference, so identity lookups by page match it directly.
        setPage(item);
    }

    public EpubBasePage getPage()
    {
        return page;
    }

    public void setPage(EpubBasePage page)
    {
        this.page = page;
    }

    public EpubView getView()
    {
        return view;
    }

    @Override
    public void setOnGesturePerformedListener(EpubView.GesturePerformedListener listener)
    {
        // A single view gets the listener. Passing null detaches it.
        view.setOnGesturePerformedListener(listener);
    }

    public void bindSinglePage(EpubBasePage page, boolean fixedLayout, float fontSize,
            float lineSpacing, boolean useLeadingPadding, int theme, int readingMode,
            String unknownWords, boolean highlightWords)
    {
        // Any page that is not empty, unloaded or an EpubPage throws IllegalArgumentException in
        // PageItemBinder.bindBasePage.
        bindBasePage(page, view, progressBar, fixedLayout, fontSize, lineSpacing,
                useLeadingPadding, theme, readingMode, unknownWords, highlightWords);
    }

    /**
     * Creates a new {@link EpubView}, assigns well-known general properties and
     * adds it to the given parent
     * @return The new EpubView instance
     */
    public EpubView createView(FrameLayout parent)
    {
        return PageItemBinder.createEpubView(this, parent);
    }

    public void bindBasePage(EpubBasePage page, EpubView view, ProgressBar progressBar,
            boolean fixedLayout, float fontSize, float lineSpacing, boolean useLeadingPadding,
            int theme, int readingMode, String unknownWords, boolean highlightWords)
    {
        PageItemBinder.bindBasePage(this, page, view, progressBar, fixedLayout, fontSize,
                lineSpacing, useLeadingPadding, theme, readingMode, unknownWords, highlightWords);
    }

    /**
     * Loads an empty page by hiding both the page view and the progress bar
     * @param page The empty page to load
     */
    @Override
    public void bindEmptyPage(EpubEmptyPage page, EpubView view, ProgressBar progressBar)
    {
        PageItemBinder.bindEmptyPage(this, page, view, progressBar);
    }

    /**
     * Loads a page into the view if it isn't shown there yet and hides the progress bar
     * @param page The page to load
     */
    @Override
    public void bindPage(EpubPage page, EpubView view, ProgressBar progressBar,
            boolean fixedLayout, float fontSize, float lineSpacing, boolean useLeadingPadding,
            int theme, int readingMode, String unknownWords, boolean highlightWords)
    {
        PageItemBinder.bindPage(this, page, view, progressBar, fixedLayout, fontSize, lineSpacing,
                useLeadingPadding, theme, readingMode, unknownWords, highlightWords);
    }

    /**
     * Loads an unloaded page by hiding the page view and making the progress bar visible
     * @param page The unloaded page to load
     */
    @Override
    public void bindUnloadedPage(EpubUnloadedPage page, EpubView view, ProgressBar progressBar)
    {
        PageItemBinder.bindUnloadedPage(this, page, view, progressBar);
    }

    @Override
    public void bindItem(EpubBasePage item, boolean fixedLayout, float fontSize,
            float lineSpacing, boolean leadingPadding, int theme, int readingMode,
            String unknownWords, boolean highlightWords)
    {
        PageItemBinder.bindItem(this, item, fixedLayout, fontSize, lineSpacing, leadingPadding,
                theme, readingMode, unknownWords, highlightWords);
    }

    @Override
    public void updateItem(EpubBasePage item, boolean fixedLayout, float fontSize,
            float lineSpacing, boolean leadingPadding, int theme, int readingMode,
            String unknownWords, boolean highlightWords)
    {
        // Reloads the page without replacing the stored page. bindItem stores the page first and
        // then calls this.
        bindSinglePage(item, fixedLayout, fontSize, lineSpacing, leadingPadding,
                theme, readingMode, unknownWords, highlightWords);
    }

    public ProgressBar createProgressBar(FrameLayout parent)
    {
        return PageItemBinder.createProgressBar(this, parent);
    }
}
