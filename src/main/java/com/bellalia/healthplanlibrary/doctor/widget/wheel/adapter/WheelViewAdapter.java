package com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器
 *
 */
public interface WheelViewAdapter {
	/**
	 * 获取Item个数
	 * @return Item数
	 */
    int getItemsCount();

    /**
     * 获取Item View对象
     * @param index Item项下标
     * @param convertView 滚轮contentView子view对象
     * @param parent 滚轮contentView
     * @return Item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取数据为空的时候，用来显示的contentView子view
     * @param convertView 滚轮contentView子view对象
     * @param parent 滚轮contentView
     * @return Empty item view或者null
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册数据集观察器 (Register an observer that is called when changes happen to the data used by this adapter).
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册数据集观察器 (Unregister an observer that has previously been registered
     * with this adapter via {@link #registerDataSetObserver}).
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
