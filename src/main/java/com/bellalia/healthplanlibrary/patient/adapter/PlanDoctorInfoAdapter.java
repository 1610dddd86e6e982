/*
 * Fills doctor rows from the inherited dataSet of DoctorInfoGroup with a name, title, group name,
 * consultation count, department, specialty, a badge and a head photo. Each bind sets every
 * field's text and visibility, so recycled rows carry nothing over from an earlier doctor. The
 * head picture loads asynchronously through the shared ImageLoader, using head options from
 * DisplayUtil.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.DoctorInfoGroup;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlanDoctorInfoAdapter extends BaseAdapter<DoctorInfoGroup> {
    /**
     * Overwritten on each getView call with the holder of the row being bound.
     */
    private ViewHolder holder;

    public PlanDoctorInfoAdapter(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.patient_health_edit_doctor_item_layout, null);
            holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
            holder.item_img_main = (ImageView) convertView.findViewById(R.id.item_img_main);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tv_item_title = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.tv_item_groupName = (TextView) convertView.findViewById(R.id.tv_item_groupName);
            holder.tv_item_cureNum = (TextView) convertView.findViewById(R.id.tv_item_cureNum);
            holder.tv_item_departments = (TextView) convertView.findViewById(R.id.tv_item_departments);
            holder.tv_item_disease = (TextView) convertView.findViewById(R.id.tv_item_disease);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DoctorInfoGroup doctorInfo = dataSet.get(position);
        holder.tv_item_name.setText(doctorInfo.getDoctorName());
        holder.tv_item_title.setText(doctorInfo.getTitle());
        // Shown explicitly on each bind to reset whatever visibility a recycled row had.
        holder.tv_item_title.setVisibility(View.VISIBLE);

        holder.tv_item_groupName.setText(doctorInfo.getGroupName());
        // The text is set first, then hidden when the group name is null or empty, so the row
        // collapses instead of showing a blank line.
        if (TextUtils.isEmpty(doctorInfo.getGroupName())) {
            holder.tv_item_groupName.setVisibility(View.GONE);
        } else {
            holder.tv_item_groupName.setVisibility(View.VISIBLE);
        }

        holder.tv_item_cureNum.setText(doctorInfo.getCureNum() + "人问诊");
        holder.tv_item_cureNum.setVisibility(View.VISIBLE);

        holder.tv_item_departments.setText(doctorInfo.getDepartments());
        holder.tv_item_departments.setVisibility(View.VISIBLE);

        //医生的擅长
        if (TextUtils.isEmpty(doctorInfo.getDisease())) {
            // A null or empty specialty shows a fixed placeholder after the same prefix.
            holder.tv_item_disease.setText("擅长：" + "暂无");
        } else {
            holder.tv_item_disease.setText("擅长：" + doctorInfo.getDisease());
        }
        holder.tv_item_disease.setVisibility(View.VISIBLE);
        // Only group type 1 shows the item_img_main badge; any other value hides it, which also
        // clears it on recycled rows.
        if (doctorInfo.getGroupType() == 1) {
            holder.item_img_main.setVisibility(View.VISIBLE);
        } else {
            holder.item_img_main.setVisibility(View.GONE);
        }
        // Requested on every bind so a recycled ImageView is pointed at this doctor's picture
        // instead of the previous one.
        ImageLoader.getInstance().displayImage(doctorInfo.getHeadPicFileName(), holder.item_img, DisplayUtil.getHeadOptions());

        return convertView;
    }

    class ViewHolder {
        ImageView item_img;
        ImageView item_img_main;
        TextView tv_item_name, tv_item_title, tv_item_groupName, tv_item_cureNum, tv_item_departments, tv_item_disease;
    }
}
