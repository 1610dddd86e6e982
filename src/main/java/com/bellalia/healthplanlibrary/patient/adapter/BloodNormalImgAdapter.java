/*
 * Shows each address in the list as one thumbnail, loaded through the shared ImageLoader; cells
 * are recycled through a view holder kept in the view's tag.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.healthplanlibrary.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Thumbnails of the pictures of one uploaded check record. Addresses without a scheme are local
 * files.
 */
public class BloodNormalImgAdapter extends BaseAdapter<String> {

	public BloodNormalImgAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh cell inflates the layout and looks up the image view; a recycled cell takes
		// its holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.patient_item_p, parent, false);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.iv_pic);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String url = dataSet.get(position);
		if (!TextUtils.isEmpty(url) && !url.contains("://")) {
			url = "file://" + url;
		}
		ImageLoader.getInstance().displayImage(url, holder.img);
		return convertView;
	}

	private static class ViewHolder {
		ImageView img;
	}
}
