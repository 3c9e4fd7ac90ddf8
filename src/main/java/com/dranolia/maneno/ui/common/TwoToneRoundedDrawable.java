/*
 * Draws a rounded shape split into two halves, each filled with its own colour; both colours start
 * transparent until the setters change them. draw splits the bounds across the width when vertical
 * is true and across the height otherwise, then paints each half as a closed path from
 * drawRoundedHalves. Only the outer corners of each half are rounded, with a radius of half the
 * split dimension, so together the halves form one rounded shape.
 */
package com.dranolia.maneno.ui.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class TwoToneRoundedDrawable extends Drawable {
    /**
     * True splits the shape into left and right halves; false splits it into top and bottom
     * halves.
     */
    private final boolean vertical;
    private final Paint paint;
    private final Path path;
    private final RectF rect;
    private int firstColor;
    private int secondColor;

    public TwoToneRoundedDrawable(boolean vertical) {
        this.vertical = vertical;
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
        rect = new RectF();
        firstColor = Color.TRANSPARENT;
        secondColor = Color.TRANSPARENT;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setFirstColor(int value) {
        firstColor = value;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSecondColor(int value) {
        secondColor = value;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Only the size of the bounds is used, and drawing starts at (0,0) rather than at the
        // bounds' top-left corner.
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;
        float left;
        float right;
        float top;
        float bottom;

        if (vertical) {
            // For width 100, the first half covers x 0 to 50 with its two left corners rounded by
            // radius 50, and the second covers x 50 to 100 with its two right corners rounded.
            int halfWidth = width / 2;

            // first color
            left = 0;
            top = 0;

            paint.setColor(firstColor);
            right = halfWidth;
            bottom = height;
            drawRoundedHalves(canvas, left, top, right, bottom, halfWidth, 0, halfWidth, 0);

            // second color
            left = halfWidth;

            paint.setColor(secondColor);
            right = width;
            drawRoundedHalves(canvas, left, top, right, bottom, 0, halfWidth, 0, halfWidth);
        } else {
            // For height 40 and width 100, the top half covers y 0 to 20 with its top corners
            // rounded by radius 20, and the bottom half covers y 20 to 40 with its bottom corners
            // rounded.
            int halfHeight = height / 2;

            // first color
            left = 0;
            top = 0;

            paint.setColor(firstColor);
            right = width;
            bottom = halfHeight;
            drawRoundedHalves(canvas, left, top, right, bottom, halfHeight, halfHeight, 0, 0);

            // second color
            top = halfHeight;

            paint.setColor(secondColor);
            bottom = height;
            drawRoundedHalves(canvas, left, top, right, bottom, 0, 0, halfHeight, halfHeight);
        }
    }

    /**
     * Builds a path clockwise from the top-right corner, each corner a quarter arc whose radius
     * comes from tl, tr, bl or br; a zero radius collapses that arc to a sharp corner.
     */
    private void drawRoundedHalves(Canvas c, float l, float t, float r, float b, float tl, float tr, float bl, float br) {
        path.reset();
        // Each arc's rectangle is twice the radius on a side, anchored in its corner of the half.
        rect.set(r - (2 * tr), t, r, t + (2 * tr));
        path.arcTo(rect, 270, 90);     // topRight corner
        rect.set(r - (2 * br), b - (2 * br), r, b);
        path.arcTo(rect, 0, 90);     // bottomRight corner
        rect.set(l, b - (2 * bl), l + (2 * bl), b);
        path.arcTo(rect, 90, 90);     // bottomLeft corner
        rect.set(l, t, l + (2 * tl), t + (2 * tl));
        path.arcTo(rect, 180, 90);     // topLeft corner
        path.close();

        c.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
