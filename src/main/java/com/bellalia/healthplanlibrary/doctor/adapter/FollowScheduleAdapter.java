/*
 * Lists follow-up plan templates by care name and, unless hidden, shows a "see" view on each row
 * that opens the FollowScheduleDetail screen for that template. setHideSee switches that view for
 * all rows and redraws the list.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.FollowScheduleDetail;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindGroupFollowPlanListDataCareTemplates;

public class FollowScheduleAdapter extends BaseAdapter<FindGroupFollowPlanListDataCareTemplates> {

    public FollowScheduleAdapter(Context context) {
        super(context);
    }

    /**
     * Holder of the row being bound, reassigned on every getView call from a new or recycled view.
     */
    private ViewHolder holder;
    private boolean hideSee;

    public void setHideSee(boolean hide) {
        hideSee = hide;
        // Triggers a rebind of the visible rows so the new visibility applies at once.
        notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // A row view is inflated only when none is recycled; otherwise its holder is read back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.follow_schedule_list_item, null);
            holder.follow_schedule_name = (TextView) convertView.findViewById(R.id.follow_schedule_name);
            holder.see = (TextView) convertView.findViewById(R.id.see);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.follow_schedule_name.setText(getItem(position).getCareName());

        // When hidden, the view is only set to GONE and its listener from an earlier bind is left
        // in place.
        if (hideSee) {
            holder.see.setVisibility(View.GONE);
        }else{
            holder.see.setVisibility(View.VISIBLE);
            holder.see.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The listener looks up the item by the captured position when tapped and
                    // passes its care name and template id as extras.
                    Intent intent = new Intent(mContext, FollowScheduleDetail.class);
                    intent.putExtra("followName", getItem(position).getCareName());
                    intent.putExtra("TemplateId", getItem(position).getTemplateId());
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        TextView follow_schedule_name, see;
    }
}
