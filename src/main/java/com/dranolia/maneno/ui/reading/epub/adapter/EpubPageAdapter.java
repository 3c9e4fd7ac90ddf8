/*
 * Backs a pager where each item is one EPUB page, keeping the inherited items and pages lists in
 * step on every insert, prepend, append or overwrite, then refreshing the whole adapter with
 * notifyDataSetChanged. Items are built as EpubSinglePageItemView by createItemView, and view
 * lookups walk activeViews to reach the EpubView inside each one.
 */
package com.dranolia.maneno.ui.reading.epub.adapter;

import android.content.Context;

import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.util.Functions.Consumer;
import com.dranolia.maneno.ui.reading.epub.EpubView;

import java.util.List;

public class EpubPageAdapter extends EpubPagerAdapter<EpubBasePage> {

    public EpubPageAdapter(boolean wordHighlightingMode, float fontSize, float lineSpacing, boolean fixedPageMode, int readingDirection, int baseTheme) {
        super(wordHighlightingMode, fontSize, lineSpacing, fixedPageMode, readingDirection, baseTheme);
    }

    @Override
    PageItem<EpubBasePage> createItemView(Context context) {
        return new EpubSinglePageItemView(context);
    }

    @Override
    public void insertPages(int position, List<EpubBasePage> newPages) {
        items.addAll(newPages);
        pages.addAll(newPages);
        notifyDataSetChanged();
    }

    @Override
    public void prependPages(List<EpubBasePage> newPages) {
        items.addAll(0, newPages);
        pages.addAll(0, newPages);
        notifyDataSetChanged();
    }

    @Override
    public void appendPages(List<EpubBasePage> newPages) {
        items.addAll(newPages);
        pages.addAll(newPages);
        notifyDataSetChanged();
    }

    @Override
    public void addPagesAt(int position, List<EpubBasePage> newPages) {
        // Overwrites in place rather than inserting: entries from position to position +
        // newPages.size() - 1 must already exist or List.set throws IndexOutOfBoundsException, and
        // both list sizes stay unchanged.
        for (int j = 0; j < newPages.size(); j++) {
            items.set(position + j, newPages.get(j));
            pages.set(position + j, newPages.get(j));
        }
        notifyDataSetChanged();
    }

    @Override
    void forEachView(Consumer<EpubView> action) {
        for (PageItem<EpubBasePage> item : activeViews) {
            EpubSinglePageItemView singlePageItem = (EpubSinglePageItemView) item;
            action.accept(singlePageItem.getView());
        }
    }

    @Override
    EpubView findViewForPage(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= pages.size()) return null;
        EpubBasePage page = pages.get(pageIndex);
        for (PageItem<EpubBasePage> item : activeViews) {
            // Matches by reference, not equals, so only the exact page object bound to a live view
            // counts; an index outside pages, or a page with no active view, gives null.
            if (item.getCurItemCopy() == page) {
                return ((EpubSinglePageItemView) item).getView();
            }
        }
        return null;
    }
}
