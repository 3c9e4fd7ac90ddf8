/*
 * An image view whose measured height follows its measured width through an aspect ratio read from
 * layout attributes.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dranolia.maneno.Styleables;

public class RatioImageView extends AppCompatImageView {
    /**
     * Width divided by height; set once from attributes.
     */
    private float aspectRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.RatioImageView);
        readAttributes(a);
    }

    private void readAttributes(TypedArray attributes) {
        try {
            // Index 0 of the styleable gives the ratio, defaulting to 1, and a zero or negative
            // value falls back to 1 so the division in onMeasure stays positive.
            aspectRatio = attributes.getFloat(0, 1);
            if (aspectRatio <= 0)
                aspectRatio = 1;
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to width divided by the ratio; for example, width 300 with ratio 1.5
        // measures 200 high exactly.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.round(MeasureSpec.getSize(widthMeasureSpec) / aspectRatio), MeasureSpec.EXACTLY));
    }
}
