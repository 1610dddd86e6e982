package com.bellalia.healthplanlibrary.doctor.widget.wheel;

/**
 * 滚轮变化监听
 *
 */
public interface OnWheelChangedListener {
    /**
     * 滚轮值变化回调方法
     * @param wheel 滚轮View
     * @param oldValue 旧值
     * @param newValue 新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
