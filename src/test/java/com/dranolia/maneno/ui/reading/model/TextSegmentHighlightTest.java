/*
 * Checks TextSegment.highlightRange, which takes a range in offsets over the whole book and marks
 * it with ColorSpan on the page that holds its start, going on into later pages when the range
 * runs past that page. Each test builds pages with page(), calls highlightRange, then reads back
 * what each page shows as marked through marked(). The end offset is inclusive, a new call clears
 * spans left by the previous one, and the call returns -1 when no page holds the range.
 */
package com.dranolia.maneno.ui.reading.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spanned;

import com.dranolia.maneno.ui.reading.spans.ColorSpan;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A spoken range is given in book offsets: it is marked on the page holding its start and runs on
 * into the following pages when it is longer; earlier marks are cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextSegmentHighlightTest {

    /**
     * The offset is the book offset of the page's first character, so the pages must follow on:
     * "Once upon " is 10 characters long, which is why the next page starts at 10.
     */
    private static EpubPageData page(String text, int offset) {
        EpubPageData page = new EpubPageData();
        page.setText(text);
        page.setOffset(offset);
        return page;
    }

    /**
     * Joins the text under every ColorSpan on the page, so an empty string means the page has no
     * mark.
     */
    private static String marked(EpubPageData page) {
        Spanned text = page.getText();
        StringBuilder sb = new StringBuilder();
        for (ColorSpan span : text.getSpans(0, text.length(), ColorSpan.class)) {
            sb.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)));
        }
        return sb.toString();
    }

    @Test
    public void rangeInsideOnePageIsMarkedOnThatPage() {
        List<EpubPageData> pages = Arrays.asList(page("Once upon ", 0), page("a time there", 10));

        // Offsets 12 to 15 minus the page offset 10 give local 2 to 5 inclusive, which is "time";
        // the call returns 1, the page holding offset 12.
        int index = TextSegment.highlightRange(pages, 12, 15, 1);

        assertEquals(1, index);
        assertEquals("", marked(pages.get(0)));
        assertEquals("time", marked(pages.get(1)));
    }

    @Test
    public void rangeOverAPageBreakIsSplitAndTheNextMarkClearsTheOld() {
        List<EpubPageData> pages = Arrays.asList(page("Once upon ", 0), page("a time there", 10));

        // Offsets 5 to 11 cross the break at 10: page 0 gets local 5 to 9, "upon ", and page 1
        // gets local 0 to 1, "a ".
        TextSegment.highlightRange(pages, 5, 11, 1);
        assertEquals("upon ", marked(pages.get(0)));
        assertEquals("a ", marked(pages.get(1)));

        // Only page 0 holds 0 to 3, yet the old mark on page 1 must disappear as well.
        TextSegment.highlightRange(pages, 0, 3, 1);
        assertEquals("Once", marked(pages.get(0)));
        assertEquals("", marked(pages.get(1)));
    }

    @Test
    public void rangeOutsideTheBookMarksNothing() {
        List<EpubPageData> pages = Arrays.asList(page("Once upon ", 0));

        // The only page covers offsets 0 to 9, so a range starting at 40 finds no page and nothing
        // is marked.
        assertEquals(-1, TextSegment.highlightRange(pages, 40, 44, 1));
        assertEquals("", marked(pages.get(0)));
    }
}
