/*
 * Replacement span that draws a word's syllable form in place of the covered text. getSize
 * measures that string with the current paint, rounded to whole pixels, and draw paints it at the
 * given baseline, so the original characters never appear.
 */
package com.dranolia.maneno.ui.reading.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.dranolia.maneno.domain.model.Word;

public class SyllableSpan extends ReplacementSpan {

    private final Word word;

    public SyllableSpan(Word word) {
        this.word = word;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(word.getWordSyllable()));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(word.getWordSyllable(), x, y, paint);
    }
}
