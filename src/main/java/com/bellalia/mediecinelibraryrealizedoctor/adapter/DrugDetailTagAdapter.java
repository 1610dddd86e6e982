/*
 * Shows one tag text per row from a list of strings given to setList; until a list is set, no rows
 * appear.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealizedoctor.R;

import java.util.List;

public class DrugDetailTagAdapter extends BaseAdapter {
    private Context context;

    public DrugDetailTagAdapter(Context context) {
        this.context = context;
    }

    private List<String> dataSet;
    private ViewHolder holder;

    /**
     * Keeps the caller's list object itself and redraws.
     */
    public void setList(List<String> list) {
        this.dataSet = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not reached before setList.
        int size = dataSet == null ? 0 : dataSet.size();
        return size;
    }

    @Override
    public String getItem(int position) {
        return position + "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup par) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_drug_detail_tag, null);
            holder.tag_btn = (TextView) convertView.findViewById(R.id.tag_btn);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The text comes straight from dataSet by position, and the holder field ends up holding
        // the last row bound.
        holder.tag_btn.setText(dataSet.get(position));

        return convertView;
    }

    class ViewHolder {
        TextView tag_btn;
    }

}
