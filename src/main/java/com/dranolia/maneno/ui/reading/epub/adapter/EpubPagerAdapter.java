/*
 * Feeds a ViewPager with reading items, each a page or a two-page spread depending on the
 * subclass, and also serves the flat page list through PageStore. items holds one entry per pager
 * position, and pages holds every page in reading order, including empty padding pages; the
 * subclass insert methods update both. Item views come from a small recycle pool or from
 * createItemView, are listed in activeViews while attached, and are bound with the adapter's
 * current settings. Setting changes are stored for later binds and pushed to attached views
 * through forEachView, while findViewForPage lets highlight calls reach the one view showing a
 * given page.
 */
package com.dranolia.maneno.ui.reading.epub.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.paging.PageStore;
import com.dranolia.maneno.domain.util.Functions;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.reading.epub.EpubView;

import java.util.ArrayList;
import java.util.List;

public abstract class EpubPagerAdapter<I> extends PagerAdapter implements PageStore
{
    /**
     * Views currently attached to the pager. forEachView and findViewForPage only reach pages
     * shown here, so off-screen pages get no direct updates.
     */
    final List<PageItem<I>> activeViews = new ArrayList<>();

    /**
     * Detached views kept for reuse, capped at four by destroyItem and taken from the front in
     * obtainItemView.
     */
    private final List<PageItem<I>> recycledViews = new ArrayList<>();
    private final int theme;
    private int readingMode;
    private final boolean fixedLayout;
    private final float fontSize;
    private final float lineSpacing;

    final List<I> items = new ArrayList<>();
    /**
     * getPage, resetPage and updatePage all index into this list, not into items, so a page number
     * and a pager position differ when pages are grouped into spreads.
     */
    final List<EpubBasePage> pages = new ArrayList<>();
    private String unknownWords;
    private boolean highlightWords = true;
    final boolean useLeadingPadding;
    private EpubView.GesturePerformedListener gestureListener;

    /**
     * fontSize, lineSpacing, fixedLayout and theme are fixed after construction. readingMode,
     * unknown words, word highlighting and the gesture listener have setters.
     */
    EpubPagerAdapter(boolean useLeadingPadding, float fontSize, float lineSpacing,
            boolean fixedLayout, int theme, int readingMode)
    {
        this.useLeadingPadding = useLeadingPadding;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.fixedLayout = fixedLayout;
        this.theme = theme;
        this.readingMode = readingMode;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        PageItem<I> spread = obtainItemView(container);
        // A recycled view is rebound here with the new item copy and its pages.
        // PageItemBinder.bindPage skips the chapter reload when the view already shows that same
        // chapter page.
        spread.bindItem(items.get(position), useLeadingPadding, fontSize, lineSpacing,
                fixedLayout, theme, readingMode, unknownWords, highlightWords);

        return spread;
    }

    private PageItem<I> obtainItemView(ViewGroup container)
    {
        Context context = container.getContext();
        PageItem<I> spread;
        if(recycledViews.size() > 0)
        {
            spread = recycledViews.remove(0);
        }
        else
        {
            spread = createItemView(context);
        }
        // The listener is set again on every reuse because destroyItem cleared it when the view
        // was detached.
        container.addView((View) spread);
        activeViews.add(spread);
        spread.setOnGesturePerformedListener(gestureListener);
        return spread;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view)
    {
        PageItem item = (PageItem) view;
        container.removeView((View) view);
        activeViews.remove(view);
        // Clearing the listener stops a detached view from delivering gestures. Views beyond the
        // pool limit of four are simply dropped.
        item.setOnGesturePerformedListener(null);
        if(recycledViews.size() < 4)
        {
            recycledViews.add(item);
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        // instantiateItem returns the view itself as the key object, so identity is the match.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object)
    {
        PageItem item = (PageItem) object;
        // ViewPager calls this after notifyDataSetChanged, and POSITION_NONE makes it destroy and
        // re-instantiate the view. The lookup uses indexOf on the bound copy, so it matches by the
        // item type's equals. For example, index 3 keeps the view at position 3, while index 0, a
        // missing item or no bound item forces a rebind.
        if(item.getCurItemCopy() != null)
        {
            // Returns POSITION_NONE if the item was not found or is the first one.
            int index = items.indexOf(item.getCurItemCopy());
            return index <= 0 ? POSITION_NONE : index;
        }
        return POSITION_NONE;
    }

    /**
     * Returns the index of the first page that satisfies the predicate function.
     */
    @Override
    public int indexOfPage(Functions.Function<Boolean, EpubBasePage> predicate)
    {
        // Searches pages, so the result is a page number that counts padding pages, not a pager
        // position.
        return ManenoUtils.indexOfFirst(pages, predicate);
    }

    @Override
    public int lastIndexOfPage(Functions.Function<Boolean, EpubBasePage> predicate)
    {
        return ManenoUtils.indexOfLast(pages, predicate);
    }

    /**
     * Gets the total size of pages
     */
    @Override
    public int size()
    {
        return pages.size();
    }

    /**
     * Gets the page from the index.
     *
     * @param index The index
     * @return The page at the index, or null if the index is out of range
     */
    @Override
    public EpubBasePage getPage(int index)
    {
        if(index < 0 || index >= pages.size()) return null;
        return pages.get(index);
    }

    public void setReadingMode(int readingMode)
    {
        // Stored first so that views created later bind with the new mode, then applied to the
        // views already attached.
        this.readingMode = readingMode;
        forEachView(v -> v.setReadingMode(readingMode));
    }

    public void setUnknownWords(String unknownWords)
    {
        this.unknownWords = unknownWords;
        // Same pattern: kept for future binds and pushed to each attached EpubView.
        forEachView(v -> v.setUnknownWords(unknownWords));
    }

    public void setWordHighlighting(boolean highlightWords)
    {
        this.highlightWords = highlightWords;
        forEachView(v -> v.setReadingWordHighlightingEnabled(highlightWords));
    }

    public void setGestureListener(EpubView.GesturePerformedListener gestureListener)
    {
        // Stored so obtainItemView can attach it to views that are instantiated later.
        this.gestureListener = gestureListener;
        forEachView(v -> v.setOnGesturePerformedListener(gestureListener));
    }

    public void resetPage(int pageNum)
    {
        // findViewForPage gives null when the page is out of range or not on an attached view,
        // which makes the call a no-op for off-screen pages.
        EpubView view = findViewForPage(pageNum);
        if(view != null) view.clearHighlighting();
    }

    public void updatePage(int pageNum, int start, int end, boolean isPlayback)
    {
        EpubView view = findViewForPage(pageNum);
        // Same lookup as resetPage, so highlight updates for a page that is not on screen are
        // dropped.
        if(view != null) view.highlightRange2(start, end, isPlayback);
    }

    public void highlightWord(String word)
    {
        // Applied to every attached view, not only the one holding the current page.
        forEachView(v -> v.highlightElement2(word));
    }

    abstract PageItem<I> createItemView(Context context);

    /**
     * Mutates each of the EpubViews of the active items.
     */
    abstract void forEachView(Functions.Consumer<EpubView> mutator);

    /**
     * Takes an index into pages and must return null when no attached view shows that page,
     * because the callers only null-check the result.
     */
    abstract EpubView findViewForPage(int pageNum);

    public void refreshViews()
    {
        forEachView(EpubView::resetHighlighting2);
    }

    /**
     * Clears the active and recycled item views.
     */
    public void clearViews()
    {
        // Only drops the references; views still inside a container are not detached here. Later
        // instantiateItem calls create fresh views until the pool refills.
        activeViews.clear();
        recycledViews.clear();
    }
}
