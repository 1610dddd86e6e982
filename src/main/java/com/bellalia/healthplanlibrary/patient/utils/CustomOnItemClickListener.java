package com.bellalia.healthplanlibrary.patient.utils;

import android.view.View;
import android.widget.AdapterView;

/*
 * 将列表项点击事件转交给onItemClick2处理
 * */
public abstract class CustomOnItemClickListener implements AdapterView.OnItemClickListener{
	private AdapterView<?> mParent;
	private View mView;
	private int mPosition;
	private long mId;
	/**
	 * All four arguments pass unchanged to onItemClick2. Subclasses implement only that method and
	 * receive position and id as AdapterView supplies them.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onItemClick2(parent,view,position,id);
	}
	
	/**
	 * @param parent  AdapterView<?>
	 * @param view  View
	 * @param position  view在ParentView的位置
	 * @param id    子类id
	 * */
	public abstract void onItemClick2(AdapterView<?> parent, View view, int position, long id);
}
