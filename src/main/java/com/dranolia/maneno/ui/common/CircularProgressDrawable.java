package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * A simple circular progress drawable.
 */
public class CircularProgressDrawable extends Drawable {

    /** The maximum progress level of the drawable. */
    private static final int MAX_PROGRESS_LEVEL = 10000;


    /** The paint to draw the progress with. */
    private Paint paint;

    /** The bounds of the drawable as determined in onBoundsChange callback. */
    private RectF arcBounds;

    /**The angle to sweep the arc (based on level). */
    private float sweepAngle;

    /** The stroke width (in pixels) to draw the progress with. */
    private float strokeWidth;

    /**
     * paintColor is a color resource id, resolved here. The stroke is converted with the display
     * density, e.g. 2 dp at density 1.5 gives 3 px.
     */
    public CircularProgressDrawable(Context context, int paintColor, float strokeWidthDp) {
        // convert stroke width to pixels
        final float density = context.getResources().getDisplayMetrics().density;
        this.strokeWidth = strokeWidthDp * density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(context, paintColor));
    }

    @Override
    public void draw(Canvas canvas) {
        // draw the border
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(arcBounds, paint);

        // draw the progress arc
        paint.setStyle(Paint.Style.FILL);
        // The arc starts at 12 o'clock (-90 degrees) and sweeps clockwise. useCenter makes it a
        // filled wedge rather than an open arc.
        canvas.drawArc(arcBounds, -90, sweepAngle, true, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        arcBounds = new RectF(bounds);
        // The inset is half the stroke, so the border stroke, which is centred on the oval, stays
        // inside the bounds.
        arcBounds.inset(strokeWidth / 2, strokeWidth / 2);
    }

    @Override
    protected boolean onLevelChange(int newLevel) {
        // Levels 0 to 10000 map to 0 to 360 degrees, e.g. level 2500 gives 90.
        float newSweep = 360.0f * newLevel / MAX_PROGRESS_LEVEL;
        boolean changed = sweepAngle != newSweep;
        this.sweepAngle = newSweep;
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return paint.getAlpha();
    }
}
