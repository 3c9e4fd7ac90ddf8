/*
 * Relative layout that forces its own size to a width-to-height ratio read from attributes, then
 * measures its percent-based children inside that exact box. By default it shrinks whichever side
 * would overflow; with fitWidth it keeps the full width and lets height follow.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

import com.dranolia.maneno.Styleables;

public class CustomRatioPercentRelativeLayout extends PercentRelativeLayout {

    private float aspectRatio;
    private boolean fitWidth;

    public CustomRatioPercentRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRatioPercentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatioPercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, Styleables.StyleableIds.CustomRatioPercentRelativeLayout);
        try {
            // Index 1 is the ratio as width over height, 1 (square) when absent; index 0 is the
            // fitWidth flag.
            aspectRatio = a.getFloat(1, 1f);
            fitWidth = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: width 1000 and ratio 2 give height 500; if only 400 is offered and fitWidth is
        // off, width becomes 800 and height stays 400, otherwise height is set to 500.
        int adjustedHeight = Math.round(width / aspectRatio);
        if (!fitWidth && adjustedHeight > height) {
            width = Math.round(height * aspectRatio);
        } else {
            height = adjustedHeight;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
