/*
 * Binds the ChecksItem list from the patient-package base adapter to single-text rows that show
 * each item's name.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.ChecksItem;

public class PlanDoctorCheckItemsAdapter extends com.bellalia.healthplanlibrary.patient.adapter.BaseAdapter<ChecksItem>{
	
	private ViewHolder holder;
	public PlanDoctorCheckItemsAdapter(Context context) {
		super(context);
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The row is inflated once and its TextView is cached in the tag; recycled rows reuse it.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_doctor_check_items_item_layout, null);
			holder.check_name=(TextView)convertView.findViewById(R.id.check_name);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		ChecksItem checksItem=dataSet.get(position);
		// Only the name is bound, so the row depends on nothing else in the item.
		holder.check_name.setText(checksItem.getName());
		return convertView;
	}
	
	class ViewHolder {
		TextView check_name;
	}
}
