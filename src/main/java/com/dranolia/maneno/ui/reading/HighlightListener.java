/*
 * Callbacks for selecting text on a reading page: pointer down, move and up, a picked word or
 * range, and a removed highlight.
 */
package com.dranolia.maneno.ui.reading;

import android.graphics.PointF;

public interface HighlightListener {

    void onWordSelected(int pageIndex, int spanIndex);

    void onSelectionRange(int pageIndex, int index, PointF start, PointF end);

    void onHighlightRemoved(int highlightId);

    void onPointerUp(int pageIndex, PointF point);

    void onPointerMove(PointF point);

    void onPointerDown(int pageIndex, PointF point);
}
