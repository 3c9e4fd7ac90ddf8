/*
 * An auto-complete field whose typeface comes from the styleable string passed to TypefaceLoader.
 * It keeps its own filtering threshold, which may be 0, whereas the framework setter raises values
 * below 1 to 1. With a threshold of 0, gaining focus with an adapter set filters the current text
 * and opens the dropdown, even when the field is empty.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

import com.dranolia.maneno.Styleables;

public class CustomFontAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private int threshold;

    public CustomFontAutoCompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.CustomFontAutoCompleteTextView);
        setTypeface(TypefaceLoader.getTypeface(context, a.getString(0)));
        // Uses styleable index 1, defaulting to 0. It is read after super, so it replaces any
        // threshold the superclass constructor set through the overridden setter.
        threshold = a.getInteger(1, 0);
        a.recycle();
    }

    @Override
    protected void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getAdapter() != null && enoughToFilter()) {
            // Filters the existing text right away so the dropdown opens with matching items on
            // focus, without waiting for a keystroke.
            performFiltering(getText(), 0);
            showDropDown();
        }
    }

    @Override
    public int getThreshold() {
        return threshold;
    }

    @Override
    public void setThreshold(final int threshold) {
        this.threshold = threshold < 0 ? 0 : threshold;
    }

    @Override
    public boolean enoughToFilter() {
        return getText().length() >= threshold;
    }
}
