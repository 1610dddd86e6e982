/*
 * Shows FavorableBean promotions in item_favorable_detail_layout rows: a status icon and coloured
 * status text, the activity name, a weekday and time window, the service rule and the date range.
 * The list comes only from the two-argument constructor; with the one-argument constructor mData
 * stays null, so getCount reports 0 and getView fills nothing. getView reuses rows through the
 * ViewHolder tag and skips binding for null entries.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.StringUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.FavorableBean;

import java.util.List;

public class FavorableDetailAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<FavorableBean> mData;

    public FavorableDetailAdapter(Context context) {
        mContext = context;
    }

    public FavorableDetailAdapter(Context context, List<FavorableBean> datas) {
        mContext = context;
        mData = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host list shows no rows rather than failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_favorable_detail_layout, null);
            holder = new ViewHolder();
            // Setting the tag before the lookups is fine because the holder object is the same one
            // filled just below.
            convertView.setTag(holder);
            holder.mFavorableStatusIv = (ImageView) convertView.findViewById(R.id.favorable_status_iv);
            holder.mFavorableTv = (TextView) convertView.findViewById(R.id.favorable_tv);
            holder.mFavorableStatusTv = (TextView)convertView.findViewById(R.id.favorable_status_tv);
            holder.mFavorableTimeTv = (TextView)convertView.findViewById(R.id.favorable_time_tv);
            holder.mFavorableRuleTv = (TextView)convertView.findViewById(R.id.favorable_rule_tv);
            holder.mFavorableDataTv = (TextView)convertView.findViewById(R.id.favorable_data_tv);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mData != null) {
            FavorableBean bean = mData.get(position);
            if (bean != null) {
                // The status text is shown as given; only an exact match with the in-activity
                // literal gets the available icon and green colour, and anything else, null
                // included, gets the disabled icon and grey.
                holder.mFavorableStatusTv.setText(bean.getInActivityString());
                if ("活动中".equals(bean.getInActivityString())) {
                    holder.mFavorableStatusIv.setImageResource(R.drawable.favorable_available);
                    holder.mFavorableStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_greenline2dp));
                }else {
                    holder.mFavorableStatusIv.setImageResource(R.drawable.favorable_disable);
                    holder.mFavorableStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
                }

                String favorableDate = "";
                if ((bean.getStartDate() != null && bean.getEndDate() != null)) {
                    String [] monthArr = bean.getStartDate().split("-");
                    String [] monthArr1 = bean.getEndDate().split("-");
                    if (monthArr != null && monthArr1 != null && monthArr.length == 3 &&
                            monthArr1.length == 3) {
                        favorableDate = monthArr[1] + "." + monthArr[2] + "-" +
                                monthArr1[1] + "." + monthArr1[2] + "  ";
                    }
                }
                // A null or empty activity name becomes an empty string, so the name view is
                // cleared on a reused row.
                String favorableStr = "" + (TextUtils.isEmpty(bean.getActivityName()) ?
                       "" : bean.getActivityName());
                holder.mFavorableTv.setText(favorableStr);
                // Builds the weekday text through StringUtils.getWeekString, then appends start
                // and end times joined by "~", e.g. a start of "09:00" and end of "18:00" give
                // "09:00~18:00" after the weekday.
                holder.mFavorableTimeTv.setText(StringUtils.getWeekString(bean.getWeek()) + "  " + bean.getStartTime() + "~" + bean.getEndTime());
                holder.mFavorableRuleTv.setText(bean.getServiceRule());
                holder.mFavorableDataTv.setText(bean.getStartDate() +"至"+bean.getEndDate());
            }

        }


        return convertView;
    }

    /**
     * Static so each holder carries no reference to the adapter; one holder belongs to each
     * inflated row.
     */
    static class ViewHolder {

        TextView mFavorableStatusTv;//活动开使状态
        TextView mFavorableTv;//活动名称
        ImageView mFavorableStatusIv; //活动状态图标
        TextView mFavorableTimeTv;  //活动开使与结束时间
        TextView mFavorableRuleTv;  //活动另加服务
        TextView mFavorableDataTv;  //活动起止日期
    }
}
