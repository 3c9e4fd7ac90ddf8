// Small working replacement for SwipeToLoadLayout's SwipeRefreshTrigger (com.aspsine, not served
// here): the header is told when refreshing starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {

    void onRefresh();
}
