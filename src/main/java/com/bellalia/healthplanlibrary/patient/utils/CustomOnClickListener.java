/*
 * Abstract click listener that passes every click, with the same view, straight to the subclass's
 * onClick2.
 */
package com.bellalia.healthplanlibrary.patient.utils;

import android.view.View;

/*
 * 将点击事件转交给onClick2处理
 * */
public abstract class CustomOnClickListener implements View.OnClickListener{
	private View mView;
	@Override
	public void onClick(View v) {
		onClick2(v);
	}
	
	/**
	 * @param v View
	 * */
	public abstract void onClick2(View v);
}
