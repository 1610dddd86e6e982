/*
 * Medicine list adapter: each DrugResult row shows its general name and title, reusing recycled
 * rows through a ViewHolder kept in the view tag.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.healthplanlibrary.R;

//计划药品
public class PlanMedicineAdapter extends BaseAdapter<DrugResult> {
	private ViewHolder holder;

	public PlanMedicineAdapter(Context ctx) {
		super(ctx);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// A null view means there is no row to recycle, so the layout is inflated and its three
		// child views are looked up once.
		if (view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.patient_health_medicine_item_layout, null);
			holder.tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
			holder.tv_info = (TextView) view.findViewById(R.id.tv_info);
			holder.view_line = view.findViewById(R.id.view_line);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		DrugResult drugResult = dataSet.get(position);
		holder.tv_item_name.setText(drugResult.getGeneral_name());
		holder.tv_info.setText(drugResult.getTitle());
		// Only the first row shows the divider. GONE is set for every other row because a recycled
		// view may come from position 0 with the divider still visible.
		if (position == 0){
			holder.view_line.setVisibility(View.VISIBLE);
		} else
		{
			holder.view_line.setVisibility(View.GONE);
		}
		return view;
	}

	class ViewHolder {
		public TextView tv_item_name;
		public TextView tv_info;
		public View view_line;
	}
}
