/*
 * Span that applies a fixed underline flag and alpha to the paint in both passes; alpha uses the
 * paint's 0–255 range, so 128 draws the text about half transparent.
 */
package com.dranolia.maneno.ui.reading.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class UnderlineAlphaSpan extends MetricAffectingSpan {

    private final boolean underlined;
    private final int alpha;

    public UnderlineAlphaSpan(boolean underlined, int alpha) {
        this.underlined = underlined;
        this.alpha = alpha;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setUnderlineText(underlined);
        ds.setAlpha(alpha);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setUnderlineText(underlined);
        tp.setAlpha(alpha);
    }
}
