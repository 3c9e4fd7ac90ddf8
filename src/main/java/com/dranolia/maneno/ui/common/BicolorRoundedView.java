/*
 * Draws a fixed two-tone rounded background on a plain View. Two colors and a boolean are read
 * from the BicolorRoundedView styleable attributes and passed into a TwoToneRoundedDrawable at
 * construction. The color setters update that drawable and redraw the view. Any other background
 * set later is discarded.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dranolia.maneno.Styleables;

public class BicolorRoundedView extends View {
    private final TwoToneRoundedDrawable backgroundDrawable;

    public BicolorRoundedView(final Context context) {
        this(context, null);
    }

    public BicolorRoundedView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BicolorRoundedView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.StyleableIds.BicolorRoundedView);
        try {
            // Index 2 is the boolean passed to the drawable's constructor. Index 0 defaults to
            // opaque black and index 1 to fully transparent.
            final boolean top = a.getBoolean(2, false);
            final int firstColor = a.getColor(0, 0xFF000000);
            final int secondColor = a.getColor(1, 0x00000000);

            backgroundDrawable = new TwoToneRoundedDrawable(top);
            backgroundDrawable.setFirstColor(firstColor);
            backgroundDrawable.setSecondColor(secondColor);

            // This calls the superclass method directly because this class's own override discards
            // every drawable.
            super.setBackgroundDrawable(backgroundDrawable);
        } finally {
            a.recycle();
        }
    }

    public void setFirstColor(final int color) {
        backgroundDrawable.setFirstColor(color);
        invalidate();
    }

    public void setSecondColor(final int color) {
        backgroundDrawable.setSecondColor(color);
        invalidate();
    }

    // The two-tone background is fixed; external backgrounds are ignored.
    @Override
    public void setBackgroundDrawable(final Drawable background) {

    }
}
