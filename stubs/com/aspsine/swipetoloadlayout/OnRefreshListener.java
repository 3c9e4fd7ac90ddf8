// Small working replacement for SwipeToLoadLayout's OnRefreshListener (com.aspsine, not served
// here): told when a pull-to-refresh is released past the header.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
