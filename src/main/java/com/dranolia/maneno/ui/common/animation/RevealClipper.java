package com.dranolia.maneno.ui.common.animation;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.View;

public class RevealClipper {
    private final int centerX;
    private final int centerY;
    private final Path clipPath;
    private final io.codetail.animation.ViewRevealManager.RevealValues revealState;

    public RevealClipper(View target, int centerX, int centerY, float startRadius, float endRadius) {
        revealState = new io.codetail.animation.ViewRevealManager.RevealValues(target, centerX, centerY, startRadius, endRadius);
        this.centerX = centerX;
        this.centerY = centerY;
        clipPath = new Path();
    }

    public io.codetail.animation.ViewRevealManager.RevealValues getRevealState() {
        return revealState;
    }

    /**
     * Clips to an oval centred on (centerX, centerY) and returns true. For any other child, or
     * when revealState.isClipping() is false, it returns false without clipping.
     */
    public boolean clip(Canvas canvas, View child) {
        if (child != revealState.target() || !revealState.isClipping()) {
            return false;
        }
        // Scale the oval with the view's proportions so that its size follows the current reveal radius.
        float maxDimension =  (float) Math.hypot(child.getWidth(), child.getHeight());
        // Example: a 300×400 child has a diagonal of 500. With revealState.radius() = 100,
        // currentDimension ≈ 282.8, so the oval is about 169.7 wide and 226.3 tall.
        float currentDimension = (float) Math.sqrt(2) * 2 * revealState.radius();

        float scaleX = (currentDimension * child.getWidth()) / maxDimension;
        float scaleY = (currentDimension * child.getHeight())/ maxDimension;

        float left = centerX - (scaleX / 2);
        float top = centerY - (scaleY / 2);
        float right = centerX + (scaleX / 2);
        float bottom = centerY + (scaleY / 2);
        RectF rectF = new RectF(left, top, right, bottom);

        clipPath.reset();
        clipPath.addOval(rectF, Path.Direction.CW);

        // Intersects with any clip already on the canvas.
        canvas.clipPath(clipPath);
        // invalidateOutline exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            child.invalidateOutline();
        }
        return true;
    }
}
