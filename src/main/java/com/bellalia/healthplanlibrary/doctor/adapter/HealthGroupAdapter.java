/*
 * Binds HealthTag items from the inherited dataSet into rows labelled "name(num)". Each row shows
 * an image only when the tag's count string holds a nonzero number, and rows are recycled through
 * a ViewHolder kept as the view tag.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.HealthTag;

public class HealthGroupAdapter extends BaseAdapter<HealthTag> {

	private ViewHolder holder;
	public HealthGroupAdapter(Context mContext) {
		super(mContext);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_group_item_layout, null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		HealthTag tag = dataSet.get(position);
		// String concatenation turns a null count into the text "name(null)".
		holder.tv_item_name.setText(tag.getTagName()+"("+tag.getNum()+")");
		String num = tag.getNum();
		
		// TextUtils.isEmpty covers both null and "", so those hide the image, "0" also hides it
		// and "3" shows it. A non-numeric count such as "abc" throws NumberFormatException.
		if(!TextUtils.isEmpty(num) && Integer.parseInt(num) != 0){
			holder.item_img.setVisibility(View.VISIBLE);
		}else{
			holder.item_img.setVisibility(View.GONE);
		}
		return convertView;
	}
	class ViewHolder{
		TextView tv_item_name;
		ImageView item_img;
		
	}
	
}
