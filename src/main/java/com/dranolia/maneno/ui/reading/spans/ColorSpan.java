/*
 * Span that sets one fixed colour on the paint in both the measure pass and the draw pass, because
 * it extends MetricAffectingSpan.
 */
package com.dranolia.maneno.ui.reading.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ColorSpan extends MetricAffectingSpan {

    private final int color;

    public ColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setColor(color);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
    }
}
