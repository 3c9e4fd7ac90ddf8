// Small working replacement for the Azoft CarouselLayoutManager (not served here): a linear
// layout manager that tracks the item nearest the centre, tells its selection listeners when that
// item changes, and lets a PostLayoutListener scale and shift each item by its distance from the
// centre. Items more than maxVisibleItems away are hidden. The circular (endless) mode is not
// supported: the list has ends.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public interface PostLayoutListener {
        ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = Integer.MAX_VALUE;
    private int centerItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    /** The adapter position of the item nearest the centre, or NO_POSITION when empty. */
    public int getCenterItemPosition() {
        View center = findCenterChild();
        return center == null ? RecyclerView.NO_POSITION : getPosition(center);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        afterMove();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        afterMove();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        afterMove();
        return scrolled;
    }

    /** Pixels the child's centre lies after the parent's centre, along the orientation. */
    int distanceToCenter(View child) {
        if (getOrientation() == VERTICAL) {
            float parentCenter = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            return Math.round((getDecoratedTop(child) + getDecoratedBottom(child)) / 2f - parentCenter);
        }
        float parentCenter = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        return Math.round((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - parentCenter);
    }

    View findCenterChild() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(distanceToCenter(child));
            if (distance < bestDistance) {
                best = child;
                bestDistance = distance;
            }
        }
        return best;
    }

    private void afterMove() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = getOrientation() == VERTICAL ? getDecoratedMeasuredHeight(child) : getDecoratedMeasuredWidth(child);
            float diff = size == 0 ? 0 : distanceToCenter(child) / (float) size;
            // Items beyond maxVisibleItems are laid out anyway and only made transparent; the
            // library leaves them out of the layout.
            child.setAlpha(Math.abs(diff) > maxVisibleItems ? 0f : 1f);
            if (postLayoutListener != null) {
                ItemTransformation transformation = postLayoutListener.transformChild(child, diff, getOrientation());
                if (transformation != null) {
                    child.setScaleX(transformation.scaleX);
                    child.setScaleY(transformation.scaleY);
                    child.setTranslationX(transformation.translationX);
                    child.setTranslationY(transformation.translationY);
                }
            }
        }
        int center = getCenterItemPosition();
        if (center != centerItemPosition && center != RecyclerView.NO_POSITION) {
            centerItemPosition = center;
            for (OnCenterItemSelectionListener listener : new ArrayList<>(selectionListeners)) {
                listener.onCenterItemChanged(center);
            }
        }
    }
}
