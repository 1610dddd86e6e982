/*
 * Shows check-suggestion items as "name (alias)" in a single text view, using the community
 * BaseAdapter's dataSet and getViewById. resetData replaces the data set, ensures it is never null
 * afterwards, and refreshes the list.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;

import java.util.ArrayList;
import java.util.List;

public class HealthPlanCheckSuggestItemAdapter
		extends com.bellalia.community.adapter.BaseAdapter<CheckSuggestItemResponse.DataBean> {
	private ViewHolder holder;
	private Context context;
	public HealthPlanCheckSuggestItemAdapter(Context mContext) {
		super(mContext);
		this.context = mContext;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflates through the context stored in the constructor, with no parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.check_suggest_item, null);
			holder.name_txt = (TextView) getViewById(convertView, R.id.name_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CheckSuggestItemResponse.DataBean data = dataSet.get(position);
		// A null entry is skipped, so the row keeps whatever text its recycled view held before.
		if (data != null) {
			String alias = "";
			String name = "";
			// Empty or null parts become "", so a name "Blood test" with no alias shows as "Blood
			// test ()".
			if(!TextUtils.isEmpty(data.getAlias())){
				alias = data.getAlias();
			}
			
			if(!TextUtils.isEmpty(data.getName())){
				name = data.getName();
			}

			holder.name_txt.setText(name+" ("+alias+")");
		}

		return convertView;
	}
	@Override
	public void resetData(List<CheckSuggestItemResponse.DataBean> newData) {
		// A non-empty list is kept by reference. A null or empty one is replaced by a new empty
		// list, so getView never sees a null dataSet.
		if (newData != null && !newData.isEmpty()) {
			dataSet = newData;
		} else {
			dataSet = new ArrayList<CheckSuggestItemResponse.DataBean>();
		}
		notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView name_txt;

	}
}
