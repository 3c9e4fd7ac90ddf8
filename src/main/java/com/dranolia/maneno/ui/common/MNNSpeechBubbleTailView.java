/*
 * Draws a filled, curved speech-bubble tail whose shape is picked by a direction number from XML
 * attributes. Its color comes from the same attributes or from setColor. Attributes are read once
 * at construction, and each draw rebuilds one quadratic curve from the canvas's current size.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dranolia.maneno.Styleables;

public class MNNSpeechBubbleTailView extends View {

    /**
     * the direction of the tail
     */
    private int tailDirection = 1;
    /**
     * The path to draw the tail in
     */
    private Path path;
    /**
     * The paint to draw the tail with
     */
    private Paint paint;

    public MNNSpeechBubbleTailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

	public MNNSpeechBubbleTailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

    private void readAttributes(AttributeSet attrs) {
        int tailColor;
        // Index 1 of the styleable holds the direction, defaulting to 1, and index 0 the color,
        // defaulting to white; the array is recycled even if reading throws.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.StyleableIds.MNNSpeechBubbleTailView);
        try {
            tailDirection = typedArray.getInt(1, 1);
            tailColor = typedArray.getColor(0, Color.WHITE);
        } finally {
            typedArray.recycle();
        }

        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setColor(tailColor);
        paint.setStrokeWidth(1);
    }

    /**
     * Sets the tail color
     * @param tailColor the color used to draw the tail
     */
    public void setColor(int tailColor) {
        paint.setColor(tailColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws, so it is cleared before each new curve is built.
        path.reset();
        // Each case curves from one corner to the other corner of the same edge, bending toward a
        // control point outside the view; close adds the straight edge back. For direction 1 on a
        // 100 x 40 canvas the curve goes from (0,0) via control (10,60) to (100,0), hanging below
        // the top edge.
        switch(tailDirection) {
            case 1:
                path.moveTo(0, 0);
                path.quadTo(0.1f * canvas.getWidth(), 1.5f * canvas.getHeight(), canvas.getWidth(), 0);
                break;
            case 2:
                path.moveTo(canvas.getWidth(), 0);
                path.quadTo(0.9f * canvas.getWidth(), 1.5f * canvas.getHeight(), 0, 0);
                break;
            case 3:
                path.moveTo(canvas.getWidth(), 0);
                path.quadTo(-0.5f * canvas.getWidth(), 0.1f * canvas.getHeight(), canvas.getWidth(), canvas.getHeight());
                break;
            case 4:
                path.moveTo(canvas.getWidth(), canvas.getHeight());
                path.quadTo(-0.5f * canvas.getWidth(), 0.9f * canvas.getHeight(), canvas.getWidth(), 0);
                break;
            case 5:
                path.moveTo(0, 0);
                path.quadTo(1.5f * canvas.getWidth(), 0.1f * canvas.getHeight(), 0, canvas.getHeight());
                break;
            case 6:
				path.moveTo(0, canvas.getHeight());
				path.quadTo(1.5f * canvas.getWidth(), 0.9f * canvas.getHeight(), 0, 0);
				break;
            case 7:
                path.moveTo(0, canvas.getHeight());
                path.quadTo(0.1f * canvas.getWidth(), -0.5f * canvas.getHeight(), canvas.getWidth(), canvas.getHeight());
                break;
            case 8:
				path.moveTo(canvas.getWidth(), canvas.getHeight());
				path.quadTo(0.9f * canvas.getWidth(), -0.5f * canvas.getHeight(), 0, canvas.getHeight());
				break;
        }
        // For a direction outside 1 to 8 no case matches and the path stays empty, so nothing is
        // drawn.
        path.close();
        canvas.drawPath(path, paint);
    }
}
