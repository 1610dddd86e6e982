/*
 * Renders one row per CircleDoctor in the inherited dataSet, showing name, position text and a
 * head picture loaded through ImageLoader, plus a radio button. The radio's checked state comes
 * from the hashset list of doctor IDs, and its enabled state and background come from
 * doctor.isExits(). Its visibility comes from the constructor flag and the from string. Callers
 * set the ID list and from through the setters, and getView reads both on every call, so changes
 * show on the next redraw.
 */
package com.bellalia.edc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CircleMembersAdapter extends BaseAdapter<CircleDoctor>{

	private ViewHolder holder;
	
	/**
	 * Doctor IDs whose rows show as checked; when null, every row is unchecked.
	 */
	private List<String> hashset;
	
	private String from;
	
	private boolean isCreateGroup;
	
	public CircleMembersAdapter(Context context) {
		super(context);
	}
	
	public CircleMembersAdapter(Context context, boolean isCreateGroup) {
		super(context);
		this.isCreateGroup = isCreateGroup;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no recycled row, the layout is inflated and its views are cached in a ViewHolder
		// stored as the tag. A recycled row hands that holder back, which skips the findViewById
		// lookups.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.circle_member_item, null);
			holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_desc = (TextView) convertView.findViewById(R.id.tv_item_desc);
			holder.btn_radio = (RadioButton) convertView.findViewById(R.id.btn_radio);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		CircleDoctor doctor = dataSet.get(position);
		holder.tv_item_name.setText(doctor.getName());
		holder.tv_item_desc.setText(doctor.getPosition());
		ImageLoader.getInstance().displayImage(doctor.getHeadPicFilePath(), holder.item_img, EdcUtils.getHeadOptions());
		// This only ever makes the radio visible; when isCreateGroup is false, visibility stays as
		// the layout or the recycled row left it.
		if(isCreateGroup){
			holder.btn_radio.setVisibility(View.VISIBLE);
		}
		if(hashset != null && hashset.contains(doctor.getDoctorId())){
			holder.btn_radio.setChecked(true);
		}else{
			holder.btn_radio.setChecked(false);
		}
		// Rows where isExits() is true get a disabled radio with the pay_selected background, so
		// it cannot be toggled.
		if(doctor.isExits()){
			holder.btn_radio.setEnabled(false);
			holder.btn_radio.setBackgroundResource(R.drawable.pay_selected);
		}else{
			holder.btn_radio.setEnabled(true);
			holder.btn_radio.setBackgroundResource(R.drawable.selector_btn_radio);
		}
		// Runs last, so a from value of "singleSelect" hides the radio even when isCreateGroup
		// made it visible.
		if("singleSelect".equals(from)){
			holder.btn_radio.setVisibility(View.GONE);
		}
		return convertView;
	}

	 class ViewHolder {
		ImageView item_img;
		TextView tv_item_name;
		TextView tv_item_desc;
		RadioButton btn_radio;
	}

	public List<String> getHashset() {
		return hashset;
	}

	/**
	 * Stores the reference as given, so later changes to the caller's list appear on the next
	 * redraw.
	 */
	public void setHashset(List<String> hashmap) {
		this.hashset = hashmap;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}
}
