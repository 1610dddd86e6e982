/*
 * Shows a list of strings rendered as HTML, with a select mark that is visible only on the first
 * row, so the first entry always appears chosen. Data and the inflater come from the inherited
 * dataSet and mInflater.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;

/**
 * 常规用法--适配器
 */
public class DrugUseSelectAdapter extends BaseAdapter<String> {

    /**
     * Shared across getView calls; it only ever holds the holder of the row currently being bound.
     */
    private ViewHolder holder;

    public DrugUseSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_usedrug, null);
            holder.info_tv = (TextView) convertView.findViewById(R.id.explain_tv);
            holder.select_img = (ImageView) convertView.findViewById(R.id.select_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String info = dataSet.get(position);

        // Html.fromHtml lets entries carry inline HTML markup instead of plain text.
        holder.info_tv.setText(Html.fromHtml(info));

        // With one entry its mark shows. With several, only position 0 shows it; for example, with
        // three entries row 0 is visible and rows 1 and 2 are gone.
        if (dataSet.size() == 1) {
            holder.select_img.setVisibility(View.VISIBLE);
        } else if (dataSet.size() > 1) {
            if (position == 0) {
                holder.select_img.setVisibility(View.VISIBLE);
            } else {
                holder.select_img.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView info_tv;
        ImageView select_img;
    }

}
