// Small working replacement for the Azoft carousel's CenterScrollListener (not served here): when
// a carousel stops scrolling, it glides the item nearest the centre into the centre.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(layoutManager instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
        View center = carousel.findCenterChild();
        if (center == null) {
            return;
        }
        int distance = carousel.distanceToCenter(center);
        if (distance != 0) {
            if (carousel.getOrientation() == CarouselLayoutManager.VERTICAL) {
                recyclerView.smoothScrollBy(0, distance);
            } else {
                recyclerView.smoothScrollBy(distance, 0);
            }
        }
    }
}
