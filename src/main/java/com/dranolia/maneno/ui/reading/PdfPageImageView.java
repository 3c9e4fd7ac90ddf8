/*
 * Shows a zoomable page image and passes each touch to its own GestureDetector before PhotoView
 * sees it. It detects swipes at minimum zoom, a press-and-hold after 2 seconds, and the end of a
 * zoom when the finger lifts. Once a hold fires, the scrolling flag makes dispatchTouchEvent
 * withhold events from PhotoView, so later drags report hold positions instead of panning. onDraw
 * maps the page data's normalized line bounds onto the displayed image rectangle to draw the
 * underline of the selected line and the highlight of each highlighted line.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.PhotoView;
import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.reading.model.PdfPageData;

public class PdfPageImageView extends PhotoView {

	private GestureListener gestureListener;
	private GestureDetector gestureDetector;

	private ScaleChangeListener scaleChangeListener;
	private SwipeListener swipeListener;
	private PressAndHoldListener pressAndHoldListener;

	private PdfPageData pageData;
	private Paint paint;

	/**
	 * Scale at ACTION_DOWN, compared at ACTION_UP to decide whether a zoom has ended.
	 */
	private float previousScale;

	public interface ScaleChangeListener {
		void onScaleChangeFinished(float scaleFactor);
	}

	public interface SwipeListener {
		boolean onSwipe(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
	}

	public interface PressAndHoldListener {
		void onPressAndHold(float posX, float posY);
	}

	public PdfPageImageView(Context context) {
		this(context, null);
	}

	public PdfPageImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PdfPageImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Clears PhotoView's own double-tap handling; the override below sends any later listener
		// to this view's detector.
		super.setOnDoubleTapListener(null);

		gestureListener = new PdfPageImageView.GestureListener();

		gestureDetector = new GestureDetector(getContext(), gestureListener);
		// Long-press is turned off here; holds are timed in onShowPress instead.
		gestureDetector.setIsLongpressEnabled(false);

		paint = new Paint();
		paint.setAntiAlias(true);
	}


	public void setOnScaleChangeFinishedListener(ScaleChangeListener listener) {
		scaleChangeListener = listener;
	}

	public void setOnSwipeListener(SwipeListener listener) {
		swipeListener = listener;
	}

	public void setOnPressAndHoldListener(PressAndHoldListener listener) {
		pressAndHoldListener = listener;
	}

	@Override
	public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
		gestureDetector.setOnDoubleTapListener(listener);
	}

	public void setPageData(PdfPageData pageData) {
		this.pageData = pageData;

		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// The detector sees every event, including those withheld from PhotoView below.
		gestureDetector.onTouchEvent(e);

		// While in hold mode, events are not forwarded, so PhotoView neither pans nor zooms.
		if (!gestureListener.scrolling) {
			final float currentScale = getFinalScale();

			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				previousScale = currentScale;
			} else if (e.getAction() == MotionEvent.ACTION_UP && previousScale != currentScale) {
				notifyScaleChangeFinished();
				previousScale = currentScale;
			}

			return super.dispatchTouchEvent(e);
		}

		return false;
	}

	/**
	 * Clamps overscroll: a scale of 0.8 with a minimum of 1.0 returns 1.0.
	 */
	public float getFinalScale() {
		final float scale = getScale();
		if (scale < getMinimumScale()) {
			return getMinimumScale();
		} else if (scale > getMaximumScale()) {
			return getMaximumScale();
		} else {
			return scale;
		}
	}

	public void notifyScaleChangeFinished() {
		if (scaleChangeListener != null) {
			final float finalScale = getFinalScale();
			scaleChangeListener.onScaleChangeFinished(finalScale);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// draw the line below selected line
		if (pageData != null && pageData.getSelectedLine() != null && getDisplayRect() != null) {
			paint.setColor(ContextCompat.getColor(getContext(), R.color.defaultFontColor));
			paint.setStrokeWidth(getScale() * 2);

			final RectF normalizedRect = pageData.getSelectedLine().getNormalizedBounds();

			final RectF rect = getDisplayRect();
			canvas.drawLine(
					rect.left + normalizedRect.left * rect.width(),
					rect.top + normalizedRect.bottom * rect.height() + getScale() * 2,
					rect.left + normalizedRect.right * rect.width(),
					rect.top + normalizedRect.bottom * rect.height() + getScale() * 2,
					paint
			);
		}

		// fill the background of highlighted lines
		if (pageData != null && pageData.getHighlightedLines() != null && getDisplayRect() != null) {
			paint.setColor(ContextCompat.getColor(getContext(), R.color.pdfTextHighlighting));

			final RectF rect = getDisplayRect();

			for (PdfPageData.Line line : pageData.getHighlightedLines()) {
				// the highlight reaches down to where the underline is drawn
				canvas.drawRect(
						rect.left + line.getNormalizedBounds().left * rect.width(),
						rect.top + line.getNormalizedBounds().top * rect.height(),
						rect.left + line.getNormalizedBounds().right * rect.width(),
						rect.top + line.getNormalizedBounds().bottom * rect.height() + getScale() * 2,
						paint
				);
			}
		}
	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Set by notifyPressAndHold; cleared again by onDown and onSingleTapUp.
		 */
		private boolean scrolling;

		private long pressStartMillis;
		private boolean pressPending;

		@Override
		public boolean onDown(MotionEvent e) {
			scrolling = false;
			return true;
		}

		@Override
		public void onShowPress(MotionEvent e) {
			// A tap or a scroll clears pressPending, which cancels the pending hold.
			pressStartMillis = System.currentTimeMillis();
			pressPending = true;

			final Handler handler = new Handler();
			final float x = e.getX();
			final float y = e.getY();
			final Runnable runnable = () -> {
				long millis = System.currentTimeMillis();
				// The time check skips a runnable left over from an earlier press, because a newer
				// press resets pressStartMillis, so less than 2000 ms have passed since it.
				if (pressPending && millis - pressStartMillis >= 2000) {
					notifyPressAndHold(x, y);
				}
			};
			handler.postDelayed(runnable, 2000);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			pressPending = false;
			scrolling = false;
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			pressPending = false;
			if (scrolling) {
				// Once a hold is active, each scroll reports the finger's current position.
				notifyPressAndHold(e2.getX(), e2.getY());
				return true;
			}

			// Swipes are offered only at minimum zoom, so a zoomed page still pans.
			// GestureDetector passes scroll distances in the last two arguments.
			if (getFinalScale() == getMinimumScale() &&
					swipeListener != null && swipeListener.onSwipe(e1, e2, velocityX, velocityY)) {
				return true;
			}

			return false;
		}

		private void notifyPressAndHold(float x, float y) {
			pressPending = false;
			scrolling = true;
			if (pressAndHoldListener != null) {
				pressAndHoldListener.onPressAndHold(x, y);
			}
		}
	}
}
