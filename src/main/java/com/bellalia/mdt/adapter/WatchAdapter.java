/*
 * Fills one watch_order_list_item row per OrderItem through CommonAdapterV2's recycled ViewHolder.
 * Most fields get a fixed label in front. A tap anywhere on the row opens the chat of that order's
 * group.
 */
package com.bellalia.mdt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.OrderItem;
import com.bellalia.mdt.util.ChatActivityUtilsV2;
import com.bellalia.mdt.util.OrderUtils;

import java.util.Date;
import java.util.List;

/**
 * Orders the doctor may watch. A tap opens the order's chat.
 */
public class WatchAdapter extends CommonAdapterV2<OrderItem> {

    public WatchAdapter(Context context, List<OrderItem> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.watch_order_list_item, position);
        final OrderItem item = getItem(position);
        holder.setText(R.id.tv_name, item.patientName);
        // Joins the sex text from OrderUtils and the age with a year suffix, separated by a space.
        holder.setText(R.id.tv_name_info, OrderUtils.getSexStr(item.patientSex) + " " + item.patientAge + "岁");
        holder.setText(R.id.tv_first_diagnose, "初步诊断：" + item.firstDiag);
        holder.setText(R.id.tv_mdt_group, "MDT小组：" + item.mdtGroupName);
        holder.setText(R.id.tv_doc_manager, item.userName);
        holder.setText(R.id.tv_doc_hospital, "(" + item.hospital + ")");
        // An endTime of 0 shows a blank field rather than the formatted date of epoch millisecond
        // 0.
        holder.setText(R.id.tv_end_time, item.endTime == 0 ? "" : TimeUtils.b_format.format(new Date(item.endTime)));
        // The listener is set again on every bind, so a recycled row opens the chat of the item it
        // now shows, not of the one it showed before.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a row with no group id does nothing.
                if (!TextUtils.isEmpty(item.groupId)) {
                    ChatActivityUtilsV2.openUI(mContext, item.groupId, null);
                }
            }
        });
        return holder.getConvertView();
    }
}
