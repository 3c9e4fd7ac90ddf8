/*
 * Bundles a text, a page index and a start..end range, and precomputes a key that joins the text's
 * hash code, the page, start and end with colons, as in hash:3:10:25. text must be non-null; a
 * null page appears as null in the key.
 */
package com.dranolia.maneno.ui.reading.model;

public class TextRangeKey {

    private final String text;

    private final Integer index;

    private final String key;

    private final int start;
    private final int end;

    public TextRangeKey(String text, Integer page, int start, int end) {
        this.text = text;
        this.index = page;
        this.start = start;
        this.end = end;
        this.key = text.hashCode() + ":" + page + ":" + start + ":" + end;
    }

    public String getText() {
        return text;
    }

    public Integer getIndex() {
        return index;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getKey() {
        return key;
    }
}
