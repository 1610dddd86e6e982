/*
 * Adapter that lists a patient plan's check items, showing each PatientPlanChecksItemObj's check
 * item name in one TextView, with the row and that view cached through a ViewHolder on the row
 * tag.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientPlanChecksItemObj;

public class PlanPatientCheckItemsAdapter extends
		BaseAdapter<PatientPlanChecksItemObj> {
	private ViewHolder holder;

	public PlanPatientCheckItemsAdapter(Context ctx) {
		super(ctx);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// Rows are inflated only when the list has none to recycle. Otherwise the cached holder is
		// read back from the tag.
		if (view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(
					R.layout.health_patient_check_items_item_layout, null);
			holder.check_name = (TextView) view.findViewById(R.id.check_name);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		PatientPlanChecksItemObj checkItem = dataSet.get(position);
		holder.check_name.setText(checkItem.getCheckItemName());

		return view;
	}

	class ViewHolder {
		public TextView check_name;
	}
}
