/*
 * Shrinks and shifts carousel items by their distance from the center. Scale drops by 0.2 per item
 * of distance, and the item moves along the layout axis in the direction of the diff's sign by
 * half the size it lost. For example, diff 1 with width 100 gives scale 0.8 and x 10, and diff -2
 * gives scale 0.6 and x -20.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.view.View;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.ItemTransformation;

public class CarouselTransformation implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        // Scale reaches 0 at a distance of 5 items and falls below 0 past that.
        float scale = 1 - Math.abs(itemPositionToCenterDiff) * 0.2f;

        float x, y;

        if (1 == orientation) { // for vertical
            x = 0;
            y = child.getMeasuredHeight() * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
        } else {            // for horizontal
            x = child.getMeasuredWidth() * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
            y = 0;
        }

        return new ItemTransformation(scale, scale, x, y);
    }
}
