/*
 * Receives the tapped row's index, already wrapped into the adapter's range.
 */
package com.bellalia.common.widget.wheel;

/**
 * 滚轮点击监听
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
