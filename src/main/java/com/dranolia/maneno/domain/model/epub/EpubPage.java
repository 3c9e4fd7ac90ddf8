/*
 * A laid-out page of a chapter, whose position is fixed by the base class. The text length, word
 * count, ids and the Old-suffixed values are set afterwards through setters and start at 0.
 */
package com.dranolia.maneno.domain.model.epub;

import com.dranolia.maneno.domain.model.Chapter;

public class EpubPage extends EpubBasePage {
    /**
     * Kept apart from the inherited offsetInBook, which is final, because only this value can
     * change after construction.
     */
    private int offsetInBookOld;
    private int textLength;
    private int textLengthOld;
    private int wordCount;
    /**
     * Starts as an empty string rather than null, so getIds stays non-null unless setIds is given
     * null.
     */
    private String ids = "";

    public EpubPage(Chapter chapter, int chapterPageIndex, int offsetInBook) {
        super(chapter, chapterPageIndex, offsetInBook);
    }

    public int getOffsetInBookOld() {
        return offsetInBookOld;
    }

    public void setOffsetInBookOld(int offsetInBookOld) {
        this.offsetInBookOld = offsetInBookOld;
    }

    public int getTextLength() {
        return textLength;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public int getTextLengthOld() {
        return textLengthOld;
    }

    public void setTextLengthOld(int textLengthOld) {
        this.textLengthOld = textLengthOld;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
