/*
 * Caps a RecyclerView's measured height at the android:maxHeight attribute when one is set.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaxHeightRecyclerView extends RecyclerView {

    private static final int[] MAX_HEIGHT_ATTRS = {android.R.attr.maxHeight};
    private float maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, MAX_HEIGHT_ATTRS);
        try {
            // A missing attribute yields -1, which leaves measuring unchanged.
            maxHeight = typedArray.getDimension(0, -1);
        } finally {
            typedArray.recycle();
        }
    }

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// A set cap replaces the parent's height spec with AT_MOST maxHeight, so with a cap of 300
		// px and a parent offering exactly 500 px the list measures at most 300 px.
		super.onMeasure(widthSpec,
				maxHeight >= 0 ? MeasureSpec.makeMeasureSpec((int) maxHeight,MeasureSpec.AT_MOST) : heightSpec);
	}
}
