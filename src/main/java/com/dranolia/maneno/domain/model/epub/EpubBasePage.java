package com.dranolia.maneno.domain.model.epub;

import com.dranolia.maneno.domain.model.Chapter;

/**
 * A page of a chapter, with its index inside the chapter and its offset in the book.
 */
public abstract class EpubBasePage {

    private final Chapter chapter;

    private final int chapterPageIndex;

    private final int offsetInBook;

    /**
     * The chapter must be non-null, since its offset is read here. The page gets index 0 and
     * starts at the chapter's own book offset.
     */
    protected EpubBasePage(Chapter chapter) {
        this(chapter, 0, chapter.getOffsetInBook());
    }

    protected EpubBasePage(Chapter chapter, int chapterPageIndex, int offsetInBook) {
        this.chapter = chapter;
        this.chapterPageIndex = chapterPageIndex;
        this.offsetInBook = offsetInBook;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public int getChapterIndex() {
        return chapter.getIndex();
    }

    /**
     * Index of this page within its chapter; pages created from the chapter alone use 0.
     */
    public int getChapterPageIndex() {
        return chapterPageIndex;
    }

    public int getOffsetInBook() {
        return offsetInBook;
    }
}
