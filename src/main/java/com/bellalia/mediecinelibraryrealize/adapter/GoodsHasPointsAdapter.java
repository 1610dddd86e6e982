/*
 * Lists goods that earn points, each row showing an image, title, specification with pack
 * specification, manufacturer, point count and a nested list of bonus rules. setData, addData and
 * clear change the backing list without notifying, so the caller must call notifyDataSetChanged
 * afterwards. getView reuses rows through the ViewHolder tag and builds a fresh PointBonusAdapter
 * for the nested NoScrollerListView on each bind.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.GoodsHasPointResult;

import java.util.ArrayList;
import java.util.List;

public class GoodsHasPointsAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private List<GoodsHasPointResult.DataEntity.PageDataEntity> mData;

    public GoodsHasPointsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_has_points_layout, null);
            holder = new ViewHolder();
            holder.mPicIv = (ImageView) convertView.findViewById(R.id.drug_pic_iv);
            holder.mNameTv = (TextView) convertView.findViewById(R.id.drug_name_tv);
            holder.mUnitTv = (TextView) convertView.findViewById(R.id.unit_tv);
            holder.mCompanyTv = (TextView) convertView.findViewById(R.id.company_tv);
            holder.mRuleList = (NoScrollerListView) convertView.findViewById(R.id.rule_list_view);
            holder.mPointTv = (TextView) convertView.findViewById(R.id.point_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mData != null) {
            GoodsHasPointResult.DataEntity.PageDataEntity entity = mData.get(position);
            if (entity != null) {
                ImageLoaderHelper.getInstance().displayImage(entity.getImageUrl(), holder.mPicIv);
                holder.mNameTv.setText(entity.getTitle());
                // Joins the two specification strings with two spaces, e.g. "10mg" and "24
                // tablets" give "10mg  24 tablets".
                holder.mUnitTv.setText(entity.getSpecification() + "  " + entity.getPackSpecification());
                holder.mCompanyTv.setText(entity.getManufacturer());
                // Appending to an empty string turns the point number into text; setText with a
                // bare int would instead be read as a resource id.
                holder.mPointTv.setText(entity.getPointsNum()+"");
                // A new nested adapter on every bind makes a reused row show this entity's bonus
                // rules instead of the previous one's.
                holder.mRuleList.setAdapter(new PointBonusAdapter(mContext,entity.getBonusList()));
            }
        }

        return convertView;
    }

    /**
     * Keeps the caller's list reference, so the later addData and clear calls change that same
     * list.
     */
    public void setData(List<GoodsHasPointResult.DataEntity.PageDataEntity> mData) {
        this.mData = mData;
    }

    public List<GoodsHasPointResult.DataEntity.PageDataEntity> getData() {
        return mData;
    }

    /**
     * Creates the backing list on first use so appending works even before setData.
     */
    public void addData(List<GoodsHasPointResult.DataEntity.PageDataEntity> data) {
        if (mData == null ) {
            mData = new ArrayList<GoodsHasPointResult.DataEntity.PageDataEntity>();
        }
        mData.addAll(data);
    }

    public void clear() {
        if (mData != null) {
            mData.clear();
        }
    }

    class ViewHolder {
        ImageView mPicIv;
        TextView mNameTv;
        TextView mUnitTv;
        TextView mCompanyTv;
        NoScrollerListView mRuleList;
        TextView mPointTv;

    }
}
