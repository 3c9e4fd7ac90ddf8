/*
 * Extends the custom-font text field with a right-side icon. showCheckMark and showErrorIcon load
 * a drawable, tinting the error one red, and applyIcon sizes it to the field's content height
 * before attaching it; clearIcon removes it.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontEditText;

/**
 * Password field that can show a validation icon on its right side, scaled to the field's inner height.
 */
public class PasswordField extends CustomFontEditText {
    public PasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showCheckMark() {
        applyIcon(ContextCompat.getDrawable(getContext(), R.drawable.check_mark_on));
    }

    public void showErrorIcon() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_close);
        DrawableCompat.setTint(drawable, Color.RED);
        applyIcon(drawable);
    }

    private void applyIcon(Drawable drawable) {
        // Icon height is the view height minus vertical padding, and the width keeps the
        // drawable's aspect ratio; for example, height 120 with 20 padding top and bottom and a 24
        // by 24 drawable gives an 80 by 80 icon. Before layout, getHeight() is 0, so the icon gets
        // zero size.
        int drawableSize = (int) (getHeight() - getPaddingTop() - getPaddingBottom());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * drawableSize / drawable.getIntrinsicHeight(), drawableSize);
        setCompoundDrawables(null, null, drawable, null);
    }

    public void clearIcon() {
        setCompoundDrawables(null, null, null, null);
    }
}
