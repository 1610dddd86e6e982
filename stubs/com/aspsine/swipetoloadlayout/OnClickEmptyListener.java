// Stand-in for com.aspsine.swipetoloadlayout.OnClickEmptyListener (the app's SwipeToLoadLayout variant, not served here): tap on the empty-page view.
package com.aspsine.swipetoloadlayout;

public interface OnClickEmptyListener {
    void onClickEmpty();
}
