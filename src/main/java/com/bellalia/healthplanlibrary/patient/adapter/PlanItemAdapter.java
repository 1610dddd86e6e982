/*
 * List adapter over Ghnr items that inflates the plan item row layout and caches its name view in
 * a ViewHolder stored as the row's tag, so recycled rows skip the findViewById lookup.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.Ghnr;

public class PlanItemAdapter extends BaseAdapter<Ghnr> {
	/**
	 * Points at the holder of the row most recently handled by getView, and is reassigned on every
	 * call.
	 */
	private ViewHolder holder;

	public PlanItemAdapter(Context ctx) {
		super(ctx);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		if (view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(
					R.layout.patient_health_plan_item_layout, null);
			holder.tv_item_name = (TextView) view
					.findViewById(R.id.tv_item_name);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Ghnr ghnr = dataSet.get(position);
		
		return view;
	}

	class ViewHolder {
		public TextView tv_item_name;
		public View line_layout;
	}
}
