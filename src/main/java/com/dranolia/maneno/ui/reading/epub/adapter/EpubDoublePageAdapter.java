package com.dranolia.maneno.ui.reading.epub.adapter;

import android.content.Context;

import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.epub.EpubDoublePage;
import com.dranolia.maneno.domain.model.epub.EpubEmptyPage;
import com.dranolia.maneno.domain.util.Functions;
import com.dranolia.maneno.ui.reading.epub.EpubView;

import java.util.List;

import static com.dranolia.maneno.domain.util.ManenoUtils.first;
import static com.dranolia.maneno.domain.util.ManenoUtils.indexOfFirst;
import static com.dranolia.maneno.domain.util.ManenoUtils.last;
import static com.dranolia.maneno.domain.util.ManenoUtils.lastIndex;

/**
 * Pairs pages into left/right spreads. A side without a page holds an EpubEmptyPage of the
 * neighbouring page's chapter. A padding page at the very start or end is also put into pages, so
 * that page numbers match spread sides.
 */
public class EpubDoublePageAdapter extends EpubPagerAdapter<EpubDoublePage>
{
    public EpubDoublePageAdapter(boolean useLeadingPadding, float fontSize,
            float lineSpacing, boolean fixedLayout, int theme, int readingMode)
    {
        super(useLeadingPadding, fontSize, lineSpacing, fixedLayout,
                theme, readingMode);
    }

    @Override
    PageItem<EpubDoublePage> createItemView(Context context)
    {
        return new EpubDoublePageItemView(context);
    }

    /**
     * Adds new pages to the adapter.
     */
    @Override
    public void insertPages(int insertionIndex, List<EpubBasePage> newPages)
    {
        // With leading padding, insertionIndex is ignored and pairing always starts from an empty
        // left page.
        if(useLeadingPadding)
        {
            initPages(newPages);
            return;
        }
        // Example with three new pages p0, p1, p2: at an odd index the result is [E|p0][p1|p2]. At
        // an even index it is [p0|p1][p2|E].
        boolean isOddIndex = insertionIndex % 2 != 0;
        if(isOddIndex)
        {
            // Odd index means even page number
            items.add(new EpubDoublePage(new EpubEmptyPage(first(newPages).getChapter()),
                    first(newPages)));
        }
        else
        {
            if(newPages.size() > 1)
            {
                items.add(new EpubDoublePage(first(newPages), newPages.get(1)));
            }
            else
            {
                // Only one page: pad the right side with an empty page
                items.add(new EpubDoublePage(first(newPages),
                        new EpubEmptyPage(last(newPages).getChapter())));
            }
        }
        // Start after the pages already placed: one on the odd path, two on the even path. With a
        // single page on the even path, the loop does not run.
        int dummySpreadIth = isOddIndex ? 1 : 2;
        for(int i = dummySpreadIth; i < newPages.size(); i += 2)
        {
            items.add(i + 1 < newPages.size()
                    ? new EpubDoublePage(newPages.get(i), newPages.get(i + 1))
                    : new EpubDoublePage(newPages.get(i),
                            new EpubEmptyPage(last(newPages).getChapter())));
        }
        pages.addAll(newPages);

        // A chapter contribution can either contain an empty left-hand
        // side page or an empty right-hand side page.
        if(items.get(0).getLeft() instanceof EpubEmptyPage)
        {
            pages.add(0, items.get(0).getLeft());
        }
        if(last(items).getRight() instanceof EpubEmptyPage)
        {
            pages.add(last(items).getRight());
        }
        notifyDataSetChanged();
    }

    /**
     * Changes the passed list in place. Example: four pages become E, p0..p3, E, giving
     * [E|p0][p1|p2][p3|E]. Three pages become E, p0..p2, giving [E|p0][p1|p2].
     */
    private void initPages(List<EpubBasePage> newPages)
    {
        // Add empty left page.
        newPages.add(0, new EpubEmptyPage(first(newPages).getChapter()));

        // Add empty right page if pages are odd numbered.
        if(newPages.size() % 2 != 0)
        {
            newPages.add(new EpubEmptyPage(last(newPages).getChapter()));
        }

        for(int i = 0; i < newPages.size() - 1; i += 2)
        {
            items.add(new EpubDoublePage(newPages.get(i), newPages.get(i + 1)));
        }
        pages.addAll(newPages);
        notifyDataSetChanged();
    }

