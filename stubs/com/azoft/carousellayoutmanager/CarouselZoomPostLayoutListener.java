// Small working replacement for the Azoft carousel's zoom effect (not served here): items shrink
// as they move away from the centre, and shift towards it by half the size they lost.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        // 1 at the centre, falling towards 0 far away (about 0.59 one item off).
        float scale = (float) (2 * (2 * -Math.atan(Math.abs(itemPositionToCenterDiff) + 1.0) / Math.PI + 1));
        float shift = -Math.signum(itemPositionToCenterDiff) * (1 - scale) / 2;
        if (orientation == CarouselLayoutManager.VERTICAL) {
            return new ItemTransformation(scale, scale, 0, child.getMeasuredHeight() * shift);
        }
        return new ItemTransformation(scale, scale, child.getMeasuredWidth() * shift, 0);
    }
}
