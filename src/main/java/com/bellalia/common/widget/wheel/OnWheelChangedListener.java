package com.bellalia.common.widget.wheel;

/**
 * 滚轮变化监听
 */
public interface OnWheelChangedListener {
    /**
     * @param wheel    the wheel whose current item changed
     * @param oldValue the previous current item
     * @param newValue the new current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
