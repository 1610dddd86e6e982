/*
 * Renders HealthCareModel packages as rows showing the name, description, price, doctor count and
 * a send button. A tap on send is forwarded to the owning HealthCareActivity's buyPackService. The
 * model is stored as the button's tag on each bind, so the listener reads the package of the row
 * as it is currently bound, even after recycling.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.activity.HealthCareActivity;
import com.bellalia.healthplanlibrary.patient.http.bean.HealthCareResponse.HealthCareModel;
import com.bellalia.healthplanlibrary.patient.utils.CustomOnClickListener;

import java.math.BigDecimal;

public class FollowupAdapter extends BaseAdapter<HealthCareModel> {

	/**
	 * Receives the purchase callback from each row's send button.
	 */
	private HealthCareActivity mActivity;
	class ViewHolder {
		View line_layout;
		TextView tv_item_name;
		TextView tv_item_price;
		TextView tv_item_desc;
		TextView tv_item_remark;
		TextView tv_send;
		TextView tv_delete;
	}

	private ViewHolder holder;
	
	public FollowupAdapter(Context context, HealthCareActivity activity) {
		super(context);
		mActivity = activity;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_follow_item_layout,
					null);
			holder.tv_item_name = (TextView) convertView
					.findViewById(R.id.tv_item_name);
			holder.tv_item_price = (TextView) convertView
					.findViewById(R.id.tv_item_price);
			holder.tv_item_desc = (TextView) convertView
					.findViewById(R.id.tv_item_desc);
			holder.tv_item_remark = (TextView) convertView
					.findViewById(R.id.tv_item_remark);
			holder.tv_send = (TextView) convertView.findViewById(R.id.tv_send);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HealthCareModel healthModel = dataSet.get(position);
		holder.tv_item_name.setText(healthModel.getName());

		// Set on every bind so a recycled row always shows the button.
		holder.tv_send.setVisibility(View.VISIBLE);
		holder.tv_item_remark.setText(healthModel.getDescription());

		// Any price above zero is shown in yuan, e.g. 1999 as 19.99. Zero or negative prices are
		// shown in green as free follow-up.
		if (healthModel.getPrice() > 0) {
			// valueOf(price, 2) treats the price as an unscaled value with two decimals, and
			// stripTrailingZeros drops zero cents, e.g. 1500 becomes "15" and 1990 becomes "19.9".
			holder.tv_item_price.setText("价格￥" + BigDecimal.valueOf(healthModel.getPrice(), 2).stripTrailingZeros().toPlainString());
			holder.tv_item_price.setTextColor(mContext.getResources().getColor(
					R.color.gray_aaaaaa));
		} else {
			holder.tv_item_price.setText("免费随访");
			holder.tv_item_price.setTextColor(mContext.getResources().getColor(
					R.color.green_39cf78));
		}

		// The doctor count is concatenated between the two text fragments, e.g. 3 gives "医生3位".
		holder.tv_item_desc.setText("医生" + healthModel.getDoctorCount() + "位");

		// Refreshed on each bind so the shared listener logic sees the current row's model rather
		// than the one the view was created for.
		holder.tv_send.setTag(healthModel);
		holder.tv_send.setOnClickListener(new CustomOnClickListener() {
			@Override
			public void onClick2(View v) {
				// The model is read from the clicked view's tag instead of being captured, so it
				// matches whatever the button was last bound to.
				HealthCareModel mHealthModel = (HealthCareModel) v.getTag();
				mActivity.buyPackService(mHealthModel);
			}
		});
		return convertView;
	}

}
