/*
 * Shows each friend as a head picture, using the same row layout and the same holder-on-tag
 * recycling as the doctor list.
 */
package com.bellalia.edc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.edc.db.circle.CircleFriender;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 创建群好友
 * 
 *
 */
public class CircleCreateGroupAdapter extends BaseAdapter<CircleFriender> {

	/**
	 * Reassigned on every getView, so it only ever holds the holder of the row bound last.
	 */
	private ViewHolder holder;
	

	public CircleCreateGroupAdapter(Context context) {
		super(context);
	}


	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.circle_create_group_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		CircleFriender friender = dataSet.get(position);
		// The friend's head picture file name field is passed to ImageLoader as the image URI as
		// it is.
		ImageLoader.getInstance().displayImage(friender.getHeadPicFileName(), holder.img, EdcUtils.getHeadOptions());
		
		return convertView;
	}

	class ViewHolder {
		ImageView img;
	}

}
