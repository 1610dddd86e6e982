/*
 * Row adapter for a Province list held in the inherited dataSet, one name per row, using the same
 * row layout as the city list.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.edc.http.bean.Province;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;

/**
 * Lists provinces by name, one row each.
 */
public class ProvinceAdapter extends BaseAdapter<Province> {

	public ProvinceAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused unchanged; the cast that follows needs the layout's root to
			// be a TextView.
			convertView = mInflater.inflate(R.layout.row_constant_select, parent, false);
		}
		((TextView) convertView).setText(dataSet.get(position).getName());
		return convertView;
	}
}
