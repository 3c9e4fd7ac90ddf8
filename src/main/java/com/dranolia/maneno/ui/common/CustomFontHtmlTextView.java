/*
 * Text view that renders HTML and takes its typeface by name from TypefaceLoader, once from a
 * layout attribute at inflation and again on each setFont call, so the same font lookup serves
 * both XML and code.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dranolia.maneno.Styleables;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CustomFontHtmlTextView extends HtmlTextView {

    public CustomFontHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.CustomFontHtmlTextView);
        setTypeface(TypefaceLoader.getTypeface(context, a.getString(0)));
        a.recycle();
    }

    public void setFont(String font) {
        setTypeface(TypefaceLoader.getTypeface(getContext(), font));
    }
}
