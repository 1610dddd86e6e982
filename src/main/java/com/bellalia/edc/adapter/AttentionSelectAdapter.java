/*
 * Renders disease types as list rows. A leaf type shows a radio image and hides its arrow; any
 * other type shows the arrow instead. The radio background is decided in three steps: unselected
 * by default, selected if the type's id is in the set given to setHashset, and disabled,
 * overriding both, when the type is disabled.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.mdt.R;

import java.util.HashSet;

public class AttentionSelectAdapter extends BaseAdapter<DiseaseType> {
	private ViewHolder holder;
	private Context mContext;
	/**
	 * Ids of the selected types, held by reference; while it is null no row is drawn as selected.
	 */
	private HashSet<String> hashset;

	public AttentionSelectAdapter(Context mContext) {
		super(mContext);
		this.mContext = mContext;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mygood_select_item_v2, null);
			holder = new ViewHolder();
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.btn_radio = (ImageView) convertView.findViewById(R.id.btn_radio);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DiseaseType type = dataSet.get(position);
		holder.tv_item_name.setText(type.getName());
		// Enabled state and background are reset on every call because a recycled row keeps
		// whatever the previous item set.
		holder.btn_radio.setEnabled(true);
		holder.btn_radio.setBackgroundResource(R.drawable.pay_unselect);
		if (type != null && type.isLeaf()) {
			holder.arrow.setVisibility(View.GONE);
			holder.btn_radio.setVisibility(View.VISIBLE);
		} else {
			holder.arrow.setVisibility(View.VISIBLE);
			holder.btn_radio.setVisibility(View.GONE);
		}
		if (hashset != null && hashset.contains(type.getId())) {
			holder.btn_radio.setBackgroundResource(R.drawable.pay_selected);
		}
		// This runs last, so a disabled type shows the disabled background even when its id is in
		// the selected set.
		if (type.isDisable()) {
			holder.btn_radio.setEnabled(false);
			holder.btn_radio.setBackgroundResource(R.drawable.pay_disable);
		}
		return convertView;
	}
	public HashSet<String> getHashset() {
		return hashset;
	}

	public void setHashset(HashSet<String> hashset) {
		this.hashset = hashset;
	}

	public class ViewHolder {
		TextView tv_item_name;
		ImageView btn_radio;
		ImageView arrow;
	}
}
