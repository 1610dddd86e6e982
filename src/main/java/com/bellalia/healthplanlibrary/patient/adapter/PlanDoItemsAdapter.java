/*
 * Binds pending to-do entries (PatientUnfinishedData) from the inherited dataSet into rows with an
 * icon, a name, a time or hint line, and an action label. The content depends on the item's
 * numeric type. Types 10 and 20 use fixed names; 30, 40 and 50 take the name from the lifescale,
 * survey or check sub-object; 1000 shows the item's own title and tips. Views are cached in a
 * ViewHolder stored as the row tag.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.TimeUtils;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.PatientUnfinishedData;

/**
 * 计划单
 * 待处理事项的适配器
 * **/
public class PlanDoItemsAdapter extends BaseAdapter<PatientUnfinishedData>{
	
	/**
	 * Overwritten on each getView call with the holder of the row being bound.
	 */
	private ViewHolder holder;
	public PlanDoItemsAdapter(Context context) {
		super(context);
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null root, so the layout's root parameters are not resolved against
			// a parent; this is why InflateParams is suppressed.
			convertView = mInflater.inflate(R.layout.health_plan_do_items_item,
					null);
			holder.item_name = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.Item_img = (ImageView) convertView
					.findViewById(R.id.Item_img);
			holder.Item_time = (TextView) convertView
					.findViewById(R.id.Item_time);
			holder.click_now = (TextView) convertView
					.findViewById(R.id.click_now);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PatientUnfinishedData item = dataSet.get(position);
		// Types 10 to 50 format getFullSendTime with TimeUtils.getTimeStampNoClock after a fixed
		// label, and type 50 gets a different action label from the rest. A type matching no case
		// sets nothing, so a recycled row keeps the icon and text it last showed.
		switch (item.getType()) {
			case 10:
				holder.Item_img.setImageResource(R.drawable.health_plan_do_items_illness_following);
				holder.item_name.setText("病情跟踪");
				holder.Item_time.setText("生成时间：" + TimeUtils.getTimeStampNoClock(item.getFullSendTime()));
				holder.click_now.setText("马上填写");
				break;
			case 20:
				holder.Item_img.setImageResource(R.drawable.health_plan_do_items_pills);
				holder.item_name.setText("用药关怀");
				holder.Item_time.setText("生成时间：" + TimeUtils.getTimeStampNoClock(item.getFullSendTime()));
				holder.click_now.setText("马上填写");
				break;
			case 30:
				holder.Item_img.setImageResource(R.drawable.health_plan_do_items_liangbiao);
				// Type 30 reads getLifeScaleItem(), which must be non-null for items of this type.
				holder.item_name.setText(item.getLifeScaleItem().getLifeScaleName());
				holder.Item_time.setText("生成时间：" + TimeUtils.getTimeStampNoClock(item.getFullSendTime()));
				holder.click_now.setText("马上填写");
				break;
			case 40:
				holder.Item_img.setImageResource(R.drawable.health_plan_do_items_investigation);
				// Type 40 reads getSurveyItem(), which must be non-null for items of this type.
				holder.item_name.setText(item.getSurveyItem().getSurveyName());
				holder.Item_time.setText("生成时间：" + TimeUtils.getTimeStampNoClock(item.getFullSendTime()));
				holder.click_now.setText("马上填写");
				break;
			case 50:
				holder.Item_img.setImageResource(R.drawable.health_plan_do_items_check);
				// Type 50 reads getCheckItem(), which must be non-null for items of this type.
				holder.item_name.setText(item.getCheckItem().getCheckName());
				holder.Item_time.setText("生成时间：" + TimeUtils.getTimeStampNoClock(item.getFullSendTime()));
				holder.click_now.setText("马上上传");
				break;
			case 1000:
				holder.Item_img.setImageResource(R.drawable.booking_big);
				holder.item_name.setText(item.getTitle());
				// For type 1000 the tips text takes the place of the timestamp line.
				holder.Item_time.setText(item.getTips());
				holder.click_now.setText("马上预约");
				break;
		}
		return convertView;
	}
	
	class ViewHolder {
		ImageView Item_img;
		TextView item_name;
		TextView Item_time;
		TextView click_now;
	}
	
}
