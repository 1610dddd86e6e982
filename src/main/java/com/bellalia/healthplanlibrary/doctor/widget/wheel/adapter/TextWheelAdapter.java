/*
 * Wheel adapter that serves item text from a String array. A null array counts as zero items.
 */
package com.bellalia.healthplanlibrary.doctor.widget.wheel.adapter;

import android.content.Context;

public class TextWheelAdapter extends AbstractWheelTextAdapter{

	// items
	private String[] data;
	
	public TextWheelAdapter(Context context,String[] data) {
		super(context);
		this.data = data;
	}

	@Override
	public CharSequence getItemText(int index) {
		// The index is not range-checked here; only a null or empty array yields null.
		if(data!=null&&data.length>0){
			return data[index];
		}else{
			return null;
		}
	}

	@Override
	public int getItemsCount() {
		if(data!=null){
			return data.length;
		}
		return 0;
	}

}
