package com.bellalia.healthplanlibrary.doctor.widget.wheel;

/**
 * 滚轮滚动监听
 */
public interface OnWheelScrollListener {
    /**
     * 滚轮滚动开始
     * 
     * @param wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚轮滚动结束
     * 
     * @param wheel
     */
    void onScrollingFinished(WheelView wheel);
}
