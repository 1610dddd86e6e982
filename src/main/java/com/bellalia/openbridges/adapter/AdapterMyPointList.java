/*
 * Shows point income rows and reuses recycled row views through a holder kept as the row's tag.
 * Each entry's time is formatted as a date and minute, and its points get a plus sign.
 */
package com.bellalia.openbridges.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.openbridges.entity.MyPoint;
import com.bellalia.openbridges.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of point income: name, time and the points.
 */
public class AdapterMyPointList extends BaseAdapter<MyPoint> {

    static class ViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_point;
    }

    public AdapterMyPointList(Context context, List<MyPoint> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.open_item_my_point, parent, false);
            holder = new ViewHolder();
            holder.tv_name = getViewById(convertView, R.id.tv_name);
            holder.tv_time = getViewById(convertView, R.id.tv_time);
            holder.tv_point = getViewById(convertView, R.id.tv_point);
            // The holder in the tag lets recycled rows skip the view lookups in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyPoint point = dataSet.get(position);
        holder.tv_name.setText(point.name);
        // point.time is taken as epoch milliseconds and a new formatter is made for each row.
        // Locale.CHINA sets only the formatting locale; the time zone stays the device default, so
        // 0 shows as 1970-01-01 08:00 only on a UTC+8 device.
        holder.tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(point.time)));
        // 20 points show as "+20".
        holder.tv_point.setText("+" + point.point);
        return convertView;
    }
}
