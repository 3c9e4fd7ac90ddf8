/*
 * A custom-font edit text that refuses every drag event, so nothing can be dropped into it.
 */
package com.dranolia.maneno.ui.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;

import com.dranolia.maneno.ui.common.CustomFontEditText;

public class SearchEditText extends CustomFontEditText {
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return false;
    }
}
