/*
 * Lists a group's managers from the shared BaseAdapter's dataSet, one row each with a circular
 * avatar and a name. It reuses the radio-row layout of the member pickers but hides the check box,
 * so rows show no selection.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.adapter.BaseAdapter;
import com.bellalia.common.media.net.glide.GlideUtils;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;

/**
 * The group's managers: avatar and name per row.
 */
public class ManagerAdapter extends BaseAdapter<UserInfo> {

    static class ViewHolder {
        ImageView iv_avatar;
        TextView tv_name;
    }

    public ManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public UserInfo getItem(int position) {
        // Narrows the base class's item to UserInfo, which getView relies on.
        return (UserInfo) super.getItem(position);
    }

    /**
     * Drops one row (the caller refreshes).
     */
    public void remove(int position) {
        // Out-of-range positions and a null dataSet are ignored without error.
        if (dataSet != null && position >= 0 && position < dataSet.size()) {
            dataSet.remove(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_manager_member_radio, parent, false);
            holder = new ViewHolder();
            holder.iv_avatar = getViewById(convertView, R.id.iv_avatar);
            holder.tv_name = getViewById(convertView, R.id.tv_name);
            // The shared layout's check box is hidden once at inflate time, and recycled rows keep
            // it hidden.
            CheckBox radio = getViewById(convertView, R.id.iv_radio);
            radio.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserInfo info = getItem(position);
        // Falls back to the default circle head when the picture is missing.
        GlideUtils.loadCircle(mContext, info.pic, holder.iv_avatar, R.drawable.ic_default_circle_head);
        holder.tv_name.setText(info.name);
        return convertView;
    }
}
