/*
 * Renders the items of a document message, using a picture layout for type 1 items and a text
 * layout for all others. Picture rows hold a grid backed by a nested DocMsgPicAdapter, and the two
 * view types keep a recycled row from being reused with the other layout.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.DocMsgParam;

public class DocMsgAdapter extends CommonAdapterV2<DocMsgParam.DocMsgItem> {


    public DocMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DocMsgParam.DocMsgItem docMsgItem = getItem(position);
        ViewHolder viewHolder;
        if (docMsgItem.type == 1) {
            viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.doc_msg_item_pic, position);
            // The title always gets ": " appended, then the content if there is any: title "Notes"
            // with empty content shows "Notes: ".
            String title = docMsgItem.title + ": ";
            if (!TextUtils.isEmpty(docMsgItem.content)) {
                title = title + docMsgItem.content;
            }
            viewHolder.setText(R.id.tv_title, title);
            GridView gridView = viewHolder.getView(R.id.gridView);
            // A new grid adapter is built on every bind, so a recycled row never keeps the
            // previous item's pictures.
            DocMsgPicAdapter adapter = new DocMsgPicAdapter(mContext);
            gridView.setAdapter(adapter);
            adapter.update(docMsgItem.pic);
        } else {
            viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.doc_msg_item_text, position);
            // Text rows always join title and content with a colon and two spaces, even when the
            // content is empty.
            viewHolder.setText(R.id.text_view, docMsgItem.title + ":" + "  " + docMsgItem.content);
        }
        return viewHolder.getConvertView();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        DocMsgParam.DocMsgItem docMsgItem = getItem(position);
        // Must stay within 0..1 to match getViewTypeCount.
        return docMsgItem.type == 1 ? 1 : 0;
    }
}
