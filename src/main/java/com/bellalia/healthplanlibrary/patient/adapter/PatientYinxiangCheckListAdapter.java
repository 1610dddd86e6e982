/*
 * Backs an ExpandableListView of imaging checks. Each group is a VideoGraphyItem, and its children
 * are the entries of that item's getResultVOs() list. Group rows show the check name, an expansion
 * arrow, and a link that opens BloodNormalActivity with the patient id, check id and name. Child
 * rows show a formatted check time and a result, and toggle three divider views by position so the
 * first and last entries of a group draw extra lines. The holder fields are overwritten on each
 * bind, and data set observers are not kept.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.bellalia.common.utils.TimeUtils;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.activity.BloodNormalActivity;
import com.bellalia.healthplanlibrary.patient.http.bean.VideoGraphyItem;
import com.bellalia.healthplanlibrary.patient.http.bean.VideoGraphyItemObj;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PatientYinxiangCheckListAdapter implements ExpandableListAdapter{

    List<VideoGraphyItem> videoGraphyTitleList = new ArrayList<>();
    private Context context;
    private ViewHolderItem holderItem;
    private ViewHolderTitle holderTitle;
    private String patientId;

    public PatientYinxiangCheckListAdapter(Context context,List<VideoGraphyItem> videoGraphyTitleList,String patientId) {
        super();
        this.context = context;
        this.videoGraphyTitleList = videoGraphyTitleList;
        this.patientId = patientId;
    }

    @Override
    public int getGroupCount() {
        return videoGraphyTitleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getResultVOs() must return a list, or counting its children throws.
        return videoGraphyTitleList.get(groupPosition).getResultVOs().size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return videoGraphyTitleList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return videoGraphyTitleList.get(groupPosition).getResultVOs().get(childPosition);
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
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.patient_yinxiang_check_title_view, null);
            holderTitle = new ViewHolderTitle();
            holderTitle.item_look = (TextView) convertView.findViewById(R.id.item_look);
            holderTitle.item_open = (TextView) convertView.findViewById(R.id.item_open);
            holderTitle.item_title = (TextView) convertView.findViewById(R.id.item_title);
            convertView.setTag(holderTitle);
        } else {
            holderTitle = (ViewHolderTitle) convertView.getTag();
        }
        holderTitle.item_title.setText(videoGraphyTitleList.get(groupPosition).getCheckupName());
        // Replaced on every bind, so the intent carries this row's group even after the view is
        // recycled.
        holderTitle.item_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, BloodNormalActivity.class);
                intent.putExtra("patientId",patientId);
                intent.putExtra("checkUpId",videoGraphyTitleList.get(groupPosition).getCheckupId());
                intent.putExtra("title",videoGraphyTitleList.get(groupPosition).getCheckupName());
                context.startActivity(intent);
            }
        });
        // Expanded groups show report_arrow_down and collapsed ones show report_arrow_up; this is
        // set every time because recycled rows keep their old drawable.
        if (isExpanded) {
            holderTitle.item_open.setBackgroundResource(R.drawable.report_arrow_down);
        } else {
            holderTitle.item_open.setBackgroundResource(R.drawable.report_arrow_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.patient_yinxiang_check_list_item, null);
            holderItem = new ViewHolderItem();
            holderItem.check_time = (TextView) convertView.findViewById(R.id.check_time);
            holderItem.check_result = (TextView) convertView.findViewById(R.id.check_result);
            holderItem.first_line = convertView.findViewById(R.id.first_line);
            holderItem.last_line = convertView.findViewById(R.id.last_line);
            holderItem.margin_line = convertView.findViewById(R.id.margin_line);
            convertView.setTag(holderItem);
        } else {
            holderItem = (ViewHolderItem) convertView.getTag();
        }

        // Cast to VideoGraphyItemObj, so every element of a group's result list must be of that
        // type.
        VideoGraphyItemObj resultItem= (VideoGraphyItemObj) videoGraphyTitleList.get(groupPosition).getResultVOs().get(childPosition);

        // Only the first child of a group shows the top line; every other child hides it,
        // including in recycled rows.
        if(childPosition==0){
            holderItem.first_line.setVisibility(View.VISIBLE);
        }else{
            holderItem.first_line.setVisibility(View.GONE);

        }

        // The last child shows the bottom line and makes the margin line INVISIBLE, so it keeps
        // its space without drawing. For 3 children: child 0 gets the top line and margin, child 1
        // only the margin, child 2 the bottom line with a blank margin. A single child gets both
        // lines.
        if(childPosition==getChildrenCount(groupPosition)-1){
            holderItem.last_line.setVisibility(View.VISIBLE);
            holderItem.margin_line.setVisibility(View.INVISIBLE);
        }else{
            holderItem.last_line.setVisibility(View.GONE);
            holderItem.margin_line.setVisibility(View.VISIBLE);
        }

        // The check time goes through Long.valueOf into Date as milliseconds since the epoch, then
        // TimeUtils.s_format formats it after a fixed label.
        holderItem.check_time.setText("时间："+ TimeUtils.s_format.format(new Date(Long.valueOf(resultItem.getCheckTime()))));
        holderItem.check_result.setText("结果："+resultItem.getResult());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Only groups count, so groups with empty result lists still make the adapter non-empty.
        return getGroupCount() == 0;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Packs a child id with the top bit set, the group id in bits 32 to 62 and the child id in
        // the low 32 bits; group 1 with child 0 gives 0x8000000100000000.
        return 0x8000000000000000L | ((groupId & 0x7FFFFFFFL) << 32) | (childId & 0xFFFFFFFFL);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        // Group ids keep the top bit clear, so group 1 gives 0x0000000100000000 and never collides
        // with a child id.
        return (groupId & 0x7FFFFFFFL) << 32;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    private class ViewHolderTitle {
        private TextView item_open;
        private TextView item_look;
        private TextView item_title;
    }

    private class ViewHolderItem {
        /**
         * Views cached once per inflated child row and stored as its tag.
         */
        TextView check_time,check_result;
        View first_line;
        View margin_line;
        View last_line;
    }

}
