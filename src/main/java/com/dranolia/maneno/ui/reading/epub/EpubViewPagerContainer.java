/*
 * Hosts a ViewPager that ignores touches itself, so this frame's gesture detector interprets all
 * gestures. Two-finger drags either report a pinch to the listener as a scale ratio and focus
 * point, pan the pager when it is zoomed in, or report one page swipe per gesture after a
 * horizontal drag of a quarter of the width. zoom scales the pager about a focus point, with the
 * pivot at the top left and the translation clamped so the scaled pager keeps covering the frame.
 */
package com.dranolia.maneno.ui.reading.epub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class EpubViewPagerContainer extends FrameLayout {
    private ZoomablePager pager = new ZoomablePager(getContext());
    private GestureDetectorCompat gestureDetector;
    private ContainerListener listener;
    private boolean scalable;

    public EpubViewPagerContainer(Context context) {
        this(context, null);
    }

    public EpubViewPagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpubViewPagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(pager);
        gestureDetector = new GestureDetectorCompat(getContext(), new PinchAndSwipeListener());
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setListener(ContainerListener listener) {
        this.listener = listener;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    public void zoom(float scale, float focusX, float focusY) {
        if (focusX == -1 || focusY == -1) {
            focusX = pager.getWidth() / 2f;
            focusY = pager.getHeight() / 2f;
        }
        pager.zoomAt(scale, focusX, focusY);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here once this frame has taken it.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // Every event reaches the detector, but the stream is taken from the children only while
        // two pointers are down, so one-finger touches still reach the content.
        return ev.getPointerCount() == 2;
    }

    public interface ContainerListener {
        void onZoom(float scale, float focusX, float focusY);
        void onPageSwipe(boolean next);
    }
    private static class ZoomablePager extends ViewPager {

        private ZoomablePager(Context context) {
            super(context);
            // A pivot at the top left lets zoomAt and the translation clamps reason from the
            // origin.
            setPivotX(0);
            setPivotY(0);
        }

        @Override
        public void setTranslationX(float translationX) {
            // The translation is clamped to the range between width × (1 − scale) and 0. For
            // example, a width of 1000 at scale 1.5 gives a range of −500 to 0. At scale 1 or
            // below the result is always 0.
            super.setTranslationX(
                    Math.min(Math.max(translationX, getWidth() * (1 - getScaleX())), 0));
        }

        @Override
        public void setTranslationY(float translationY) {
            super.setTranslationY(
                    Math.min(Math.max(translationY, getHeight() * (1 - getScaleY())), 0));
        }

        /**
         * Finds the unscaled content point under the focus, then sets the translation so that
         * point stays under the focus. For example, a focus of 500 at scale 1 with no translation
         * gives a content point of 500; at scale 2 the translation becomes 500 − 1000 = −500.
         */
        private void zoomAt(float scale, float focusX, float focusY) {
            float x = (focusX - getTranslationX()) / getScaleX();
            float y = (focusY - getTranslationY()) / getScaleY();
            setScaleX(scale);
            setScaleY(scale);
            setTranslationX(focusX - x * scale);
            setTranslationY(focusY - y * scale);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return false;
        }
    }

    private class PinchAndSwipeListener extends GestureDetector.SimpleOnGestureListener {
        private boolean swiped;
        private float accumulatedScrollX;
        private PointF lastFirst;
        private PointF lastSecond;

        @Override
        public boolean onDown(MotionEvent e) {
            // Every new touch starts a fresh gesture, so each gesture can report at most one
            // swipe.
            swiped = false;
            accumulatedScrollX = 0;
            lastFirst = null;
            lastSecond = null;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only two-finger drags are handled; one-finger drags return false here.
            if (e2.getPointerCount() != 2) {
                return false;
            }
            if (scalable) {
                PointF first = new PointF(e2.getX(0), e2.getY(0));
                PointF second = new PointF(e2.getX(1), e2.getY(1));
                boolean pinch = isPinching(first, second);
                if (pinch) {
                    zoomByPinch(first, second);
                }
                lastFirst = first;
                lastSecond = second;
                if (pinch) {
                    return true;
                }
                // When the pager is zoomed in and the fingers are not pinching, the drag pans the
                // pager instead of counting towards a swipe.
                if (pager.getScaleX() > 1 || pager.getScaleY() > 1) {
                    pager.setTranslationX(pager.getTranslationX() - distanceX);
                    pager.setTranslationY(pager.getTranslationY() - distanceY);
                    return true;
                }
            }
            if (swiped) {
                return true;
            }
            // A step that is mostly vertical resets the horizontal total, so a swipe needs a
            // mainly horizontal drag.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                accumulatedScrollX = 0;
                return true;
            }
            accumulatedScrollX += distanceX;
            // For example, with a width of 1080 the drag must total 270 pixels. A positive
            // distanceX means the fingers moved left, which is reported as next = true.
            if (Math.abs(accumulatedScrollX) < getWidth() / 4) {
                return true;
            }
            if (listener != null) {
                listener.onPageSwipe(Math.round(distanceX / Math.abs(distanceX)) > 0);
            }
            swiped = true;
            return true;
        }

        /**
         * The first sample of a gesture is never a pinch, because there is no previous position to
         * compare with.
         */
        private boolean isPinching(PointF first, PointF second) {
            if (lastFirst == null || lastSecond == null) {
                return false;
            }
            float dx = first.x - lastFirst.x;
            float dy = first.y - lastFirst.y;
            float dx2 = second.x - lastSecond.x;
            float dy2 = second.y - lastSecond.y;
            // Check if fingers are moving in different directions
            return dx * dx2 < 0 || dy * dy2 < 0;
        }

        /**
         * The scale is the ratio of the current finger distance to the previous one; for example,
         * 300 / 250 gives 1.2. The focus is the midpoint between the fingers.
         */
        private void zoomByPinch(PointF first, PointF second) {
            double a = Math.hypot(first.x - second.x, first.y - second.y);
            double b = Math.hypot(lastFirst.x - lastSecond.x, lastFirst.y - lastSecond.y);
            float scale = (float) (a / b);
            float focusX = (first.x + second.x) / 2;
            float focusY = (first.y + second.y) / 2;
            if (listener != null) {
                listener.onZoom(scale, focusX, focusY);
            }
        }
    }
}
