// Small working replacement for SwipeToLoadLayout (com.aspsine, not served here): holds a header
// child (the SwipeTrigger/SwipeRefreshTrigger one) and a target child. Pulling the target down
// while it is scrolled to its top shows the header; releasing past the header's height starts a
// refresh (listener and header are told) until setRefreshing(false).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final float DRAG_RATIO = 0.5f;

    private final int touchSlop;
    private View header;
    private View target;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout attributes go only to ViewGroup here, while the library also reads its own, such as
     * drag ratio and trigger offsets. Here the ratio is fixed at 0.5 and a refresh needs a pull
     * past the header's height.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        if (refreshing) {
            startRefresh();
        } else {
            this.refreshing = false;
            if (header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onComplete();
                ((SwipeTrigger) header).onReset();
            }
            setOffset(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Header and target are picked by type and child order here; the library looks them up
            // by the ids swipe_refresh_header and swipe_target.
            if (header == null && (child instanceof SwipeTrigger || child instanceof SwipeRefreshTrigger)) {
                header = child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            if (child == target) {
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (header != null) {
            // The header sits just above the top edge and slides in with the offset.
            header.layout(left, top + offset - header.getMeasuredHeight(),
                    left + header.getMeasuredWidth(), top + offset);
        }
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(),
                    top + offset + target.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || target == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && !target.canScrollVertically(-1)) {
                    dragging = true;
                    lastY = event.getY();
                    if (header instanceof SwipeTrigger) {
                        ((SwipeTrigger) header).onPrepare();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN && !refreshing;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (event.getY() - lastY) * DRAG_RATIO;
                lastY = event.getY();
                setOffset(Math.max(0, offset + (int) dy));
                if (header instanceof SwipeTrigger) {
                    ((SwipeTrigger) header).onMove(offset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (header instanceof SwipeTrigger) {
                    ((SwipeTrigger) header).onRelease();
                }
                if (header != null && offset >= header.getMeasuredHeight()
                        && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    if (header instanceof SwipeTrigger) {
                        ((SwipeTrigger) header).onReset();
                    }
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        setOffset(header != null ? header.getMeasuredHeight() : 0);
        if (header instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) header).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Offset changes jump straight to the new layout; the library scrolls the header in and out
     * with an animation.
     */
    private void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }
}
