/*
 * Radio button whose typeface comes from a font-name attribute read at inflation and resolved
 * through TypefaceLoader; unlike the text views, it has no way to change the font afterwards.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.dranolia.maneno.Styleables;

public class CustomFontRadioButton extends AppCompatRadioButton {

    public CustomFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.CustomFontRadioButton);
        setTypeface(TypefaceLoader.getTypeface(context, a.getString(0)));
        a.recycle();
    }
}
