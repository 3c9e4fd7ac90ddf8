package com.dranolia.maneno.ui.reading.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;

import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.ui.reading.spans.ColorSpan;
import com.dranolia.maneno.ui.reading.spans.SyllableSpan;
import com.dranolia.maneno.ui.reading.spans.UnderlineAlphaSpan;

public class EpubPageData extends TextSegment implements Parcelable {
    /**
     * Used only by applyColorSpan; underline and alpha highlights do not use this colour.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#26abea");

    private int pageIndex;
    private SpannableString text;
    private String label;
    private int pageNumber;
    private int offset;
    private int highlightStart = -1, highlightEnd = -1;

    public EpubPageData() {
    }

    /**
     * Only index, text, label, number and book offset are restored; spans and the highlight range
     * come back empty, with the range at -1.
     */
    private EpubPageData(Parcel parcel) {
        setPageIndex(parcel.readInt());
        setText(parcel.readString());
        setLabel(parcel.readString());
        setChapterIndex(parcel.readInt());
        setOffset(parcel.readInt());
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public SpannableString getText() {
        return text;
    }

    @Override
    public String getPlainText() {
        return text == null ? null : text.toString();
    }

    /**
     * Replace the page text with a fresh SpannableString that carries no spans.
     */
    public void setText(String text) {
        this.text = text == null ? null : new SpannableString(text);
    }

    /**
     * Replace the page text from an existing SpannableString, preserving its span objects.
     */
    public void setSpannableText(SpannableString text) {
        this.text = text;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    /**
     * The page's first character as an offset into the whole book.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void reset() {
        clearSelection();
        clearHighlights();
        clearWordMark();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getChapterIndex() {
        return pageNumber;
    }

    public void setChapterIndex(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Mark a character range with alpha spans. In theme 1 the range is underlined;
     * otherwise the text outside the range is drawn with alpha 64.
     *
     * @param startIndex inclusive start character position
     * @param endIndex   exclusive end character position
     * @param theme      reading theme
     */
    @Override
    public void select(int startIndex, int endIndex, int theme) {
        if (text == null) return;
        clearSelection();
        // Stored so that applyColorSpan can put the same highlight back after changing spans.
        highlightStart = startIndex;
        highlightEnd = endIndex;
        int activeAlpha = theme == 1 ? 255 : 64;
        UnderlineAlphaSpan highlightedSpan = new UnderlineAlphaSpan(theme == 1, 255);
        // Requires 0 <= startIndex <= endIndex <= text length, or setSpan throws
        // IndexOutOfBoundsException.
        if (startIndex > 0) {
            UnderlineAlphaSpan beforeSpan = new UnderlineAlphaSpan(false, activeAlpha);
            text.setSpan(beforeSpan, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setSpan(highlightedSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (endIndex < text.length()) {
            UnderlineAlphaSpan afterSpan = new UnderlineAlphaSpan(false, activeAlpha);
            text.setSpan(afterSpan, endIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Remove all highlight spans.
     */
    @Override
    public void clearSelection() {
        // The range is reset even when there is no text.
        highlightStart = -1;
        highlightEnd = -1;
        if (text == null) return;
        UnderlineAlphaSpan[] underlineSpans = text.getSpans(0, text.length(), UnderlineAlphaSpan.class);
        for (UnderlineAlphaSpan span : underlineSpans) {
            text.removeSpan(span);
        }
    }

    @Override
    public int getSelectionIndex() {
        return highlightStart;
    }

    @Override
    public void highlight(int startIndex, int endIndex, int theme) {
        if (text == null) return;
        clearHighlights(); // remove any previous color span
        ColorSpan colorSpan = new ColorSpan(HIGHLIGHT_COLOR);
        // Unlike applyHighlight, endIndex is inclusive here: 3 and 5 colour characters 3, 4 and 5.
        text.setSpan(colorSpan, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Re-apply underline highlight on top if it was active (ensures it's not lost)
        if (highlightStart >= 0 && highlightEnd >= 0) {
            // The stored values are passed as arguments before applyHighlight clears them, so the
            // old range is kept.
            select(highlightStart, highlightEnd, theme);
        }
    }

    @Override
    public void clearHighlights() {
        if (text == null) return;
        ColorSpan[] spans = text.getSpans(0, text.length(), ColorSpan.class);
        for (ColorSpan span : spans) {
            text.removeSpan(span);
        }
    }

    @Override
    public void markWord(com.dranolia.maneno.domain.model.Word word, int startIndex, int endIndex) {
        if (text != null) {
            // Only one syllable span exists at a time, and endIndex is inclusive as in
            // applyColorSpan.
            clearWordMark();
            SyllableSpan syllableSpan = new SyllableSpan(word);
            text.setSpan(syllableSpan, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void clearWordMark() {
        if (text != null) {
            SyllableSpan[] spans = text.getSpans(0, text.length(), SyllableSpan.class);
            for (SyllableSpan span : spans) {
                text.removeSpan(span);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getPageIndex());
        // Only plain text is written, so every span on the page is lost in the round trip.
        dest.writeString(getPlainText());
        dest.writeString(getLabel());
        dest.writeInt(getChapterIndex());
        dest.writeInt(getOffset());
    }

    public static final Creator<EpubPageData> CREATOR = new Creator<EpubPageData>() {
        public EpubPageData createFromParcel(Parcel in) {
            return new EpubPageData(in);
        }

        @Override
        public EpubPageData[] newArray(int size) {
            return new EpubPageData[size];
        }
    };
}
