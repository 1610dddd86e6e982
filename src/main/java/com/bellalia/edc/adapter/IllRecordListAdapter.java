/*
 * Shows patients as expandable groups, each listing its illness records as children. Group rows
 * show name, age and a sex badge, plus a "+" area that calls the abstract addPatientIllness. Child
 * rows show the record's description, time and diagnosis. When from equals SelectCase, each child
 * shows a radio image; tapping it toggles one selected record shared across the whole adapter,
 * redraws the list and reports through the abstract haveSelect whether anything is selected.
 * getSelectIllRecord returns that record, and subclasses supply both abstract callbacks.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.edc.http.bean.GetIllRecordListResponse;
import com.bellalia.mdt.R;

import java.util.List;

/**
 * 展示病例列表
 */
public abstract class IllRecordListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; groups and children are read from it on every call, so edits show after
     * notifyDataSetChanged.
     */
    private List<GetIllRecordListResponse.Data.PatientIllRecordList> patientIllRecordList;
    /**
     * Only the value SelectCase turns on the per-record radio image; null or any other value keeps
     * it hidden.
     */
    private String from;
    /**
     * At most one record is selected across all patients, and null means none. Rows match it by
     * getIllCaseInfoId, not by object identity.
     */
    private GetIllRecordListResponse.Data.PatientIllRecordList.IllRecordList selectRecord;

    public IllRecordListAdapter(Context context, List<GetIllRecordListResponse.Data.PatientIllRecordList> patientIllRecordList,String from) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.patientIllRecordList = patientIllRecordList;
        this.from=from;
    }

    @Override
    public int getGroupCount() {
        return patientIllRecordList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list and an empty list both count as zero children, which also drives the
        // empty-record hint in getGroupView.
        if (patientIllRecordList.get(groupPosition).getIllHistoryInfoItems() == null ||
                patientIllRecordList.get(groupPosition).getIllHistoryInfoItems().size() == 0) {
            return 0;
        }
        return patientIllRecordList.get(groupPosition).getIllHistoryInfoItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return patientIllRecordList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (patientIllRecordList.get(groupPosition).getIllHistoryInfoItems() == null ||
                patientIllRecordList.get(groupPosition).getIllHistoryInfoItems().size() == 0) {
            // Returns null instead of indexing when the patient has no records.
            return null;
        }
        return patientIllRecordList.get(groupPosition).getIllHistoryInfoItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.ill_record_group, null);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.patient_name = (TextView) convertView.findViewById(R.id.patient_name);
            holder.sex_img = (ImageView) convertView.findViewById(R.id.sex_img);
            holder.patient_age = (TextView) convertView.findViewById(R.id.patient_age);
            holder.addDiseaseLayout = (RelativeLayout) convertView.findViewById(R.id.addDiseaseLayout);
            holder.empty_textview = (TextView) convertView.findViewById(R.id.empty_textview);
            holder.ic_arrow = (ImageView) convertView.findViewById(R.id.ic_arrow);
            holder.gender_ray = (RelativeLayout) convertView.findViewById(R.id.gender_ray);
            holder.group_divide = convertView.findViewById(R.id.group_divide);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        //第一组隐藏分割线，非第一组显示
        if (groupPosition == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // When this entry is null, the name, age, sex badge and "+" listener are not touched; only
        // the divider and expand-state logic runs.
        final GetIllRecordListResponse.Data.PatientIllRecordList patientIllRecord = patientIllRecordList.get(groupPosition);
        if (patientIllRecord != null) {
            // An empty name clears the name view's text.
            if (!TextUtils.isEmpty(patientIllRecord.getPatientName())) {
                holder.patient_name.setText(patientIllRecord.getPatientName());
            } else {
                holder.patient_name.setText("");
            }
            holder.patient_age.setText(patientIllRecord.getAgeStr());

            // The expand-state block below sets group_divide again in every branch, so that later
            // setting is what finally shows.
            if (getChildrenCount(groupPosition) == 0) {//显示分割线
                holder.group_divide.setVisibility(View.VISIBLE);
            } else {
                holder.group_divide.setVisibility(View.GONE);//隐藏分割线
            }

            // Sex 1 shows the male icon and badge, and 2 the female ones. Any other value hides
            // the icon with INVISIBLE, which keeps its space, and shows the badge only when an age
            // string exists; for example, sex 0 with an empty age hides the whole badge.
            if (patientIllRecord.getSex() == 1) {
                holder.sex_img.setVisibility(View.VISIBLE);
                holder.sex_img.setBackgroundResource(R.drawable.male_new);
                holder.gender_ray.setBackgroundResource(R.drawable.corner_male_btn);
                holder.gender_ray.setVisibility(View.VISIBLE);
            } else if (patientIllRecord.getSex() == 2) {
                holder.sex_img.setVisibility(View.VISIBLE);
                holder.sex_img.setBackgroundResource(R.drawable.female_new);
                holder.gender_ray.setBackgroundResource(R.drawable.corner_female_btn);
                holder.gender_ray.setVisibility(View.VISIBLE);
            } else {
                holder.sex_img.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(patientIllRecord.getAgeStr())) {
                    holder.gender_ray.setVisibility(View.GONE);
                }else{
                    holder.gender_ray.setVisibility(View.VISIBLE);
                }
            }

            // The listener is reset on each bind so the captured patient matches the group now
            // shown.
            holder.addDiseaseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addPatientIllness(patientIllRecord);
                }
            });
        }

        // Expanded with no children shows the no-record hint and the divider. Expanded with
        // children, or collapsed, hides both, and the two cases differ only in the arrow icon.
        if (isExpanded) {
            holder.ic_arrow.setBackgroundResource(R.drawable.ic_open_new);
            if (getChildrenCount(groupPosition) == 0) {
                holder.empty_textview.setVisibility(View.VISIBLE);//显示没有病情记录提示
                holder.group_divide.setVisibility(View.VISIBLE);//显示分割线
            } else {
                holder.group_divide.setVisibility(View.GONE);
                holder.empty_textview.setVisibility(View.GONE);
            }
        } else {
            holder.ic_arrow.setBackgroundResource(R.drawable.ic_close_new);
            holder.group_divide.setVisibility(View.GONE);
            holder.empty_textview.setVisibility(View.GONE);
        }


        return convertView;
    }


    //添加患者病情（点击“+”）
    public abstract void addPatientIllness(GetIllRecordListResponse.Data.PatientIllRecordList patientIllRecord);

    /**
     * Caches the looked-up views of a group row and is stored as that row's tag.
     */
    public class GroupHolder {
        View divider;
        TextView patient_name;
        ImageView sex_img;
        TextView patient_age;
        RelativeLayout addDiseaseLayout;
        TextView empty_textview;
        ImageView ic_arrow;
        RelativeLayout gender_ray;
        TextView remark_name;
        View child_view;
        View group_divide;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Logger.d("yehj",""+getChildrenCount(groupPosition));
        getChildType(groupPosition, childPosition);
        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.ill_record_child, null);
            holder.btn_radio = (ImageView) convertView.findViewById(R.id.btn_radio);
            holder.update_tiem = (TextView) convertView.findViewById(R.id.update_tiem);
            holder.patient_tell = (TextView) convertView.findViewById(R.id.patient_tell);
            holder.main_doctor = (TextView) convertView.findViewById(R.id.main_doctor);
            holder.patient_case = (TextView) convertView.findViewById(R.id.patient_case);

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        GetIllRecordListResponse.Data.PatientIllRecordList pr = patientIllRecordList.get(groupPosition);

        // These checks repeat those in getChildrenCount; a null record at this position leaves the
        // recycled row's views as they were.
        if (pr.getIllHistoryInfoItems() != null && pr.getIllHistoryInfoItems().size() > 0) {
            if (pr.getIllHistoryInfoItems().get(childPosition) != null) {
                final GetIllRecordListResponse.Data.PatientIllRecordList.IllRecordList illRecord = pr.getIllHistoryInfoItems().get(childPosition);

                // The bound record is kept on the holder, so code holding the row view can reach
                // it through the view's tag.
                holder.illRecordList = illRecord;

                // Without a description the line is set to GONE, so the row closes up instead of
                // leaving a blank line.
                if (!TextUtils.isEmpty(illRecord.getIllDesc())) {
                    String illDesc =  illRecord.getIllDesc();
                    holder.patient_tell.setText("病情描述：" + illDesc);
                    holder.patient_tell.setVisibility(View.VISIBLE);
                } else {
                    holder.patient_tell.setText("");
                    holder.patient_tell.setVisibility(View.GONE);
                }

                // Hidden first, then shown only in SelectCase mode, so every bind starts from the
                // same state.
                holder.btn_radio.setVisibility(View.GONE);
                if(from !=null && from.equals("SelectCase")){
                    holder.btn_radio.setVisibility(View.VISIBLE);
                }

                // A row shows as selected when its case id equals the selected record's id.
                // Reassigning selectRecord here points it at the current list object with that id,
                // for example after the list has been reloaded with new objects.
                if (selectRecord!=null && selectRecord.getIllCaseInfoId().equals(illRecord.getIllCaseInfoId())) {
                    holder.btn_radio.setBackgroundResource(R.drawable.pay_selected);
                    selectRecord=illRecord;
                } else {
                    holder.btn_radio.setBackgroundResource(R.drawable.pay_unselect);
                }

                // Tapping the selected record clears the selection, and tapping any other record
                // makes it the only selection, replacing the previous one. notifyDataSetChanged
                // redraws every row so the previously selected radio turns off. haveSelect then
                // reports true when a record remains selected and false when none does.
                holder.btn_radio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (selectRecord!=null && selectRecord.getIllCaseInfoId().equals(illRecord.getIllCaseInfoId())){
                            v.setBackgroundResource(R.drawable.pay_unselect);
                            selectRecord=null;
                        }else{
                            v.setBackgroundResource(R.drawable.pay_selected);
                            selectRecord=illRecord;
                        }
                        notifyDataSetChanged();
                        if (selectRecord!=null){
                            haveSelect(true);
                        }else{
                            haveSelect(false);
                        }
                    }
                });


                holder.update_tiem.setText("创建时间: " + TimeUtils.s_long_2_str(illRecord.getUpdateTime()));


                String result = "";
                // A missing diagnosis name shows the 暂无诊断 placeholder instead of a blank.
                if (TextUtils.isEmpty(illRecord.getDiseaseName())) {
                    result = "暂无诊断";
                } else {
                    result = illRecord.getDiseaseName();
                }
                holder.patient_case.setText(result);
            }
        }
        return convertView;
    }

    /**
     * Caches a child row's views and its bound record; it is stored as each child row's tag.
     */
    public class ChildHolder {
        ImageView btn_radio;
        TextView update_tiem;
        TextView patient_tell;
        TextView main_doctor;
        TextView patient_case;
        public GetIllRecordListResponse.Data.PatientIllRecordList.IllRecordList illRecordList;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the expandable list's child click listener.
        return true;
    }

    /**
     * Called after each radio tap with whether a record is now selected.
     */
    public abstract void haveSelect(boolean b);
    /**
     * Returns the selected record, or null when none is selected; only radio taps and the
     * rebinding in getChildView change it.
     */
    public GetIllRecordListResponse.Data.PatientIllRecordList.IllRecordList getSelectIllRecord(){
        return selectRecord;
    }

}
