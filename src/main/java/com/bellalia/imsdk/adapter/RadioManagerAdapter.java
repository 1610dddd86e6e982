/*
 * Shows group members as list rows with a round avatar (falling back to a default circle head
 * drawable), a name and a checkbox that reflects each member's selected flag. A checkbox tap is
 * passed to the host's memberListClick only when an activity was given through the two-argument
 * constructor and it is a ManagerChangeActivity. The adapter itself never writes selected.
 * updateListView swaps in a whole new list and redraws.
 */
package com.bellalia.imsdk.adapter;

import android.app.Activity;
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
import com.bellalia.imsdk.activities.ManagerChangeActivity;
import com.bellalia.imsdk.entity.GroupInfo2Bean;

import java.util.ArrayList;
import java.util.List;

public class RadioManagerAdapter extends BaseAdapter<GroupInfo2Bean.Data.UserInfo> {

    private ViewHolder holder;
    /**
     * Stays null with the one-argument constructor, and then checkbox taps reach no handler.
     */
    private Activity mActivity;
    public class ViewHolder {
        TextView tv_name;
        ImageView iv_avatar;
        CheckBox iv_radio;

    }

    public RadioManagerAdapter(Context context) {
        super(context);
    }

    public RadioManagerAdapter(Context context, Activity activity) {
        this(context);
        this.mActivity=activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_manager_member_radio, null);
            holder.iv_avatar = getViewById(convertView, R.id.iv_avatar);
            holder.tv_name = getViewById(convertView, R.id.tv_name);
            holder.iv_radio = getViewById(convertView, R.id.iv_radio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GroupInfo2Bean.Data.UserInfo mBean = dataSet.get(position);
        GlideUtils.loadCircle(mContext, mBean.pic, holder.iv_avatar,R.drawable.ic_default_circle_head );
        holder.tv_name.setText(mBean.name);
        // A new listener is attached on every bind, so a recycled row always reports the member
        // now at its position, not the one it showed before.
        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity instanceof ManagerChangeActivity) {
                    ((ManagerChangeActivity) mActivity).memberListClick(mBean);
                }
            }
        });
        // A tap toggles the checkbox by itself; this line brings it back in line with selected
        // each time the row is bound.
        holder.iv_radio.setChecked(mBean.selected);
        return convertView;
    }

    @Override
    public GroupInfo2Bean.Data.UserInfo getItem(int position) {
        return (GroupInfo2Bean.Data.UserInfo) super.getItem(position);
    }

    /**
     * 刷新列表
     */
    public void updateListView(List<GroupInfo2Bean.Data.UserInfo> list) {
        // Null becomes an empty list, so the adapter never holds a null data set; any other list
        // is kept by reference.
        if(list==null){
            dataSet=new ArrayList<>();
        }else{
            dataSet=list;
        }
        notifyDataSetChanged();
    }

}