    /**
     * Adds new pages in front of the existing ones.
     */
    @Override
    public void prependPages(List<EpubBasePage> newPages)
    {
        // With existing [E|a] and new p0, p1, p2, the result is [p0|p1][p2|a]. With existing
        // [a|b], the result is [E|p0][p1|p2][a|b].
        boolean startsWithEmptyPage = items.get(0).getLeft() instanceof EpubEmptyPage;

        // Fill the empty left side of the first spread with the last new page.
        if(startsWithEmptyPage)
        {
            if(pages.get(0) == items.get(0).getLeft())
            {
                pages.remove(0);
            }
            items.get(0).setLeft(last(newPages));
        }
        // Walks backwards in steps of two and inserts each spread at index 0, which keeps reading
        // order. When the last new page filled the empty side, it is skipped here.
        for(int i = lastIndex(newPages) - (startsWithEmptyPage ? 1 : 0); i >= 0; i -= 2)
        {
            items.add(0, i - 1 >= 0
                    ? new EpubDoublePage(newPages.get(i - 1), newPages.get(i))
                    : new EpubDoublePage(new EpubEmptyPage(first(newPages).getChapter()),
                    newPages.get(i)));
        }
        pages.addAll(0, newPages);

        // Keep the leading empty page in the page list.
        if(items.get(0).getLeft() instanceof EpubEmptyPage)
        {
            pages.add(0, items.get(0).getLeft());
        }
        notifyDataSetChanged();
    }

    /**
     * Adds new pages after the existing ones.
     */
    @Override
    public void appendPages(List<EpubBasePage> newPages)
    {
        // A check to see if the last page is empty.
        boolean lastIsEmpty = last(items).getRight() instanceof EpubEmptyPage;
        // Fill the empty right side of the last spread with the first new page.
        if(lastIsEmpty)
        {
            if(last(pages) == last(items).getRight())
            {
                pages.remove(lastIndex(pages));
            }
            last(items).setRight(first(newPages));
        }
        int firstPageNumber = lastIsEmpty ? 1 : 0;
        // Starts at 1 when the first new page already filled the empty right side.
        for(int i = firstPageNumber; i < newPages.size(); i += 2)
        {
            items.add(i + 1 < newPages.size()
                    ? new EpubDoublePage(newPages.get(i), newPages.get(i + 1))
                    : new EpubDoublePage(newPages.get(i),
                    new EpubEmptyPage(last(newPages).getChapter())));
        }
        pages.addAll(newPages);

        // Keep the trailing empty page in the page list.
        if(last(items).getRight() instanceof EpubEmptyPage)
        {
            pages.add(last(items).getRight());
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the pages starting at the insertion index with the given pages.
     */
    @Override
    public void addPagesAt(int insertionIndex, List<EpubBasePage> newPages)
    {
        // The spread is found by page identity with the page currently stored at insertionIndex.
        // Spreads and pages are overwritten in place, so both lists keep their sizes.
        EpubBasePage currPage = pages.get(insertionIndex);
        // Find the index of the page spread with same page in this.items
        int index = indexOfFirst(items, item -> item.getLeft() == currPage
                || item.getRight() == currPage);
        boolean isLeftPage = items.get(index).getLeft() == currPage;
        // If that page is on the right, the first new page takes its place and pairing continues
        // with the next spread.
        if(!isLeftPage)
        {
            items.get(index).setRight(first(newPages));
            ++index;
        }

        for(int i = isLeftPage ? 0 : 1; i < newPages.size(); i += 2)
        {
            if(i + 1 < newPages.size())
            {
                items.set(index, new EpubDoublePage(newPages.get(i), newPages.get(i + 1)));
            }
            else
            {
                // A leftover last page replaces only the left side and keeps the spread's existing
                // right side.
                items.get(index).setLeft(newPages.get(i));
            }
            ++index;
        }
        for(int i = 0; i < newPages.size(); ++i)
        {
            // List.set throws IndexOutOfBoundsException if newPages reaches past the end of pages.
            pages.set(insertionIndex + i, newPages.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Mutates each of the EpubViews of the active items.
     */
    @Override
    void forEachView(Functions.Consumer<EpubView> mutator)
    {
        // Visits both halves of every attached spread.
        for(PageItem<EpubDoublePage> spread : activeViews)
        {
            EpubDoublePageItemView doublePage = (EpubDoublePageItemView) spread;
            mutator.accept(doublePage.getLeftEpubView());
            mutator.accept(doublePage.getRightEpubView());
        }
    }

    @Override
    EpubView findViewForPage(int pageNum)
    {
        if(pageNum < 0 || pageNum >= pages.size()) return null;
        EpubBasePage basePage = pages.get(pageNum);
        // Matches pages by identity against each attached view's stored spread, checking the left
        // side before the right. Views with no stored spread are skipped.
        for(PageItem<EpubDoublePage> spread : activeViews)
        {
            EpubDoublePage pageSpread = spread.getCurItemCopy();
            if(pageSpread != null)
            {
                EpubBasePage left = pageSpread.getLeft();
                if(left == basePage)
                {
                    EpubDoublePageItemView doublePage = (EpubDoublePageItemView) spread;
                    return doublePage.getLeftEpubView();
                }
            }
            else
            {
                continue;
            }
            if(pageSpread != null)
            {
                EpubBasePage right = pageSpread.getRight();
                if(right == basePage)
                {
                    EpubDoublePageItemView doublePage = (EpubDoublePageItemView) spread;
                    return doublePage.getRightEpubView();
                }
            }
        }
        return null;
    }
}
