/*
 * Lists QueryPack entries as rows showing the pack name, a price or a free label, and the doctor
 * count. Rows are recycled through a ViewHolder kept in the row's tag. The constructor also stores
 * a send flag, a fragment and a source string from the caller.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.HealthCarFragment;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPack;

import java.math.BigDecimal;

public class HealthCarAdapter extends BaseAdapter<QueryPack> {

	private ViewHolder holder;
	private boolean sendFlag=false;
	private HealthCarFragment fragment;
	private String from;
	public HealthCarAdapter(Context context,HealthCarFragment fragment,boolean sendFlag,String from) {
		super(context);
		this.sendFlag=sendFlag;
		this.fragment=fragment;
		this.from=from;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_care_item_layout, null);

			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_desc = (TextView) convertView.findViewById(R.id.tv_item_desc);
			holder.tv_item_price = (TextView) convertView.findViewById(R.id.tv_item_price);
			holder.tv_send = (TextView) convertView.findViewById(R.id.tv_send);
			holder.line_layout = convertView.findViewById(R.id.line_layout);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		QueryPack pack = dataSet.get(position);
		holder.tv_item_name.setText(pack.getName());
		// The price is shown in yuan, so 2500 shows as ￥25 and 50 as ￥0.5. A price of exactly
		// 0 shows the free label in a different color instead of a price.
		if (pack.getPrice()==0) {
			holder.tv_item_desc.setText("免费随访");
			holder.tv_item_desc.setTextColor(mContext.getResources().getColor(R.color.add_account_press));
		}else{
			// valueOf with scale 2 treats the stored integer as hundredths. stripTrailingZeros
			// followed by toPlainString drops the zeros without switching to exponent form, so
			// 2500 prints as 25 rather than 2.5E+1.
			holder.tv_item_desc.setText("价格￥"+BigDecimal.valueOf(pack.getPrice(), 2).stripTrailingZeros().toPlainString());
			holder.tv_item_desc.setTextColor(mContext.getResources().getColor(R.color.p_orange));
		}
		// The doctor count is wrapped in fixed text, so a count of 3 shows as 医生3位.
		holder.tv_item_price.setText("医生"+pack.getDoctorCount()+"位");
		// Only the first row shows the divider, and both branches set visibility because rows are
		// recycled.
		if (position==0) {
			holder.line_layout.setVisibility(View.VISIBLE);
		}else{
			holder.line_layout.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_item_name;
		TextView tv_item_desc;
		TextView tv_item_price;
		TextView tv_send;
		TextView tv_delete;
		View line_layout;
	}

}
