/*
 * Renders each OfficeHead title on a Button with an image next to it. The last entry in dataSet is
 * styled apart from the rest: its image is hidden and its title is gray. Every earlier entry shows
 * the image and uses the action bar color.
 */
package com.bellalia.edc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bellalia.edc.entity.OfficeHead;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;

public class CircleOfficeHeadAdapter extends BaseAdapter<OfficeHead>{

	private ViewHolder holder;
	
	/**
	 * Kept so getView can resolve color resources.
	 */
	private Context context;
	
	private String from;
	
	public CircleOfficeHeadAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	public CircleOfficeHeadAdapter(Context context, String from) {
		super(context);
		this.from = from;
		this.context = context;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.circle_office_head_item, null);
			holder.tv_item_title = (Button) convertView.findViewById(R.id.tv_item_title);
			holder.tv_item_img = (ImageView) convertView.findViewById(R.id.tv_item_img);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		OfficeHead officeHead = dataSet.get(position);
		
		// Tests for the last position with dataSet.size() - 1, so with three items, position 2
		// hides the image and positions 0 and 1 show it. Both branches set visibility, so a
		// recycled row never keeps the other state.
		if(position == dataSet.size() -1){
			holder.tv_item_img.setVisibility(View.GONE);
		}else{
			holder.tv_item_img.setVisibility(View.VISIBLE);
		}
		
		holder.tv_item_title.setText(officeHead.getTitle());
		
		// The same last-item test picks the title color; with a single item, position 0 is also
		// last and so gets gray.
		if(position == dataSet.size() -1){
			holder.tv_item_title.setTextColor(context.getResources().getColor(R.color.gray_686868));
		}else{
			holder.tv_item_title.setTextColor(context.getResources().getColor(R.color.action_bar_bg_color));
		}
		
		return convertView;
	}

	class ViewHolder {
		Button tv_item_title;
		ImageView tv_item_img;
	}
}
