/*
 * Text view whose typeface is resolved by name through TypefaceLoader, from a layout attribute at
 * inflation or later through setFont.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

import com.dranolia.maneno.Styleables;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.CustomFontTextView);
        setTypeface(TypefaceLoader.getTypeface(context, a.getString(0)));
        // Index 1 is an optional flag, false by default; when it is set and the layout gave text,
        // that text is parsed as HTML once here, and later setText calls are not parsed.
        if (a.getBoolean(1, false) && getText() != null && getText().length() > 0) {
            setText(Html.fromHtml(getText().toString()));
        }
        a.recycle();
    }

    public void setFont(String font) {
        setTypeface(TypefaceLoader.getTypeface(getContext(), font));
    }
}
