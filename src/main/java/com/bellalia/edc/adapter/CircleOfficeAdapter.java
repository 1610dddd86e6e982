/*
 * Renders each CircleDepartment in the inherited dataSet as a row showing only its name. The arrow
 * image view is looked up but left unchanged here, so it keeps whatever the circle_office_item
 * layout sets. Rows reuse recycled views through a ViewHolder kept in the view tag.
 */
package com.bellalia.edc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.edc.db.circle.CircleDepartment;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;

public class CircleOfficeAdapter extends BaseAdapter<CircleDepartment>{

	private ViewHolder holder;
	
	public CircleOfficeAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates and caches views only when no recycled row is passed in; recycled rows carry
		// their holder in the tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.circle_office_item, null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.img_item_arrow = (ImageView) convertView.findViewById(R.id.img_item_arrow);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		CircleDepartment department = dataSet.get(position);
		holder.tv_item_name.setText(department.getName());
		return convertView;
	}

	 class ViewHolder {
		TextView tv_item_name;
		ImageView img_item_arrow;
	}
}
