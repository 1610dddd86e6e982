/*
 * Shows group chat sessions in a list, one row per ChatGroupPo with the group picture, name, last
 * message text and a formatted update time. The caller's list is held as given, so rows reflect
 * its contents at the moment each view is requested.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ChatGroupAdapter extends BaseAdapter {

    private Context mContext;

    private List<ChatGroupPo> mGroupList;

    public ChatGroupAdapter(Context context, List<ChatGroupPo> list) {
        mContext = context;
        mGroupList = list;
    }

    @Override
    public int getCount() {
        return mGroupList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get reuses convertView when there is one, so every field below is reassigned
        // on each bind.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.chat_group_item, position);
        ImageView imageView = viewHolder.getView(R.id.session_message_avatar_image);
        TextView unReadMessageView = viewHolder.getView(R.id.session_message_unread_count);
        TextView nameView = viewHolder.getView(R.id.session_message_nick_name);
        TextView msgView = viewHolder.getView(R.id.session_message_content);
        TextView msgTimeView = viewHolder.getView(R.id.session_message_time);
        ChatGroupPo po = mGroupList.get(position);
        ImageLoader.getInstance().displayImage(po.gpic, imageView);
        // The unread badge is hidden on every row and takes no value from the session.
        unReadMessageView.setVisibility(View.INVISIBLE);
        nameView.setText(po.name);
        msgView.setText(po.lastMsgContent);
        // updateStamp is turned into display text by TimeUtils.getTimeStateForCircle.
        msgTimeView.setText(TimeUtils.getTimeStateForCircle(po.updateStamp));
        return viewHolder.getConvertView();
    }
}
