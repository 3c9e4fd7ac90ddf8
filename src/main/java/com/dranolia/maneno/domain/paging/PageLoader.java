/*
 * Fills a PageStore with a book's pages, starting at one chapter and working outward. The first
 * batch is that chapter's pages, surrounded by one EpubUnloadedPage placeholder for each other
 * chapter. Each later chapter's pages are then placed from its placeholder's position. Loading
 * alternates forward and backward through ChapterLoader callbacks, and each callback requests the
 * next chapter until none remain and the completion runs. Each callback returns the current page
 * index, re-found by identity where pages were added in front of it.
 */
package com.dranolia.maneno.domain.paging;

import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.epub.EpubUnloadedPage;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.List;

public class PageLoader {

    private final PageStore pageStore;
    private final List<Chapter> chapters;
    private final int chapterIndex;
    private final double preloadRatio;
    private final ChapterLoader chapterLoader;
    private final Completion completion;

    /**
     * Counts finished forward/backward rounds. The next forward chapter is chapterIndex +
     * chaptersLoaded + 1, and the next backward one is chapterIndex - (chaptersLoaded + 1).
     */
    private int chaptersLoaded;
    private boolean started;
    private boolean cancelled;

    public PageLoader(PageStore pageStore, List<Chapter> chapters, int chapterIndex, double preloadRatio, ChapterLoader chapterLoader, Completion completion) {
        this.pageStore = pageStore;
        this.chapters = chapters;
        this.chapterIndex = chapterIndex;
        this.preloadRatio = preloadRatio;
        this.chapterLoader = chapterLoader;
        this.completion = completion;
    }

    /**
     * Only the first call starts loading; later calls return at once.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        final Chapter chapter = chapters.get(chapterIndex);
        chapterLoader.loadChapter(chapter, this::onPagesLoaded);
    }

    /**
     * After this, every callback returns the index it was given without changing the store or
     * requesting more chapters, so the completion never runs.
     */
    public synchronized void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private int onPagesLoaded(final List<EpubBasePage> items, int currentItem) {
        if (cancelled) {
            return currentItem;
        }
        // With 10 pages and a ratio of 0.5, preloadItem is min(9, 5) = 5. Adding chapterIndex
        // accounts for the placeholders that will be put in front of these pages.
        final int preloadItem = Math.min(items.size() - 1, (int) Math.floor(items.size() * preloadRatio));
        final int preloadIndex = chapterIndex + preloadItem;

        // Adds one placeholder for each later chapter. With 4 chapters and start chapter 1, that
        // is two, for chapters 2 and 3.
        if (chapterIndex < chapters.size() - 1) {
            final int chapterIndex = this.chapterIndex + 1;
            items.addAll(ManenoUtils.generateList(chapters.size() - chapterIndex, i -> new EpubUnloadedPage(chapters.get(i + chapterIndex))));
        }

        if (chapterIndex > 0) {
            items.addAll(0, ManenoUtils.generateList(chapterIndex, i -> new EpubUnloadedPage(chapters.get(i))));
        }

        // Read before insertPages so the page can be found again by identity after the insert.
        final EpubBasePage preloadPage = items.get(preloadIndex);
        pageStore.insertPages(preloadIndex, items);

        final int forwardChapter = chapterIndex + 1;
        final int backwardChapter = chapterIndex - 1;
        // The first follow-up load prefers the next chapter and falls back to the previous one. A
        // single-chapter book completes right away.
        if (forwardChapter < chapters.size()) {
            chapterLoader.loadChapter(chapters.get(forwardChapter), this::loadForward);
        } else if (backwardChapter >= 0) {
            chapterLoader.loadChapter(chapters.get(backwardChapter), this::loadBackward);
        } else {
            completion.execute();
        }

        final int preloadPageIndex = pageStore.indexOfPage(p -> p == preloadPage);
        return preloadPageIndex;
    }

