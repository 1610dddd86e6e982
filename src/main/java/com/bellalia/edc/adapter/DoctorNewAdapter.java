/*
 * Renders each DoctorFilterItem in the inherited dataSet as a row with its name and a head
 * picture. Rows reuse recycled views through a ViewHolder kept in the view tag, so only the text
 * and image are reset for each position.
 */
package com.bellalia.edc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.edc.entity.DoctorFilterItem;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DoctorNewAdapter extends BaseAdapter<DoctorFilterItem>{

	private ViewHolder holder;
	
	public DoctorNewAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates and caches the two views only when no recycled row is passed in.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.circle_new_item, null);
			holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		DoctorFilterItem item = dataSet.get(position);		
		holder.tv_item_name.setText(item.getName());
		// ImageLoader loads the picture into item_img asynchronously with the options from
		// EdcUtils.getHeadOptions(), using the value from getHeadPicFileName as the image URI.
		ImageLoader.getInstance().displayImage(item.getHeadPicFileName(), holder.item_img, EdcUtils.getHeadOptions());
		return convertView;
	}

	 class ViewHolder {
		ImageView item_img;
		TextView tv_item_name;		
	}
}
