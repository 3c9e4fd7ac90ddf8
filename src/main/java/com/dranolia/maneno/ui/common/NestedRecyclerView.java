package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * This is basically just a RecyclerView that only considers intercepting Touch events
 * if the delta in the main direction is bigger than the delta in the
 * other direction. Just Horizontal and Vertical are supported.
 * This makes nesting Horizontal and Vertical ScrollViews more easily.
 * <p/>
 * <p>If the nested ScrollView is in the same direction and there is
 * a conflict won't help. Also, if the inner ScrollView is scrolled
 * and the initial touch delta is already bigger in the other direction
 * this won't help either.
 */
public class NestedRecyclerView extends RecyclerView {

	private float downX;
	private float downY;
	private float totalDeltaX;
	private float totalDeltaY;
	private int orientation;

	public NestedRecyclerView(Context context) {
		this(context, null);
	}

	public NestedRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Taken from the XML attributes; setOrientation changes only this field, not the layout
		// manager.
		orientation = LayoutManager.getProperties(context, attrs, defStyleAttr, 0).orientation;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				totalDeltaX = 0;
				totalDeltaY = 0;
				downX = event.getX();
				downY = event.getY();
				break;
			// Adds up the absolute movement between successive events. Once the cross-axis travel
			// reaches or exceeds the main-axis travel, this view declines to intercept, so other
			// scrolling views can take the gesture. Ties also decline.
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				totalDeltaX += Math.abs(x - downX);
				totalDeltaY += Math.abs(y - downY);
				downX = x;
				downY = y;
				if(orientation == LinearLayoutManager.VERTICAL && totalDeltaX >= totalDeltaY
				   || orientation == LinearLayoutManager.HORIZONTAL && totalDeltaY >= totalDeltaX) {
					return false;
				}
		}
		return super.onInterceptTouchEvent(event);
	}
}
