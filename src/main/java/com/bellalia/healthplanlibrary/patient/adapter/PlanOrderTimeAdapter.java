/*
 * Adapter over Ghnr items that uses the plan edit row layout and also implements SectionIndexer so
 * a list can jump by the first letter of a title. getView inflates a row once and caches five of
 * its views in a ViewHolder on the row tag. Section lookup scans the adapter's data set directly.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.Ghnr;

public class PlanOrderTimeAdapter extends BaseAdapter<Ghnr> implements
		SectionIndexer {
	private ViewHolder holder;

	public PlanOrderTimeAdapter(Context ctx) {
		super(ctx);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		if (view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(
					R.layout.patient_health_plan_edit_item_layout, null);
			holder.tv_item_name = (TextView) view
					.findViewById(R.id.tv_item_name);
			holder.tv_item_statu = (TextView) view
					.findViewById(R.id.tv_item_statu);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.catalog = (TextView) view.findViewById(R.id.catalog);
			holder.layout_item = (LinearLayout) view
					.findViewById(R.id.layout_item);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Ghnr ghnr = dataSet.get(position);
		return view;
	}

	@Override
	public int getPositionForSection(int section) {
		// Section '!' always maps to position 0. For any other section the rows are scanned in
		// order, and the first row whose upper-cased title starts with that character returns its
		// index plus one. For example, titles ["apple","banana"] with section 'B' give 2. No match
		// gives -1. Each title must be non-null and non-empty.
		if (section == '!') {
			return 0;
		}

		for (int i = 0; i < getCount(); i++) {
			char firstChar = dataSet.get(i).getTitle().toUpperCase().charAt(0);
			if (firstChar == section) {
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int arg0) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	class ViewHolder {
		public TextView tv_item_name;
		public TextView tv_item_statu;
		public TextView tv_time;
		public TextView catalog;
		public ImageView img_time;
		public LinearLayout layout_item;
	}
}
