package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dranolia.maneno.ui.common.CustomFontTextView;

/**
 * A page of text in the paginated text reader. Touches become text events for the listener, with
 * character offsets into the shown text: a tap is a word tap, a long press asks for the word's
 * dictionary card, and a drag along the text selects from where it started to where it is.
 */
public class ReadingTextView extends CustomFontTextView {

    private HighlightListener listener;
    private final GestureDetector gestureDetector;
    private int dragStart = -1;

    public ReadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                dragStart = -1;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int offset = getOffsetForPosition(e.getX(), e.getY());
                if (listener != null && offset >= 0) {
                    listener.onPointerDown(offset, new PointF(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int offset = getOffsetForPosition(e.getX(), e.getY());
                if (listener != null && offset >= 0) {
                    listener.onPointerUp(offset, new PointF(e.getX(), e.getY()));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (dragStart < 0) {
                    dragStart = getOffsetForPosition(e1.getX(), e1.getY());
                }
                int end = getOffsetForPosition(e2.getX(), e2.getY());
                if (listener != null && dragStart >= 0 && end > dragStart) {
                    listener.onSelectionRange(dragStart, end, new PointF(e1.getX(), e1.getY()),
                            new PointF(e2.getX(), e2.getY()));
                }
                if (listener != null) {
                    listener.onPointerMove(new PointF(e2.getX(), e2.getY()));
                }
                return true;
            }
        });
    }

    public void setListener(HighlightListener listener) {
        this.listener = listener;
    }

    /**
     * Text colour of the reading mode (1 none, 2..6 the coloured overlays).
     */
    public void setReadingMode(int readingMode) {
        setTextColor(ReadingColors.getFontColor(getContext(), readingMode));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
