/*
 * Lists HealthUser patients with a name, an avatar and a radio button. The radio is checked when
 * the patient's id appears in the selection list passed to setHashset. That list is read only when
 * a row is bound, so after changing it the caller has to refresh the adapter before the checks
 * update. Avatars load through Universal Image Loader using the shared head options.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.HealthUser;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HealthPatientAdapter extends BaseAdapter<HealthUser> {

	private ViewHolder holder;
	/**
	 * Patient ids of the selected rows; null means nothing is selected. Lookups use List.contains,
	 * a linear scan.
	 */
	private List<String> hashset;
	public HealthPatientAdapter(Context mContext) {
		super(mContext);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_patient_item_layout, null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_desc = (TextView) convertView.findViewById(R.id.tv_item_desc);
			holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.btn_radio = (RadioButton) convertView.findViewById(R.id.btn_radio);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		HealthUser user = dataSet.get(position);
		// The radio is made visible on every bind rather than only at inflation.
		holder.btn_radio.setVisibility(View.VISIBLE);
		holder.tv_item_name.setText(user.getName());
		
		// The checked state is set in both branches, because a recycled row would otherwise keep
		// the previous patient's check.
		if(null != hashset && hashset.contains(user.getPatientId())){
			holder.btn_radio.setChecked(true);
		}else{
			holder.btn_radio.setChecked(false);
		}
		// Loads the avatar asynchronously into the recycled ImageView, so the row can briefly show
		// the previous image.
		ImageLoader.getInstance().displayImage(user.getHeadPicFileName(),
				holder.item_img, CommonUitls.getHeadOptions());
		return convertView;
	}
	class ViewHolder{
		TextView tv_item_name;
		TextView tv_item_desc;
		ImageView item_img;
		RadioButton btn_radio;
	}
	public List<String> getHashset() {
		return hashset;
	}

	/**
	 * Stores the reference only and does not call notifyDataSetChanged.
	 */
	public void setHashset(List<String> hashset) {
		this.hashset = hashset;
	}
	
}
