// Small working replacement for SwipeToLoadLayout's SwipeTrigger (com.aspsine, not served here):
// the header's view of a pull, from prepare to reset.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {

    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
