/*
 * Renders members for multi-select, each row with a circular avatar, the name with the search
 * keyword colored, and a check box that mirrors the member's selected field. updateListView swaps
 * the dataSet and redraws. setKeyWord only stores the keyword, which takes effect at the next
 * getView.
 */
package com.bellalia.imsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Members with a check box showing each one's selected flag (a row tap is handled by the list's
 * item click). A keyword set with setKeyWord is highlighted in the names.
 */
public class MultiManagerAdapter extends BaseAdapter<UserInfo> {
    private Activity mActivity;
    private String mKeyWord;

    static class ViewHolder {
        ImageView iv_avatar;
        TextView tv_name;
        CheckBox iv_radio;
    }

    public MultiManagerAdapter(Context context, Activity activity) {
        super(context);
        this.mActivity = activity;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    /**
     * Shows the list (kept by reference); null shows nothing.
     */
    public void updateListView(ArrayList<UserInfo> list) {
        // A null list becomes a fresh empty list, so the count and getView never meet null.
        dataSet = list == null ? new ArrayList<UserInfo>() : list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_manager_member_radio, parent, false);
            holder = new ViewHolder();
            holder.iv_avatar = getViewById(convertView, R.id.iv_avatar);
            holder.tv_name = getViewById(convertView, R.id.tv_name);
            holder.iv_radio = getViewById(convertView, R.id.iv_radio);
            // The row click toggles the member, so the box only shows the state.
            holder.iv_radio.setClickable(false);
            holder.iv_radio.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads dataSet directly, so the position indexes the list last passed to updateListView.
        UserInfo info = dataSet.get(position);
        GlideUtils.loadCircle(mContext, info.pic, holder.iv_avatar, R.drawable.ic_default_circle_head);
        holder.tv_name.setText(highlight(info.name));
        // Set on every bind, because a recycled row would otherwise keep the previous member's
        // check state.
        holder.iv_radio.setChecked(info.selected);
        return convertView;
    }

    /**
     * Colors only the first, case-sensitive match. Example: name "Alice" with keyword "li" gives
     * idx 1, so characters 1 to 3 are colored, while keyword "LI" matches nothing and the plain
     * name returns. A null name becomes empty text.
     */
    private CharSequence highlight(String name) {
        if (name == null) return "";
        if (TextUtils.isEmpty(mKeyWord)) return name;
        int idx = name.indexOf(mKeyWord);
        if (idx < 0) return name;
        SpannableString span = new SpannableString(name);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#3cbaff")), idx, idx + mKeyWord.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