    private int loadForward(final List<EpubBasePage> items, int currentItem) {
        if (cancelled) {
            return currentItem;
        }
        final int chapterIndex = items.get(0).getChapterIndex();
        // The first page carrying this chapter index is its placeholder, which is where the loaded
        // pages begin.
        final int itemsStartIndex = pageStore.indexOfPage(p -> p.getChapterIndex() == chapterIndex);

        if (chapterIndex + 1 < chapters.size()) {
            final int startIndex = chapterIndex + 1;
            items.addAll(ManenoUtils.generateList(chapters.size() - startIndex, i -> new EpubUnloadedPage(chapters.get(i + startIndex))));
        }

        // If the store has size 13, itemsStartIndex 11, and 6 items arrive, neededSpace is 16,
        // which is more than 12. Then 2 items go at 11 and the other 4 are appended.
        final int neededSpace = (items.size() - 1) + itemsStartIndex;
        if (neededSpace <= (pageStore.size() - 1)) {
            pageStore.addPagesAt(itemsStartIndex, items);
        } else {
            final List<EpubBasePage> firstPart = items.subList(0, pageStore.size() - itemsStartIndex);
            final List<EpubBasePage> secondPart = items.subList(firstPart.size(), items.size());
            pageStore.addPagesAt(itemsStartIndex, firstPart);
            pageStore.appendPages(secondPart);
        }

        // From start chapter 2 in a book of 5 chapters, the loads go 3, 1, 4, 0. When no backward
        // chapter is left, the count moves up here and loading keeps going forward.
        final int backwardIndex = this.chapterIndex - (chaptersLoaded + 1);
        if (backwardIndex >= 0) {
            chapterLoader.loadChapter(chapters.get(backwardIndex), this::loadBackward);
        } else if (chapterIndex + 1 < chapters.size()) {
            chaptersLoaded++;
            final int index = chapterIndex + 1;
            chapterLoader.loadChapter(chapters.get(index), this::loadForward);
        } else {
            completion.execute();
        }

        return currentItem;
    }

    private int loadBackward(final List<EpubBasePage> items, int currentItem) {
        if (cancelled) {
            return currentItem;
        }
        int chapterIndex = items.get(0).getChapterIndex();
        if (chapterIndex > 0) {
            items.addAll(0, ManenoUtils.generateList(chapterIndex, i -> new EpubUnloadedPage(chapters.get(i))));
        }

        final int loadedChapterIndex = chapterIndex;
        // The last page with this chapter index is its placeholder. The items are placed so that
        // their final page lands there.
        int itemsStartIndex = pageStore.lastIndexOfPage(p -> p.getChapterIndex() == loadedChapterIndex);
        EpubBasePage currentPage;
        // If itemsStartIndex is 1 and 5 items arrive, only 2 fit in front. The last 2 go at 0, and
        // the first 3 are prepended, which shifts every index by 3.
        if (items.size() <= itemsStartIndex + 1) {
            pageStore.addPagesAt(itemsStartIndex + 1 - items.size(), items);
            currentPage = pageStore.getPage(currentItem);
        } else {
            List<EpubBasePage> firstPart = items.subList(0, items.size() - (itemsStartIndex + 1));
            List<EpubBasePage> secondPart = items.subList(firstPart.size(), items.size());
            pageStore.addPagesAt(0, secondPart);
            // The current page is captured before prepending, so it can be found again after the
            // shift.
            currentPage = pageStore.getPage(currentItem);
            pageStore.prependPages(firstPart);
        }

        chaptersLoaded++;

        // Counting the round first means the next forward pick skips past the chapters already
        // loaded.
        final int forwardChapter = this.chapterIndex + (chaptersLoaded + 1);
        chapterIndex--;
        if (forwardChapter < chapters.size()) {
            chapterLoader.loadChapter(chapters.get(forwardChapter), this::loadForward);
        } else if (chapterIndex >= 0) {
            chapterLoader.loadChapter(chapters.get(chapterIndex), this::loadBackward);
        } else {
            completion.execute();
        }

        EpubBasePage finalCurrentPage = currentPage;
        final int currentPageIndex = pageStore.indexOfPage(p -> p == finalCurrentPage);
        return currentPageIndex;
    }
}
