/*
 * Button styled from layout attributes: font via TypefaceLoader, uniform padding, text size from a
 * dimension resource, and a type code "1" to "8" picking background and text colour, with any
 * other value falling back to "1". Disabling it tints the background with a translucent white
 * overlay.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dranolia.maneno.R;
import com.dranolia.maneno.Styleables;

public class MNNButton extends AppCompatButton {

    /**
     * White with alpha 0x80, about half opacity.
     */
    private static final int disabledOverlayColor = Color.parseColor("#80ffffff");
    private String type;
    private int padding;

    public MNNButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableIds.MNNButton);
        // Read before setType, which applies this padding on all four sides.
        padding = (int) a.getDimension(1, 0);
        setTypeface(TypefaceLoader.getTypeface(context, a.getString(0)));
        setType(a.getString(3));
        // Index 2 is a dimension resource id for the text size; 0 means none given.
        int dimensionId = a.getResourceId(2, 0);
        a.recycle();
        if (dimensionId <= 0) { // fall back to the default text size
            dimensionId = R.dimen._10ssp;
        }
        // getDimension already returns pixels, so px units avoid scaling the size twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimensionId));
    }

    public void setType(String type) {
        // Repeating the current type is a no-op; the first call always styles, as type starts
        // null.
        if (this.type != null && this.type.equals(type)) {
            return;
        }
        this.type = type;
        if ("1".equals(type)) {
            setBackgroundResource(R.drawable.btn_green_selector);
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if ("2".equals(type)) {
            setBackgroundResource(R.drawable.btn_green_border_selector);
            setTextColor(ContextCompat.getColor(getContext(), R.color.lightGreen));
        } else if ("3".equals(type)) {
            setBackgroundResource(R.drawable.btn_white_border_selector);
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if ("4".equals(type)) {
            setBackgroundResource(R.drawable.btn_white_background);
            setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        } else if ("5".equals(type)) {
            setBackgroundResource(R.drawable.btn_blue_selector);
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if ("6".equals(type)) {
            setBackgroundResource(R.drawable.btn_blue_border_selector);
            setTextColor(ContextCompat.getColorStateList(getContext(), R.color.clickable_blue_light_blue_text));
        } else if ("7".equals(type)) {
            setBackgroundResource(R.drawable.btn_green_border_type_2_selector);
            setTextColor(ContextCompat.getColorStateList(getContext(), R.color.clickable_green_light_green_text));
        } else if ("8".equals(type)) {
            setBackgroundResource(R.drawable.btn_coral_border_selector);
            setTextColor(ContextCompat.getColorStateList(getContext(), R.color.clickable_coral_light_coral_text));
        } else {
            // Recursion ends at once, since "1" is handled above; null or an unknown code ends as
            // "1", e.g. setType("9") leaves getType() returning "1".
            setType("1"); // unknown type, default to type 1
        }
        // setBackgroundResource resets padding to the drawable's own, so the attribute padding is
        // applied again.
        setPadding(padding, padding, padding, padding);
        // Clears any transformation such as all-caps so text appears as written.
        setTransformationMethod(null);
    }

    public String getType() {
        return type;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // The filter sits on the current background drawable, so a later setType that swaps
            // the background starts without the overlay.
            getBackground().clearColorFilter();
        } else {
            getBackground().setColorFilter(new PorterDuffColorFilter(disabledOverlayColor, PorterDuff.Mode.SRC_ATOP));
        }
    }
}
