/*
 * Binds each fan entry to a row of fans_item_layout for a list view. The row is inflated only when
 * nothing can be recycled, and its views are kept in a ViewHolder stored as the row's tag. Each
 * call fills the name, doctor title, badge and avatar from the entry's user detail. Avatars with a
 * URL load through the shared ImageLoader with circular options; rows without one get the default
 * head drawable.
 */
package com.bellalia.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.community.R;
import com.bellalia.community.model.results.FansResult;
import com.bellalia.community.utils.CommonUtils;
import com.bellalia.common.media.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FansAdapter extends BaseAdapter<FansResult.DataBean.PageDataBean>{
    /**
     * Reassigned on each getView call, so it only ever points at the holder of the row bound last.
     */
    private ViewHolder holder;
    private Context context;

    public FansAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fans_item_layout, null);
            holder.name_txt = getViewById(convertView, R.id.name_txt);
            holder.title_txt = getViewById(convertView, R.id.title_txt);
            holder.head_img = getViewById(convertView, R.id.head_img);
            holder.position_img = getViewById(convertView, R.id.position_img);
            convertView.setTag(holder);
        } else {
            holder  = (FansAdapter.ViewHolder) convertView.getTag();
        }

        final FansResult.DataBean.PageDataBean bean = dataSet.get(position);
        // A null entry or user detail skips every setter, so the returned row shows whatever it
        // held before.
        if(bean != null && bean.getUserDetail() != null) {
            if(!TextUtils.isEmpty(bean.getUserDetail().getName())) {
                holder.name_txt.setText(bean.getUserDetail().getName());
            }else{
                holder.name_txt.setText("");
            }
            // User type 3 shows the doctor title and the position badge. Every other type clears
            // the title and hides the badge, because a recycled row may still carry both from an
            // earlier doctor entry.
            if(bean.getUserDetail().getUserType() == 3) {
                if(!TextUtils.isEmpty(bean.getUserDetail().getDoctorTitle())) {
                    holder.title_txt.setText(bean.getUserDetail().getDoctorTitle());
                }else{
                    holder.title_txt.setText("");
                }
                holder.position_img.setVisibility(View.VISIBLE);
            }else{
                holder.title_txt.setText("");
                holder.position_img.setVisibility(View.GONE);
            }
            //设置用户头像
            if(!TextUtils.isEmpty(bean.getUserDetail().getHeadPic())) {
                ImageLoader.getInstance()
                        .displayImage(bean.getUserDetail().getHeadPic(),holder.head_img, CommonUtils.getCircleOptions());
            } else {
                holder.head_img.setImageResource(R.drawable.ic_default_head);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        CircleImageView head_img;
        TextView name_txt,title_txt;
        ImageView position_img;
    }
}
