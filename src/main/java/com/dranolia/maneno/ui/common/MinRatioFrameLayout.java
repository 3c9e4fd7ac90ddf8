/*
 * Lays out children in a frame whose height is shortened so width divided by height never falls
 * below a ratio from XML, default 1.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dranolia.maneno.Styleables;

public class MinRatioFrameLayout extends FrameLayout {

    private float ratio;

    public MinRatioFrameLayout(Context context) {
        this(context, null);
    }

    public MinRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public MinRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.StyleableIds.MinRatioFrameLayout);
        try {
            ratio = typedArray.getFloat(0, 1);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With width 300, height 400 and ratio 1, 0.75 is below 1 so height becomes 300; a height
        // of 0 gives an infinite or NaN quotient, which fails the test and keeps 0.
        if(width / (float) height < ratio) {
            height = Math.round(width / ratio);
        }
        // Both sizes are forced EXACTLY, so the parent's spec modes are ignored.
        super.onMeasure(
			MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
