/*
 * Lays out child views as physics bodies that, with gravity turned off, are pulled toward the
 * centre of the view on every frame and can be pushed around by dragging. onDraw applies the
 * centre pull to every body and then draws. A gesture detector receives all touches; it turns a
 * tap on a child into an item click and a scroll into one force shared by all bodies. The vector
 * fields are reused so that no new vectors are allocated on each draw.
 */
package com.dranolia.maneno.ui.signup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jawnnypoo.physicslayout.PhysicsRelativeLayout;
import com.dranolia.maneno.R;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class CenterGravityPhysicsRelativeLayout extends PhysicsRelativeLayout {

    private OnItemClickListener onItemClickListener;

    private Vec2 center, force, impulse, dragForce;
    private GestureDetectorCompat gestureDetector;

    public CenterGravityPhysicsRelativeLayout(Context context) {
        this(context, null);
    }

    public CenterGravityPhysicsRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterGravityPhysicsRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector();
    }

    private void initGestureDetector() {
        GestureListener gestureListener = new GestureListener();
        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Gravity is set to zero after every layout, which leaves the centre pull from onDraw as
        // the only steady force.
        getPhysics().setGravity(0f, 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Body b2 = getPhysics().getWorld().getBodyList();

        // Every body is pushed towards the centre of the canvas, scaled by its mass.
        while (b2 != null) {
            // Damping takes speed away from each body, so bodies drawn toward the centre slow down
            // and settle there.
            b2.setLinearDamping(1.0f);

            // The centre, in meters, is taken from the canvas size on the first draw and kept from
            // then on.
            if (center == null) {
                center = new Vec2(
                        getPhysics().pixelsToMeters(canvas.getWidth() / 2),
                        getPhysics().pixelsToMeters(canvas.getHeight() / 2));
            }
            if (force == null) {
                force = new Vec2();
            }
            force.set(center).subLocal(b2.getPosition()).normalize();
            if (impulse == null) {
                impulse = new Vec2();
            }

            // Scaling the unit direction by mass times 5 gives every body the same acceleration of
            // 5 meters per second squared. For example, a body of mass 2 gets a force of length
            // 10.
            impulse.set(force).mulLocal(b2.getMass() * 5);
            b2.applyForceToCenter(impulse);

            b2 = b2.getNext();
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every touch sends all events to this layout's detector, so the child views
        // never receive touches themselves.
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true for the down event lets the detector go on to report taps and scrolls
            // for that gesture.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            int childCount = getChildCount();

            Rect bounds = new Rect();
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                v.getHitRect(bounds);
                // Hit rects are in this layout's coordinates, the same as the event's. The first
                // child that contains the point wins, and the tap is consumed even when that child
                // has no body or no listener is set.
                if (bounds.contains((int) event.getX(), (int) event.getY())) {
                    Body body = (Body) v.getTag(R.id.physics_layout_body_tag);
                    if (body != null && onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, body);
                    }
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (dragForce == null)
                dragForce = new Vec2();
            // distanceX is the previous position minus the current one, so negating it gives the
            // direction the finger moved. A 10 px drag to the right yields a distanceX of -10 and
            // a rightward force of pixelsToMeters(10) times 50. Every body gets this same force,
            // not scaled by mass.
            dragForce.set(getPhysics().pixelsToMeters(-distanceX) * 50f, getPhysics().pixelsToMeters(-distanceY) * 50f);
            Body b2 = getPhysics().getWorld().getBodyList();
            while (b2 != null) {
                b2.applyForceToCenter(dragForce);
                b2 = b2.getNext();
            }

            return true;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Body body);
    }
}
