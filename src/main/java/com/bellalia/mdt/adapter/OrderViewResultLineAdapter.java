/*
 * Lists check result lines. Each shows the item name followed by a full-width colon, its value,
 * and the text built by showinfo() in the unit column.
 */
package com.bellalia.mdt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.CheckItem;

import java.util.List;

public class OrderViewResultLineAdapter extends CommonAdapterV2<CheckItem> {
    public OrderViewResultLineAdapter(Context context, List<CheckItem> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.check_result_item_line, position);
        CheckItem data = mData.get(position);
        holder.setText(R.id.tv_name,data.name+"：");
        holder.setText(R.id.tv_value,data.value);
        // The unit slot shows whatever showinfo() builds rather than a raw field.
        holder.setText(R.id.tv_unit,data.showinfo());
        return holder.getConvertView();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
}
