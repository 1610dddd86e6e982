package com.bellalia.healthplanlibrary.doctor.widget.wheel;

/**
 * 滚轮点击事件监听
 */
public interface OnWheelClickedListener {
    /**
     * 滚轮被点击回调
     * 
     * @param wheel
     *            滚轮view
     * @param itemIndex
     *            点击的item项下标
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
