/*
 * Holds what EpubParser.parseBook pulls out of one book: a title, author names joined with ", ",
 * the chapters in spine order, and whether the layout is fixed. Any field the parser does not set
 * stays null or false.
 */
package com.dranolia.maneno.domain.epub;

import com.dranolia.maneno.domain.model.Chapter;

import java.util.List;

public class EpubBook {

    private String title;
    private String author;
    private List<Chapter> chapters;
    /**
     * The parser sets this to true when any OPF meta element marks the book as fixed layout.
     * Otherwise it stays false.
     */
    private boolean fixedLayout;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public boolean isFixedLayout() {
        return fixedLayout;
    }

    public void setFixedLayout(boolean fixedLayout) {
        this.fixedLayout = fixedLayout;
    }
}
