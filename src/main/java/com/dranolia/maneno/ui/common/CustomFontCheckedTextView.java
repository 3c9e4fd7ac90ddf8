/*
 * A checked text view whose typeface is the result of TypefaceLoader.getTypeface for the string at
 * styleable index 0. Its only constructor takes an attribute set, as XML inflation supplies.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

import com.dranolia.maneno.Styleables;

public class CustomFontCheckedTextView extends AppCompatCheckedTextView {
    public CustomFontCheckedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.CustomFontCheckedTextView);
        setTypeface(TypefaceLoader.getTypeface(context, a.getString(0)));
        a.recycle();
    }
}
