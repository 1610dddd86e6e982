/*
 * Fills one grid cell per document picture, loading each URL into the cell's image view with
 * Universal Image Loader.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.DocMsgParam;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DocMsgPicAdapter extends CommonAdapterV2<DocMsgParam.DocPicItem> {

    public DocMsgPicAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // displayImage runs on every bind, so a recycled cell always receives its new picture.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.doc_msg_grid_pic_item, position);
        DocMsgParam.DocPicItem docMsgItem = getItem(position);
        ImageView imageView = viewHolder.getView(R.id.iv_pic);
        if (!TextUtils.isEmpty(docMsgItem.url)) {
            ImageLoader.getInstance().displayImage(docMsgItem.url, imageView);
        } else {
            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.defaultpic, imageView);
        }
        return viewHolder.getConvertView();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
