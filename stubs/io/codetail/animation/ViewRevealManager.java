// Small working replacement for CircularReveal's ViewRevealManager (io.codetail, not served
// here): animates a reveal radius per target view and, while it runs, clips the target to a
// circle of that radius when its RevealViewGroup parent draws it (see transform).
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.Property;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ViewRevealManager {

    private static final Property<RevealValues, Float> REVEAL =
            new Property<RevealValues, Float>(Float.class, "radius") {
                @Override
                public Float get(RevealValues values) {
                    return values.radius();
                }

                @Override
                public void set(RevealValues values, Float radius) {
                    values.radius(radius);
                }
            };

    private final Map<View, RevealValues> targets = new HashMap<>();
    private final Path path = new Path();

    /** Animates values' radius from its start to its end; the target is clipped while it runs. */
    protected ObjectAnimator createAnimator(final RevealValues values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(values, REVEAL, values.startRadius, values.endRadius);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                values.clip(true);
                targets.put(values.target(), values);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                values.clip(false);
                targets.remove(values.target());
                values.target().invalidate();
            }
        });
        return animator;
    }

    /** Reveal values of the targets being animated, by target view. */
    protected Map<View, RevealValues> targets() {
        return targets;
    }

    /**
     * Called by the parent before it draws child, on a saved canvas: clips to the reveal circle
     * and returns true while child is being revealed, otherwise returns false.
     */
    public boolean transform(Canvas canvas, View child) {
        RevealValues values = targets.get(child);
        if (values == null || !values.isClipping()) {
            return false;
        }
        path.reset();
        path.addCircle(child.getX() + values.centerX, child.getY() + values.centerY, values.radius(), Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        return true;
    }

    public static final class RevealValues {
        final int centerX;
        final int centerY;
        final float startRadius;
        final float endRadius;
        private final View target;
        private float radius;
        private boolean clipping;

        public RevealValues(View target, int centerX, int centerY, float startRadius, float endRadius) {
            this.target = target;
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.radius = startRadius;
        }

        public void radius(float radius) {
            this.radius = radius;
            // The parent draws the clip, so it must redraw as the radius changes.
            if (target.getParent() instanceof View) {
                ((View) target.getParent()).invalidate();
            }
            target.invalidate();
        }

        public float radius() {
            return radius;
        }

        public View target() {
            return target;
        }

        public void clip(boolean clipping) {
            this.clipping = clipping;
        }

        public boolean isClipping() {
            return clipping;
        }
    }
}
