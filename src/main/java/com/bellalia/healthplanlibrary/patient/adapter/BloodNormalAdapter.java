/*
 * Binds blood-check records from the inherited data set into rows inflated from item_blood_normal,
 * reusing child views through a ViewHolder stored as the row tag. Each row shows an optional check
 * date and an optional result text. When the record has images, the row also shows an upload time
 * and a nested grid of those images; tapping an image opens MultiImageViewerActivity at that
 * image. Every view's visibility is set on both branches, so a recycled row never keeps the
 * previous record's state. The hashset field is only stored and returned here.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.entity.BloodNormalModel;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.healthplanlibrary.patient.widget.NoScrollGridView;
import com.bellalia.healthplanlibrary.utils.EdcTimeUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class BloodNormalAdapter extends BaseAdapter<BloodNormalModel.DataBean> {
    /**
     * Shared field reassigned on each getView call, so it only refers to the row being bound
     * during the current call.
     */
    private ViewHolder holder;
    private Context mContext;
    private HashSet<String> hashset;

    public BloodNormalAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout params are not resolved
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_blood_normal, null);
            holder = new ViewHolder();
            holder.check_time = (TextView) convertView.findViewById(R.id.check_time);
            holder.check_content = (TextView) convertView.findViewById(R.id.check_content);
            holder.upload_time = (TextView) convertView.findViewById(R.id.upload_time);
            holder.imgContent = (NoScrollGridView) convertView.findViewById(R.id.imggridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getImageList is read without a null check, so each record must carry a list, which may
        // be empty.
        final BloodNormalModel.DataBean dataBean = getDataSet().get(position);
        if (dataBean.getImageList().size() > 0) {
            holder.imgContent.setVisibility(View.VISIBLE);
            holder.upload_time.setVisibility(View.VISIBLE);
            holder.upload_time.setText("上传于"+EdcTimeUtils.f_long_4_str(dataBean.getUpdateTime()));
            // A fresh image adapter is built on every bind, so a recycled row's grid always shows
            // the current record's images, not the previous ones.
            final BloodNormalImgAdapter mImgAdapter = new BloodNormalImgAdapter(mContext);
            holder.imgContent.setAdapter(mImgAdapter);
            mImgAdapter.setDataSet(dataBean.getImageList());
            mImgAdapter.notifyDataSetChanged();
            // The listener captures the final dataBean, so taps use this row's list; the inner
            // position is the grid index and shadows the outer row position.
            holder.imgContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, MultiImageViewerActivity.class);
                    intent.putExtra("position", position);
                    // The cast only succeeds when getImageList returns an actual ArrayList.
                    intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) dataBean.getImageList());
                    mContext.startActivity(intent);
                }
            });
        }else {
            holder.imgContent.setVisibility(View.GONE);
            holder.upload_time.setVisibility(View.GONE);

        }
//检查时间
        if (dataBean.getVisitingTime() == 0) {
            // A visiting time of 0 is treated as "no check date" and the line is hidden instead of
            // showing the epoch date.
            holder.check_time.setVisibility(View.GONE);
        } else {
            holder.check_time.setVisibility(View.VISIBLE);
            // DateFormat.format reads the long as epoch milliseconds and renders it with the
            // yyyy/MM/dd pattern.
            holder.check_time.setText("检查时间：" + DateFormat.format("yyyy/MM/dd", dataBean.getVisitingTime()));
        }
        //内容
        if (!TextUtils.isEmpty(dataBean.getResults())){
            holder.check_content.setVisibility(View.VISIBLE);
            holder.check_content.setText(dataBean.getResults());
        }else {
            // Null or empty results hide the content line.
            holder.check_content.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the four child views that are looked up once per inflated row.
     */
    private class ViewHolder {

        NoScrollGridView imgContent;
        TextView check_time;
        TextView check_content;
        TextView upload_time;

    }
    public HashSet<String> getHashset() {
        return hashset;
    }

    public void setHashset(HashSet<String> hashset) {
        this.hashset = hashset;
    }
}
