/*
 * Lists Inviter entries with a head picture, a name and an invitation count, reading from the
 * inherited dataSet. The count appears in parentheses only when it is nonzero. The picture is
 * loaded from the entry's head picture path by the shared ImageLoader, which fills the image view
 * once the load finishes.
 */
package com.bellalia.edc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.edc.http.bean.Inviter;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 圈子邀请adapter
 */
public class InvitationAdapter extends BaseAdapter<Inviter> {
    private ViewHolder holder;

    public InvitationAdapter(Context context) {
        super(context);
    }

    /**
     * Silences the lint warning for inflating rows with a null parent.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.circle_invitation_item, null);
            holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Inviter item = dataSet.get(position);
        // Null entries are skipped, and the view is returned as it was inflated or recycled.
        if (item != null) {
            holder.tv_item_name.setText(item.getName());
            int count = item.getInviteCount();
            // INVISIBLE rather than GONE keeps the count's space in the layout; for example, a
            // count of 3 shows (3), while a count of 0 leaves a blank of that width.
            if (count == 0) {
                holder.tv_num.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_num.setText("(" + item.getInviteCount() + ")");
                holder.tv_num.setVisibility(View.VISIBLE);

            }

            ImageLoader.getInstance().displayImage(item.getHeadPicFilePath(), holder.item_img);

        }
        return convertView;
    }

    class ViewHolder {
        ImageView item_img;
        TextView tv_item_name;
        TextView tv_num;
    }

}
