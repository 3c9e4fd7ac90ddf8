/*
 * Replacement span that makes its text range take no space and draw nothing: getSize zeroes any
 * supplied font metrics and returns a width of 0, and draw is empty.
 */
package com.dranolia.maneno.ui.reading.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class HiddenSpan extends ReplacementSpan {


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        clearFontMetrics(fm);
        return 0;
    }

    private void clearFontMetrics(Paint.FontMetricsInt fm) {
        if (fm != null) {
            fm.ascent = fm.bottom = fm.descent = fm.leading = fm.top = 0;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Don't do anything to keep it hidden
    }
}
