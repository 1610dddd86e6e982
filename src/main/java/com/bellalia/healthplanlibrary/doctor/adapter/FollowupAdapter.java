/*
 * Shows QueryPack entries by name in a plain list, with a divider view shown only on the first
 * row. The fragment, send flag and origin string passed to the constructor are stored in fields
 * but not read by getView.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.FollowupFragment;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPack;

public class FollowupAdapter extends BaseAdapter<QueryPack> {

    public FollowupAdapter(Context context, FollowupFragment fragment,
            boolean flag, String from) {
        super(context);
        this.sendFlag = flag;
        this.fragment = fragment;
        this.from = from;
    }

    private FollowupFragment fragment;
    private ViewHolder holder;
    private boolean sendFlag;
    private String from;
    
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when none is recycled; otherwise the holder is taken back
        // from the view's tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.health_follow_item_layout,null);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tv_item_desc = (TextView) convertView.findViewById(R.id.tv_item_desc);
            holder.tv_send = (TextView) convertView.findViewById(R.id.tv_send);
            holder.line_layout = convertView.findViewById(R.id.line_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QueryPack module = this.dataSet.get(position);
        // The description is hidden on every row, so only the name shows.
        holder.tv_item_desc.setVisibility(View.GONE);
        holder.tv_item_name.setText(module.getName());
        // The divider is set on every bind in both directions, so a recycled first-row view does
        // not carry its divider into later rows.
        if(position == 0){
            holder.line_layout.setVisibility(View.VISIBLE);
        }else{
            holder.line_layout.setVisibility(View.GONE);
        }
        
        return convertView;
    }

    
    class ViewHolder {
        TextView tv_item_name, tv_item_desc, tv_send;
        View line_layout;
    }

}
