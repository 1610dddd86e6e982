/*
 * Fills a list of head images, one per HealthUser, using the universal image loader with the
 * head-picture display options. Rows are recycled through a ViewHolder kept in the row's tag.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.HealthUser;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HealthBottomAdapter extends BaseAdapter<HealthUser> {

	private ViewHolder holder;

	public HealthBottomAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.circle_create_group_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HealthUser user = dataSet.get(position);
		// The picture is reloaded on every bind, replacing whatever image a recycled row was
		// showing before.
		ImageLoader.getInstance().displayImage(user.getHeadPicFileName(), holder.img, CommonUitls.getHeadOptions());
		return convertView;
	}

	class ViewHolder {
		ImageView img;
	}

}
