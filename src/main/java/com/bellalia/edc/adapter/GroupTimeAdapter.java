/*
 * Lists DoctorGroup entries as single text rows whose look depends on fromTag. With the chat
 * screen tag, each row shows only the group name and stays enabled. Otherwise it shows the name
 * with its duty start and end times, and is greyed and disabled when the group is disabled.
 * setFromTag should be called before the list is drawn, since rows read fromTag when they are
 * bound.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.DoctorGroup;
import com.bellalia.mdt.R;

/**
 * 选择诊所时间
 */

public class GroupTimeAdapter extends BaseAdapter<DoctorGroup> {

    private ViewHolder holder;
    /**
     * Null by default, which selects the time-range display.
     */
    private String fromTag;
    public GroupTimeAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_textview_center, null);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DoctorGroup dg = dataSet.get(position);
        // Exact string match against one screen name; any other value, including null, goes to the
        // else branch.
        if ("Doctor2PatientChatActivity".equals(fromTag)) {
            holder.time_tv.setText(dg.getName());
            holder.time_tv.setBackgroundResource(R.drawable.patient_item_bg);
            holder.time_tv.setEnabled(true);
        } else {
            holder.time_tv
                    .setText(dg.getName() + "      " + dg.getDutyStartTime() + "~" + dg.getDutyEndTime());
            if (dg.isDisable()) {
                holder.time_tv.setBackgroundColor(Color.parseColor("#d6d6d6"));
                holder.time_tv.setEnabled(false);
            } else {
                // Both the background and the enabled state are reset here because a recycled view
                // may still carry the grey, disabled look of an earlier row.
                holder.time_tv.setBackgroundResource(R.drawable.patient_item_bg);
                holder.time_tv.setEnabled(true);
            }
        }

        return convertView;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    class ViewHolder {
        TextView time_tv;
    }

}
