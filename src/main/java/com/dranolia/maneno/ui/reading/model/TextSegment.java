/*
 * Defines what a reading view needs from a run of text placed at a document offset: plain text,
 * selection, highlights and word marks. highlightRange spreads a document-wide range over a list
 * of segments and calls each segment's highlight with indices relative to that segment.
 */
package com.dranolia.maneno.ui.reading.model;

import com.dranolia.maneno.domain.model.Word;

import java.util.List;

public abstract class TextSegment {

    public abstract int getOffset();

    public abstract String getPlainText();

    public abstract void select(int start, int end, int type);

    public abstract void clearSelection();

    public abstract int getSelectionIndex();

    public abstract void highlight(int start, int end, int type);

    public abstract void clearHighlights();

    public abstract void markWord(Word w, int type, int wordType);

    public abstract void reset();

    /**
     * Removes the mark of a tapped word; pages that draw no word marks keep this empty body.
     */
    public void clearWordMark() {
    }

    /**
     * Clears highlights on every segment first. It then finds the segment whose text covers start
     * and highlights up to end, or to that segment's last char, recursing over the following
     * segments while the next offset is below end. Example: offsets 0 and 100 with lengths 100 and
     * 80, and range 90..120, give highlight(90, 99) and then highlight(0, 20). Segments with null
     * text are skipped. Returns the list index of the segment holding start, or -1 if none does.
     */
    public static int highlightRange(List<? extends TextSegment> textSegments, int start, int end, int type) {
        int result = -1;
        for (TextSegment segment : textSegments) {
            segment.clearHighlights();
        }
        for (int i = 0; i < textSegments.size(); i++) {
            TextSegment segment = textSegments.get(i);
            if (segment.getPlainText() != null && start >= segment.getOffset() && start < segment.getOffset() + segment.getPlainText().length()) {
                result = i;
                if (end < segment.getOffset() + segment.getPlainText().length()) { // segment complete range
                    segment.highlight(start - segment.getOffset(), end - segment.getOffset(), type);
                    break;
                } else { // cross multiple segments
                    segment.highlight(start - segment.getOffset(), segment.getPlainText().length() - 1, type);
                    if (i < textSegments.size() - 1 && textSegments.get(i + 1).getOffset() < end) { // highlight others
                        highlightRange(textSegments.subList(i + 1, textSegments.size()), textSegments.get(i + 1).getOffset(), end, type);
                    } else {
                        break;
                    }
                }
            }
        }
        return result;
    }
}
