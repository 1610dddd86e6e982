/*
 * Renders a strip of doctors, one cell per DoctorInfo, showing the name, the points charged per
 * consultation and a rounded avatar loaded through Universal Image Loader's shared instance.
 * PatientPointAdapter builds one of these for each point row that has doctors. The display options
 * are built once per adapter and reused by every cell, and rows are recycled through a ViewHolder
 * tag. A null list gives no cells.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.DoctorInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class PointDoctorAdapter extends BaseAdapter {
    private ImageLoader imageLoader;
    private Context mContext;
    private DisplayImageOptions options;
    /**
     * This empty default is always overwritten by the constructor with the list it is given.
     */
    private List<DoctorInfo> mDoctorInfos = new ArrayList<DoctorInfo>();

    public PointDoctorAdapter(Context context, List<DoctorInfo> doctorInfos) {
        this.imageLoader = ImageLoader.getInstance();
        this.mContext = context;
        this.mDoctorInfos = doctorInfos;
        // RGB_565 stores fewer bytes per pixel than ARGB_8888. Images are cached in memory and on
        // disk. resetViewBeforeLoading clears a recycled ImageView so a previous doctor's face
        // does not linger. RoundedBitmapDisplayer rounds the corners with a 360 radius, and
        // ic_default_head covers the loading, failed and empty-URI cases.
        this.options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(360)).showImageForEmptyUri(R.drawable.ic_default_head).showImageOnFail(R.drawable.ic_default_head).showImageOnLoading(R.drawable.ic_default_head).build();
    }

    public int getCount() {
        return this.mDoctorInfos == null ? 0 : this.mDoctorInfos.size();
    }

    public Object getItem(int position) {
        return this.mDoctorInfos == null ? null : this.mDoctorInfos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PointDoctorAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_point_doctor, null);
            holder = new PointDoctorAdapter.ViewHolder();
            holder.ivHead = (ImageView) convertView.findViewById(R.id.ivHead);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvExpert = (TextView) convertView.findViewById(R.id.tvExpert);
            convertView.setTag(holder);
        } else {
            holder = (PointDoctorAdapter.ViewHolder) convertView.getTag();
        }

        DoctorInfo info = mDoctorInfos.get(position);
        if (info != null) {
            String avatar = info.getHeadPicFileName();
            String nickName = info.getDoctorName();
            int integralOne=info.getOncePoints();
            holder.tvName.setText(nickName);
            // The label is the per-visit point cost followed by the suffix "积分/次", e.g. 5 shows
            // "5积分/次".
            holder.tvExpert.setText(integralOne+"积分/次");
            // Without a URL the default head is set directly, skipping the loader; a recycled cell
            // must still get an image here or it would keep the last avatar.
            if (!TextUtils.isEmpty(avatar)) {
                this.imageLoader.displayImage(avatar, holder.ivHead, this.options);
            } else {
                holder.ivHead.setImageResource(R.drawable.ic_default_head);
            }
        }
        return convertView;
    }

    /**
     * The holder is private with a private constructor, so only getView creates it, and the fields
     * are looked up once per inflated cell.
     */
    private class ViewHolder {
        public TextView tvExpert;
        public ImageView ivHead;
        public TextView tvName;

        private ViewHolder() {
        }
    }
}
