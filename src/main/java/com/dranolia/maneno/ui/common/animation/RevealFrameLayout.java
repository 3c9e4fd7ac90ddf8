/*
 * A FrameLayout whose children can be clipped by reveal animations: before each child is drawn,
 * the reveal manager may transform the canvas for it.
 */
package com.dranolia.maneno.ui.common.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.codetail.animation.RevealViewGroup;

public class RevealFrameLayout extends FrameLayout implements RevealViewGroup {

    /**
     * One manager per layout; RevealAnimations accepts a parent only if getViewRevealManager()
     * returns this package's type.
     */
    private ViewRevealManager revealManager = new ViewRevealManager();

    public RevealFrameLayout(Context context) {
        this(context, null);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean drawChild(@NonNull Canvas canvas, View child, long drawingTime) {
        try {
            // Saving before the transform and restoring in finally keeps one child's clip from
            // reaching its siblings, even if drawing throws.
            canvas.save();
            revealManager.transform(canvas, child);
            return super.drawChild(canvas, child, drawingTime);
        } finally {
            canvas.restore();
        }
    }

    @Override
    public ViewRevealManager getViewRevealManager() {
        return revealManager;
    }
}
