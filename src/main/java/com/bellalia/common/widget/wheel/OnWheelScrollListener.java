/*
 * Told when a wheel starts and stops dragging or animating.
 */
package com.bellalia.common.widget.wheel;

/**
 * 滚轮滚动监听
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
