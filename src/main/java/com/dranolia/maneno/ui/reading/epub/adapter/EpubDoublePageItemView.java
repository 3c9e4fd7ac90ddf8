/*
 * Shows a two-page spread side by side as a horizontal row of two equal-width panes, each stacking
 * an EpubView under a hidden, centred ProgressBar. The adapter binds a spread through bindItem,
 * which PageItemBinder turns into setCurItemCopy followed by updateItem. updateItem calls
 * bindDoublePage, which hands each side to bindBasePage. PageItemBinder then dispatches on the
 * page type back into bindEmptyPage, bindUnloadedPage or bindPage on this view. The adapter reads
 * the left and right EpubViews to push settings and highlighting to a single side.
 */
package com.dranolia.maneno.ui.reading.epub.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.epub.EpubDoublePage;
import com.dranolia.maneno.domain.model.epub.EpubEmptyPage;
import com.dranolia.maneno.domain.model.epub.EpubPage;
import com.dranolia.maneno.domain.model.epub.EpubUnloadedPage;
import com.dranolia.maneno.ui.reading.epub.EpubView;

public class EpubDoublePageItemView extends LinearLayout implements PageItem<EpubDoublePage>
{
    private EpubView leftView;
    private EpubView rightView;
    /**
     * Holds a separate EpubDoublePage built in setCurItemCopy, so setLeft or setRight calls the
     * adapter makes on its own spread do not change what this view reports as bound. It is null
     * until the first bind.
     */
    private EpubDoublePage curItem;
    private ProgressBar leftProgressBar;
    private ProgressBar rightProgressBar;


    public EpubDoublePageItemView(Context context)
    {
        super(context);
        setOrientation(HORIZONTAL);

        // Panes are added in order, so the first one becomes the left half and the second the
        // right half. Each pane gets its EpubView before its ProgressBar, so the bar draws on top
        // inside the FrameLayout.
        FrameLayout pane = createPane(context);
        leftView = createEpubView(pane);
        leftView.setPageGravity(2);
        leftProgressBar = createProgressBar(pane);

        pane = createPane(context);
        rightView = createEpubView(pane);
        rightView.setPageGravity(1);
        rightProgressBar = createProgressBar(pane);
    }

    private FrameLayout createPane(Context context)
    {
        FrameLayout pane = new FrameLayout(context);
        // A width of 0 with weight 1 in a horizontal LinearLayout splits the row equally between
        // the two panes.
        pane.setLayoutParams(new LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        addView(pane);
        return pane;
    }

    @Override
    public EpubDoublePage getCurItemCopy()
    {
        return curItem;
    }

    @Override
    public void setCurItemCopy(EpubDoublePage item)
    {
        // Copies only the two page references into a new spread object; the pages themselves are
        // shared, not cloned.
        curItem = new EpubDoublePage(item.getLeft(), item.getRight());
    }

    public EpubView getLeftEpubView()
    {
        return leftView;
    }

    public EpubView getRightEpubView()
    {
        return rightView;
    }

    @Override
    public void setOnGesturePerformedListener(EpubView.GesturePerformedListener listener)
    {
        // Both halves share one listener, so a gesture on either page reaches the same callback.
        leftView.setOnGesturePerformedListener(listener);
        rightView.setOnGesturePerformedListener(listener);
    }

    public void bindDoublePage(EpubDoublePage item, boolean useLeadingPadding, float fontSize,
            float lineSpacing, boolean fixedLayout, int theme, int readingMode,
            String unknownWords, boolean highlightWords)
    {
        // Both sides get the same settings, and each side shows content, a spinner or nothing on
        // its own, according to its page type.
        bindBasePage(item.getLeft(), leftView, leftProgressBar, useLeadingPadding, fontSize,
                lineSpacing, fixedLayout, theme, readingMode, unknownWords, highlightWords);
        bindBasePage(item.getRight(), rightView, rightProgressBar, useLeadingPadding, fontSize,
                lineSpacing, fixedLayout, theme, readingMode, unknownWords, highlightWords);
    }

    public EpubView createEpubView(FrameLayout parent)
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

    @Override
    public void bindEmptyPage(EpubEmptyPage page, EpubView view, ProgressBar progressBar)
    {
        PageItemBinder.bindEmptyPage(this, page, view, progressBar);
    }

    @Override
    public void bindPage(EpubPage page, EpubView view, ProgressBar progressBar,
            boolean fixedLayout, float fontSize, float lineSpacing, boolean useLeadingPadding,
            int theme, int readingMode, String unknownWords, boolean highlightWords)
    {
        PageItemBinder.bindPage(this, page, view, progressBar, fixedLayout, fontSize, lineSpacing,
                useLeadingPadding, theme, readingMode, unknownWords, highlightWords);
    }

    @Override
    public void bindUnloadedPage(EpubUnloadedPage page, EpubView view, ProgressBar progressBar)
    {
        PageItemBinder.bindUnloadedPage(this, page, view, progressBar);
    }

    @Override
    public void bindItem(EpubDoublePage item, boolean fixedLayout, float fontSize,
            float lineSpacing, boolean leadingPadding, int theme, int readingMode,
            String unknownWords, boolean highlightWords)
    {
        PageItemBinder.bindItem(this, item, fixedLayout, fontSize, lineSpacing, leadingPadding,
                theme, readingMode, unknownWords, highlightWords);
    }

    @Override
    public void updateItem(EpubDoublePage item, boolean fixedLayout, float fontSize,
            float lineSpacing, boolean leadingPadding, int theme, int readingMode,
            String unknownWords, boolean highlightWords)
    {
        // fixedLayout and leadingPadding go into bindDoublePage's useLeadingPadding and
        // fixedLayout slots. bindDoublePage passes them on in the same crossed positions, so
        // bindBasePage receives them in the order updateItem got them.
        bindDoublePage(item, fixedLayout, fontSize, lineSpacing, leadingPadding,
                theme, readingMode, unknownWords, highlightWords);
    }

    public ProgressBar createProgressBar(FrameLayout parent)
    {
        return PageItemBinder.createProgressBar(this, parent);
    }
}
