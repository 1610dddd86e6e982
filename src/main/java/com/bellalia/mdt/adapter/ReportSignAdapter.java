/*
 * Shows a list of image URLs, each loaded by Glide into the row's picture view. The adapter is
 * built without data, which reaches it through the base class.
 */
package com.bellalia.mdt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.mdt.R;

public class ReportSignAdapter extends CommonAdapterV2<String> {

    public ReportSignAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_report_sign, position);
        String url = getItem(position);
        // A new load into a recycled ImageView replaces Glide's earlier request for that view.
        Glide.with(mContext).load(url).into((ImageView) holder.getView(R.id.iv_pic));

        return holder.getConvertView();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
