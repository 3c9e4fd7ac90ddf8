/*
 * Adds a checked state to a LinearLayout so its state-list background can react to it. setChecked
 * stores the flag and refreshes the drawable state only when the value changes. While checked,
 * onCreateDrawableState merges state_checked into the state array. The starting value comes from
 * the android:checked attribute and defaults to false.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    private static final int[] STATE_CHECKED_SET = new int[]{android.R.attr.state_checked};
    private static final int[] CHECKED_ATTRS= new int[]{android.R.attr.checked};
    private boolean checked;

    public CheckableLinearLayout(final Context context) {
        this(context, null);
    }

    public CheckableLinearLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableLinearLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, CHECKED_ATTRS);
        try {
            // Goes through setChecked so that a true value from XML refreshes the drawable state.
            // A false value changes nothing, because the field already starts false.
            setChecked(a.getBoolean(0, false));
        } finally {
            a.recycle();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // Requests one extra slot so mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, STATE_CHECKED_SET);
        }
        return drawableState;
    }
}
