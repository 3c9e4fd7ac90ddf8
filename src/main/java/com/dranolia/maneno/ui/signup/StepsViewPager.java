package com.dranolia.maneno.ui.signup;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ViewPager that never pages from touch itself. Interception is off and super.onTouchEvent is
 * never called, so changing pages is left to the swipe listener.
 */
public class StepsViewPager extends ViewPager {

    public StepsViewPager(Context context) {
        this(context, null);
    }

    public StepsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGestureDetector();
    }

    private GestureDetectorCompat gestureDetector;

    private boolean swipeInProgress;
    private OnHorizontalSwipeListener swipeListener;

    private void setupGestureDetector() {
        gestureDetector = new GestureDetectorCompat(getContext(), new StepsViewPager.SwipeGestureListener());
    }

    public void setOnHorizontalSwipeListener(OnHorizontalSwipeListener listener) {
        swipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // onDown returns true, so the detector claims ACTION_DOWN and this view keeps receiving
        // the rest of the gesture.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }

        // Reset on lift so a gesture that never reached the threshold cannot fire later.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            swipeInProgress = false;
        }

        return false;
    }

    /**
     * Interface definition of a callback to be invoked when a horizontal swipe (left or right) is
     * detected within this view pager.
     */
    public interface OnHorizontalSwipeListener {
        /**
         * Callback method to be invoked when a horizontal swipe (left or right) is detected within
         * this view pager.
         *
         * @param swipeLeft
         *          {@code true} for a swipe to the left; {@code false} for a swipe to the right.
         */
        void onSwipe(boolean swipeLeft);
    }

    private class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        private float accumulatedScroll;

        @Override
        public boolean onDown(final MotionEvent e) {
            swipeInProgress = true;
            accumulatedScroll = 0;
            return true;
        }

        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
            // Scrolls that are mostly vertical are ignored. A cleared flag also stops a second
            // callback within the same gesture.
            if (!swipeInProgress || Math.abs(distanceX) <= Math.abs(distanceY)) {
                return false;
            }

            // distanceX is previous x minus current x, so it is positive when the finger moves
            // left; that sign becomes swipeLeft.
            accumulatedScroll += distanceX;

            // The threshold is a quarter of the width, with integer division: a 1080 px pager
            // fires after 270 px of horizontal scroll.
            if (Math.abs(accumulatedScroll) > getWidth() / 4) {
                if (null != swipeListener) {
                    swipeListener.onSwipe(accumulatedScroll > 0);
                }
                swipeInProgress = false;
            }

            return true;
        }

    }

}
