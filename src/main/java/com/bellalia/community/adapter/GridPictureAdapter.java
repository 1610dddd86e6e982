/*
 * Shows a grid of image URLs, one per cell, through ImageLoaderHelper with no_load1 as the
 * placeholder for loading, empty and failed images. Like the picker grid, it binds a cell only
 * when the parent's child count equals the position and otherwise returns the view untouched. It
 * has no delete or click handling.
 */
package com.bellalia.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.community.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GridPictureAdapter  extends BaseAdapter<String> {
    private ViewHolder holder;
    public GridPictureAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picture_layout, null);
            holder.mImageView = getViewById(convertView,R.id.iv_pic);
            // The holder is kept in the plain tag, unlike the picker grid, which needs that slot
            // for the file path.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (parent.getChildCount() == position) {
            String netImg = dataSet.get(position);
            int resId = R.drawable.no_load1;
            ImageLoaderHelper.getInstance().displayImage(netImg, holder.mImageView, new DisplayImageOptions.Builder().showImageForEmptyUri(resId).showImageOnFail(resId).showImageOnLoading(resId).build(), true);
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView mImageView;

    }
}
