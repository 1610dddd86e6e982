/*
 * Displays check suggestion items as one line of text each: the name, an optional sex label, and
 * the alias in parentheses. The row view is inflated once and recycled through a ViewHolder tag.
 * resetData replaces the list, using a new empty list for null or empty input, and refreshes the
 * rows.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.community.adapter.BaseAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.mdt.R;

import java.util.ArrayList;
import java.util.List;

public class CheckSuggestItemAdapter extends BaseAdapter<CheckSuggestItemResponse.DataBean> {
    private ViewHolder holder;
    private Context context;

    public class ViewHolder {
        TextView name_txt;
    }

    public CheckSuggestItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.check_suggest_item, null);
            holder.name_txt = (TextView) getViewById(convertView, R.id.name_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheckSuggestItemResponse.DataBean bean = dataSet.get(position);

        // For a null bean the text is not set, so a recycled row keeps the text of the item it
        // showed before.
        if(bean != null) {
            String alias = "";
            String name = "";
            if(!TextUtils.isEmpty(bean.getAlias())) {
                alias = bean.getAlias();
            }
            if(!TextUtils.isEmpty(bean.getName())) {
                name = bean.getName();
            }
            String temp = "";
            // 1 = male, 2 = female, anything else fits both
            switch(bean.getFitSex()) {
                case 1:{
                    temp = "(" + context.getResources().getString(R.string.male) + ") ";
                }break;
                case 2:{
                    temp = "(" + context.getResources().getString(R.string.female) + ") ";
                }break;
                default:{
                    temp = "";
                }break;
            }
            // Missing name or alias becomes an empty string; for example, name "X", alias "Y" and
            // a fitSex of 0 give "X  (Y)", with two spaces because the sex label is empty.
            holder.name_txt.setText(name + " " + temp + "(" + alias + ")");
        }

        return convertView;
    }

    @Override
    public void resetData(List<CheckSuggestItemResponse.DataBean> data) {
        if (data == null || data.isEmpty()) {
            // A fresh list is used for null or empty input, so later reads of dataSet never meet
            // null; non-empty input is kept as the same list object the caller passed.
            dataSet = new ArrayList<CheckSuggestItemResponse.DataBean>();
        } else {
            dataSet = data;
        }
        notifyDataSetChanged();
    }
}
