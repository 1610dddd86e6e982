/*
 * Lists doctor entries (CircleFriend) from the base adapter's dataSet, one recycled row each. Each
 * row shows the name, a receive-remind badge, an appointment badge and an avatar loaded through
 * Universal Image Loader. A divider appears only above the first row, and the share-percentage
 * text is set but then hidden.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoctorManagerActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.CircleFriend;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlanDoctorAdapter extends BaseAdapter<CircleFriend>{
	
	private ViewHolder holder;
	private PlanDoctorManagerActivity activity;
	public PlanDoctorAdapter(Context context,PlanDoctorManagerActivity activity) {
		super(context);
		this.activity=activity;
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its views are cached in a ViewHolder tag; a recycled row takes
		// them back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_doctor_item_layout, null);
			holder.tv_item_name=(TextView)convertView.findViewById(R.id.tv_item_name);
			holder.tv_fencheng=(TextView)convertView.findViewById(R.id.tv_fencheng);
			holder.tv_receiveRemind=(TextView)convertView.findViewById(R.id.tv_receiveRemind);
			holder.tv_item_img=(ImageView)convertView.findViewById(R.id.tv_item_img);
			holder.view_line=convertView.findViewById(R.id.view_line);
			holder.tv_appointment=(TextView)convertView.findViewById(R.id.tv_appointment);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		CircleFriend circleFriend=dataSet.get(position);
		holder.tv_item_name.setText(circleFriend.getName());
		// The text is built as 分成 + number + %, so a value of 30 reads "分成30%".
		holder.tv_fencheng.setText("分成"+String.valueOf(circleFriend.getFengcheng())+"%");

        //分成隐藏
        holder.tv_fencheng.setVisibility(View.GONE);

		// The badge shows only when the flag is exactly the string "1"; null or any other value
		// hides it.
		if("1".equals(circleFriend.getIsReceiveRemind())){
			holder.tv_receiveRemind.setVisibility(View.VISIBLE);
		}else {
			holder.tv_receiveRemind.setVisibility(View.GONE);
		}

        if("1".equals(circleFriend.getAppointment())){
            holder.tv_appointment.setVisibility(View.VISIBLE);
        }else {
            holder.tv_appointment.setVisibility(View.GONE);
        }

		// Only position 0 shows view_line. Every bind sets the visibility explicitly, so a
		// recycled first row does not leave the line visible elsewhere.
		if (position==0) {
			holder.view_line.setVisibility(View.VISIBLE);
		}else {
			holder.view_line.setVisibility(View.GONE);
		}
        // The avatar request is issued on every bind using the shared head-image options.
        ImageLoader.getInstance().displayImage(circleFriend.getHeadPicFileName(), holder.tv_item_img, CommonUitls.getHeadOptions());
		return convertView;
	}
	
	class ViewHolder {
		TextView tv_item_name,tv_fencheng,tv_receiveRemind,tv_appointment;
		ImageView tv_item_img;
		View view_line;
	}
}
