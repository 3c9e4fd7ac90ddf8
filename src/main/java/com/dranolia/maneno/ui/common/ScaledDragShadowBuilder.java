package com.dranolia.maneno.ui.common;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/**
 * Draws and scales a drag shadow.
 */
public class ScaledDragShadowBuilder extends View.DragShadowBuilder {

    /** The scaling factor to apply to the shadow view. */
    private final int scale;

    /**
     * Initializes a new ScaledDragShadowBuilder.
     *
     * @param view the view to generate a shadow for
     */
    public ScaledDragShadowBuilder(View view) {
        this(view, 1);
    }

    /**
     * Initializes a new ScaledDragShadowBuilder.
     *
     * @param view the view to generate a shadow for
     * @param scale the scale to draw the view at
     */
    public ScaledDragShadowBuilder(View view, int scale) {
        super(view);
        this.scale = scale;
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
        // The base builder supplies the view's own size. E.g. a 100 x 40 view at scale 2 gives a
        // 200 x 80 shadow, touched at its centre (100, 40).
        final int width = outShadowSize.x * scale;
        final int height = outShadowSize.y * scale;
        outShadowSize.set(width, height);
        outShadowTouchPoint.set(width / 2, height / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        // The canvas is scaled before the view draws, so the view fills the enlarged shadow.
        canvas.scale(scale, scale);
        super.onDrawShadow(canvas);
    }
}
