/*
 * Renders each DiseaseType row either as a branch with an arrow or as a selectable leaf with a
 * radio button. Each row's look depends on a set of selected ids that the caller supplies through
 * setHashset and that getView reads every time it draws a row.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;

import java.util.HashSet;

public class CheckItemAdapter extends BaseAdapter<DiseaseType>{
	private Context mContext;
	/**
	 * Ids of the selected items. The set is stored as given, so later changes to it show up the
	 * next time the rows are drawn.
	 */
	private HashSet<String> hashset;
	private ViewHolder holder;

	public CheckItemAdapter(Context context) {
		super(context);
		this.mContext =context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mygood_select_item,null);
			holder = new ViewHolder();
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.btn_radio=(RadioButton) convertView.findViewById(R.id.btn_radio);
			holder.arrow = (ImageView) convertView.findViewById(R.id.img_item_arrow);
			convertView.setTag(holder);
		}else{
			holder =(ViewHolder) convertView.getTag();
		}
		
		DiseaseType data = dataSet.get(position);		
		holder.tv_item_name.setText(data.getName());
		// Reset the enabled state and drawable first, because recycled rows keep the previous
		// item's state. The selected check and then the disabled check override in that order, so
		// an item that is both selected and disabled shows the disabled drawable.
		holder.btn_radio.setEnabled(true);
		holder.btn_radio.setBackgroundResource(R.drawable.pay_unselect);
		if(data != null && data.isLeaf()) {
			holder.arrow.setVisibility(View.GONE);
			holder.btn_radio.setVisibility(View.VISIBLE);
		} else {
			holder.arrow.setVisibility(View.VISIBLE);
			holder.btn_radio.setVisibility(View.GONE);
		}
		if(hashset != null && hashset.contains(data.getId())){
			holder.btn_radio.setBackgroundResource(R.drawable.pay_selected);
		}
		if(data.isDisable()) {
			holder.btn_radio.setEnabled(false);
			holder.btn_radio.setBackgroundResource(R.drawable.pay_disable);
		}
		return convertView;
	}

	private class ViewHolder {
		TextView tv_item_name;
		RadioButton btn_radio;
		ImageView arrow;
	}

	public HashSet<String> getHashset() {
		return hashset;
	}

	public void setHashset(HashSet<String> hashset) {
		this.hashset = hashset;
	}


}
