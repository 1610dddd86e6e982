/*
 * Shows a point-change history, one row per PageDataEntity, with the title, sign and colour chosen
 * by the entry's type. The list starts empty and non-null. addData appends a further page and
 * removeAllData clears it in place, while setData replaces the reference. None of these notifies
 * observers, so callers must follow them with notifyDataSetChanged.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellalia.common.utils.TimeUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.PatientPointsDetail;

import java.util.ArrayList;
import java.util.List;

public class PatientPointDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts as an empty list so addData and removeAllData work before any setData; after
     * setData(null) both silently do nothing.
     */
    private List<PatientPointsDetail.DataEntity.PageDataEntity> mData = new ArrayList<>();

    public PatientPointDetailAdapter(Context context) {
        mContext = context;
    }

    public PatientPointDetailAdapter(Context context, List<PatientPointsDetail.DataEntity.PageDataEntity> data) {
        mContext = context;
        // The caller's list is kept by reference, so addData and removeAllData change that same
        // list object.
        mData = data;
    }

    public List<PatientPointsDetail.DataEntity.PageDataEntity> getData() {
        return mData;
    }

    public void setData(List<PatientPointsDetail.DataEntity.PageDataEntity> data) {
        mData = data;
    }

    public void addData(List<PatientPointsDetail.DataEntity.PageDataEntity> data) {
        if (mData != null)
            mData.addAll(data);
    }

    public void removeAllData() {
        if (mData != null)
            mData.clear();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_patient_point_detail, null);
            convertView.setTag(holder);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.resTv = (TextView) convertView.findViewById(R.id.res_tv);
            holder.pointTv = (TextView) convertView.findViewById(R.id.point_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PatientPointsDetail.DataEntity.PageDataEntity data = mData.get(position);
        if (data != null) {
            // Type 1 means a deduction, and any other value counts as an addition.
            holder.titleTv.setText(data.getType() == 1 ? "积分扣除" : "积分增加");
            holder.resTv.setText(data.getRemark());
            // For example, type 1 with pointsNum 20 shows "-20" in color_333333, while type 0 with
            // 20 shows "+20" in color_ff9d6a.
            holder.pointTv.setText(data.getType() == 1 ? "-" + data.getPointsNum() : "+" + data.getPointsNum());
            holder.pointTv.setTextColor(data.getType() == 1 ? mContext.getResources().getColor(R.color.color_333333) : mContext.getResources().getColor(R.color.color_ff9d6a));
            // The createdDate value is formatted by TimeUtils.s_long_2_str for the time column.
            String date = TimeUtils.s_long_2_str(data.getCreatedDate());
            holder.timeTv.setText(date);
        }

        return convertView;
    }

    class ViewHolder {
        TextView titleTv;
        TextView resTv;
        TextView pointTv;
        TextView timeTv;
    }
}
