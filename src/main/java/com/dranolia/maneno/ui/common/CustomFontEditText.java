/*
 * An edit text that takes its typeface from TypefaceLoader.getTypeface, using the string at
 * styleable index 0, and turns off the full-screen extract editor.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.dranolia.maneno.Styleables;

public class CustomFontEditText extends AppCompatEditText {
    public CustomFontEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.CustomFontEditText);
        setTypeface(TypefaceLoader.getTypeface(context, a.getString(0)));
        a.recycle();
        // setImeOptions replaces the whole value, so any imeOptions given in XML are overwritten
        // with just this flag.
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }
}
