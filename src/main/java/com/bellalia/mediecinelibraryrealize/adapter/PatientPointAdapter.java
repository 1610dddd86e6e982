/*
 * Turns one PatientPointsItem into a list with one row per entry of its userGoodsPointsList, each
 * showing a title, a manufacturer and the remaining point balance. getView reuses rows through a
 * ViewHolder kept in the view's tag and binds the current entry on every call. Tapping the point
 * area opens PatientPointDetailActivity for that entry. A nested HorizontalListView, fed by a
 * PointDoctorAdapter, lists the entry's diagnoseInfos, and tapping a doctor starts a consultation
 * activity in another package named by class string. setData only swaps the reference, so callers
 * must call notifyDataSetChanged to refresh.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.view.HorizontalListView;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.activity.PatientPointDetailActivity;
import com.bellalia.mediecinelibraryrealize.entity.DoctorInfo;
import com.bellalia.mediecinelibraryrealize.entity.PatientPointsItem;

import java.util.List;

public class PatientPointAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Holds the whole response; rows are read live from its userGoodsPointsList on every call
     * rather than from a copy.
     */
    private PatientPointsItem mData;

    public PatientPointsItem getData() {
        return mData;
    }

    public void setData(PatientPointsItem data) {
        mData = data;
    }

    public PatientPointAdapter(Context context) {
        mContext = context;
    }

    public PatientPointAdapter(Context context, PatientPointsItem data) {
        mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // Either the container or its list may be null, and both cases report 0 rows, so an empty
        // response shows an empty list instead of throwing.
        return mData != null && mData.userGoodsPointsList != null ? mData.userGoodsPointsList
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null && mData.userGoodsPointsList != null ? mData.userGoodsPointsList
                .get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list content changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated without a parent and gets its holder as tag; a recycled row reuses
        // that holder, which is why each section below sets its visibility explicitly in both
        // branches.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_patient_points, null);
            convertView.setTag(holder);
            holder.pointLayout = (RelativeLayout) convertView.findViewById(R.id.point_layout);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.companyTv = (TextView) convertView.findViewById(R.id.company_tv);
            holder.pointTv = (TextView) convertView.findViewById(R.id.point_tv);
            holder.doctorLayout = (LinearLayout) convertView.findViewById(R.id.doctor_layout);
            holder.doctorListView = (HorizontalListView) convertView.findViewById(R.id
                    .doctor_list_view);
            holder.communityLayout = (RelativeLayout) convertView.findViewById(R.id
                    .community_layout);
            holder.communityNameTv = (TextView) convertView.findViewById(R.id.community_name_tv);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mData != null && mData.userGoodsPointsList != null) {
            final PatientPointsItem.Data data = mData.userGoodsPointsList.get(position);
            if (data != null) {
                holder.nameTv.setText(data.title);
                holder.companyTv.setText(data.manufacturer);
                // String.valueOf passes the balance as text, so setText does not treat a number as
                // a resource id.
                holder.pointTv.setText(String.valueOf(data.leftPointsNum));

                // The listener is replaced on each bind and captures this entry, so a recycled row
                // always opens the detail for the item it now shows.
                holder.pointLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PatientPointDetailActivity.class);
                        intent.putExtra("id", data.userPointsId);
                        intent.putExtra("title", data.title);
                        mContext.startActivity(intent);
                    }
                });

                // The doctor strip appears only for a non-empty diagnoseInfos list, and a fresh
                // PointDoctorAdapter is built on each bind.
                if (data.diagnoseInfos != null && data.diagnoseInfos.size() > 0) {
                    holder.doctorLayout.setVisibility(View.VISIBLE);
                    PointDoctorAdapter adapter = new PointDoctorAdapter(mContext, data.diagnoseInfos);
                    holder.doctorListView.setAdapter(adapter);

                    // A final local lets the click listener read this entry's doctors after
                    // getView returns.
                    final List<DoctorInfo> infos = data.diagnoseInfos;
                    holder.doctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This position is the doctor's index in the horizontal list,
                            // shadowing the outer row position, so it indexes infos and not the
                            // row list.
                            DoctorInfo info = infos.get(position);
                            Intent intent = new Intent();
                            // The target is addressed by package and class string, so the launch
                            // only resolves if that activity exists on the device; goodsGroupId
                            // comes from the outer row entry, not the doctor.
                            intent.setClassName("com.bellalia.dgrouppatient", "com.bellalia.dgrouppatient.ui.doctor.ConsultServiceActivity");
                            intent.putExtra("avatarUrl", info.getHeadPicFileName());
                            intent.putExtra("name",info.getDoctorName());
                            intent.putExtra("position",info.getDepartments());
                            // Concatenation sends the doctor id as a String extra, e.g. id 42
                            // becomes "42", so the receiver must read it as a string.
                            intent.putExtra("doctorId","" + info.getDoctorId());
                            intent.putExtra("method","integral");
                            intent.putExtra("from","PatientPointsNewActivity");
                            intent.putExtra("goodsGroupId",data.goodsGroupId);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    holder.doctorLayout.setVisibility(View.GONE);
                }
                // Only the first community entry's name is shown; any further entries are ignored.
                if (data.communityColumn != null && data.communityColumn.size() > 0) {
                    holder.communityLayout.setVisibility(View.VISIBLE);
                    PatientPointsItem.Data.CommunityData communityData = data.communityColumn.get(0);
                    holder.communityNameTv.setText(communityData.name);
                } else {
                    holder.communityLayout.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the views found once per inflated row so rebinding a recycled row skips findViewById.
     */
    class ViewHolder {
        RelativeLayout pointLayout;
        TextView nameTv;
        TextView companyTv;
        TextView pointTv;
        LinearLayout doctorLayout;
        HorizontalListView doctorListView;
        RelativeLayout communityLayout;
        TextView communityNameTv;
    }
}
