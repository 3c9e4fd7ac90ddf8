/*
 * Holds the view-building and binding logic that the single-page and double-page item views share,
 * as static methods taking the calling PageItem. bindItem records the item on the PageItem and
 * then asks it to load that item. The item view calls bindBasePage for each of its pages, which
 * dispatches on the page's runtime type to the PageItem's bindEmptyPage, bindUnloadedPage or
 * bindPage, and those delegate back to the static methods here. Each page slot is an EpubView plus
 * a ProgressBar, and the three bind methods decide what shows: an empty page shows neither, an
 * unloaded page shows the spinner, and a loaded page hides the spinner and loads or re-shows the
 * view.
 */
package com.dranolia.maneno.ui.reading.epub.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.epub.EpubEmptyPage;
import com.dranolia.maneno.domain.model.epub.EpubPage;
import com.dranolia.maneno.domain.model.epub.EpubUnloadedPage;
import com.dranolia.maneno.ui.reading.epub.EpubView;

/**
 * Declared abstract with only static members, so it is used without ever creating an instance.
 */
public abstract class PageItemBinder
{
    /**
     * Creates a new {@link EpubView}, assigns well-known general properties and
     * adds it to the given parent
     *
     * @param item The PageItem
     * @return The new EpubView instance
     */
    public static EpubView createEpubView(PageItem item, FrameLayout parent)
    {
        EpubView view = new EpubView(parent.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.TRANSPARENT);
        // A software layer renders this view without hardware acceleration.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        parent.addView(view);
        return view;
    }

    /**
     * Creates a new hidden {@link ProgressBar} and adds it to the given parent
     *
     * @param item The PageItem
     * @return The new ProgressBar instance
     */
    public static ProgressBar createProgressBar(PageItem item, FrameLayout parent)
    {
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        // The bar is a square whose side is the _30sdp dimension in pixels, truncated to a whole
        // number by the int cast.
        int dim = (int) parent.getContext()
                .getResources().getDimension(R.dimen._30sdp);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(dim, dim, Gravity.CENTER));
        // Starts out GONE; only bindUnloadedPage in this class makes it visible.
        progressBar.setVisibility(View.GONE);
        parent.addView(progressBar);
        return progressBar;
    }

    public static void bindItem(PageItem item, Object obj, boolean fixedLayout,
            float fontSize, float lineSpacing, boolean leadingPadding, int theme, int readingMode,
            String unknownWords, boolean highlightWords)
    {
        // The copy is stored before updateItem, so it is already current while the pages load, and
        // getItemPosition in the adapter sees the new item afterwards.
        item.setCurItemCopy(obj);
        item.updateItem(obj, fixedLayout, fontSize, lineSpacing,
                leadingPadding, theme, readingMode, unknownWords, highlightWords);
    }

    public static void bindBasePage(PageItem item, EpubBasePage page, EpubView view,
            ProgressBar progressBar, boolean fixedLayout, float fontSize, float lineSpacing,
            boolean useLeadingPadding, int theme, int readingMode, String unknownWords,
            boolean highlightWords)
    {
        // The checks run in this order and the first match wins. A null page fails every
        // instanceof test and reaches the else branch, where page.getClass() throws
        // NullPointerException instead of IllegalArgumentException.
        if(page instanceof EpubEmptyPage)
        {
            item.bindEmptyPage((EpubEmptyPage) page, view, progressBar);
        }
        else if(page instanceof EpubUnloadedPage)
        {
            item.bindUnloadedPage((EpubUnloadedPage) page, view, progressBar);
        }
        else if(page instanceof EpubPage)
        {
            item.bindPage((EpubPage) page, view, progressBar, fixedLayout, fontSize, lineSpacing,
                    useLeadingPadding, theme, readingMode, unknownWords, highlightWords);
        }
        else
        {
            throw new IllegalArgumentException(item.getClass().getName() + " "
                    + "doesn't support " + page.getClass().getName());
        }
    }

    public static void bindEmptyPage(PageItem item, EpubEmptyPage page, EpubView view,
            ProgressBar progressBar)
    {
        // Hiding both leaves that slot blank, which is how the padding page beside a lone page in
        // a spread appears.
        view.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public static void bindUnloadedPage(PageItem item, EpubUnloadedPage page, EpubView view,
            ProgressBar progressBar)
    {
        view.setVisibility(View.GONE);
        // The page view stays hidden and the spinner marks the slot until the page is rebound as
        // an EpubPage.
        progressBar.setVisibility(View.VISIBLE);
    }

    public static void bindPage(PageItem item, EpubPage page, EpubView view,
            ProgressBar progressBar, boolean fixedLayout, float fontSize, float lineSpacing,
            boolean useLeadingPadding, int theme, int readingMode, String unknownWords,
            boolean highlightWords)
    {
        Chapter pageChapter = page.getChapter();
        Chapter viewChapter = view.getChapter();
        int pagePageIndex = page.getChapterPageIndex();
        int viewPageIndex = view.getChapterPageIndex();

        // Chapters are compared by reference. The view reloads when it holds a different chapter
        // object or a different page index; for example, page 4 against page 5 of the same chapter
        // reloads, while an exact match only re-shows a hidden view. fixedLayout is applied only
        // on the reload path.
        if(!(viewChapter == pageChapter && viewPageIndex == pagePageIndex))
        {
            view.setHasFixedLayout(fixedLayout);
            view.loadChapter(pageChapter, pagePageIndex, fontSize, lineSpacing, useLeadingPadding,
                    theme, readingMode, unknownWords);
        }
        else if(view.getVisibility() == View.GONE)
        {
            view.setVisibility(View.VISIBLE);
        }
        // Highlighting and the spinner are updated on both branches, so a rebind applies the
        // highlight setting even when nothing is reloaded.
        view.setReadingWordHighlightingEnabled(highlightWords);
        progressBar.setVisibility(View.GONE);
    }
}
