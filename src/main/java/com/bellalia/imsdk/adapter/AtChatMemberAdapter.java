/*
 * Lists group members for an @-mention picker, with each member's round avatar and name under an
 * alphabetical catalog header. The header appears only on the first row of each letter run, and
 * getPositionForSection lets a letter index jump to the first member with that letter.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.utils.ImUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AtChatMemberAdapter extends CommonAdapterV2<GroupInfo2Bean.Data.UserInfo> implements SectionIndexer {

    public AtChatMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.at_member_item, position);
        View view = holder.getConvertView();
        GroupInfo2Bean.Data.UserInfo userInfo = mData.get(position);

        // A letter of 0 means the member has no index letter, so no header is drawn.
        if (userInfo.letter == 0) {
            holder.setVisible(R.id.tv_catalog, false);
        } else if ( position > 0 && userInfo.letter == getItem(position - 1).letter) {
            holder.setVisible(R.id.tv_catalog, false);
        } else {
            holder.setVisible(R.id.tv_catalog, true);
            holder.setText(R.id.tv_catalog, String.valueOf(userInfo.letter).toUpperCase());
        }
        ImageLoader.getInstance().displayImage(userInfo.pic, (ImageView) holder.getView(R.id.img), ImUtils.getAvatarCircleImageOptions());
        holder.setText(R.id.title, userInfo.name);
        return view;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // '!' maps to the top of the list.
        if (sectionIndex == '!') {
            return 0;
        } else {
            // A linear scan returns the first matching row, or -1 when no member has that letter,
            // for example 'z' when no name is filed under z.
            for (int i = 0; i < getCount(); i++) {
                char split = getItem(i).letter;
                if (split == sectionIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
