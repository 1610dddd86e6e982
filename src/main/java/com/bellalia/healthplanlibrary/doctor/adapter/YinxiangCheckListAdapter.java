/*
 * Feeds an expandable list in which each group is a VideoGraphyItem checkup and its children are
 * that checkup's result entries from getResultVOs. Group rows show the checkup name, an arrow that
 * follows the expanded state, and a view button that opens BloodNormalActivity for the adapter's
 * patient and that checkup. Child rows show a formatted check time and a result, and they switch
 * connector lines so that the first and last child of each group draw the ends of the line. Ids
 * are list positions, which the two getCombined methods pack into 64-bit ids.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.bellalia.common.utils.TimeUtils;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.BloodNormalActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.VideoGraphyItem;
import com.bellalia.healthplanlibrary.doctor.http.bean.VideoGraphyItemObj;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YinxiangCheckListAdapter implements ExpandableListAdapter {

    private Context context;
    /**
     * Replaced by the constructor argument, which must not be null because every count and lookup
     * reads it.
     */
    List<VideoGraphyItem> videoGraphyTitleList = new ArrayList<VideoGraphyItem>();
    /**
     * Both holders are fields reassigned on each bind and only refer to the row currently being
     * bound.
     */
    private ViewHolderTitle holderTitle;
    private ViewHolderItem holderItem;
    private String patientId;


    public YinxiangCheckListAdapter(Context context, List<VideoGraphyItem> videoGraphyTitleList, String patientId) {
        this.context = context;
        this.videoGraphyTitleList = videoGraphyTitleList;
        this.patientId = patientId;

    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {

        return videoGraphyTitleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Each group's getResultVOs must be non-null; its size is the child count.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yinxiang_check_title_view, null);
            holderTitle = new ViewHolderTitle();
            holderTitle.item_look = (TextView) convertView.findViewById(R.id.item_look);
            holderTitle.item_open = (TextView) convertView.findViewById(R.id.item_open);
            holderTitle.item_title = (TextView) convertView.findViewById(R.id.item_title);
            convertView.setTag(holderTitle);
        } else {
            holderTitle = (ViewHolderTitle) convertView.getTag();
        }
        holderTitle.item_title.setText(videoGraphyTitleList.get(groupPosition).getCheckupName());

        // Re-created on every bind with the current groupPosition, so it opens the checkup this
        // row shows, passing patientId, the checkup id and its name as extras.
        holderTitle.item_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BloodNormalActivity.class);
                intent.putExtra("patientId", patientId);
                intent.putExtra("checkUpId", videoGraphyTitleList.get(groupPosition).getCheckupId());
                intent.putExtra("title", videoGraphyTitleList.get(groupPosition).getCheckupName());
                context.startActivity(intent);
            }
        });

        // Expanded groups show the down arrow and collapsed groups the up arrow.
        if (isExpanded) {
            holderTitle.item_open.setBackgroundResource(R.drawable.report_arrow_down);
        } else {
            holderTitle.item_open.setBackgroundResource(R.drawable.report_arrow_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yinxiang_check_list_item, null);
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

        VideoGraphyItemObj videoGraphyItem = videoGraphyTitleList.get(groupPosition).getResultVOs().get(childPosition);
        // Example with three children: child 0 shows first_line and margin_line, child 1 only
        // margin_line, and child 2 shows last_line with margin_line invisible; a single child gets
        // both first_line and last_line.
        if (childPosition == 0) {
            holderItem.first_line.setVisibility(View.VISIBLE);
        } else {
            holderItem.first_line.setVisibility(View.GONE);
        }

        if (childPosition == getChildrenCount(groupPosition) - 1) {
            holderItem.margin_line.setVisibility(View.INVISIBLE);
            holderItem.last_line.setVisibility(View.VISIBLE);
        } else {
            holderItem.margin_line.setVisibility(View.VISIBLE);
            holderItem.last_line.setVisibility(View.GONE);
        }

        // getCheckTime is parsed with Long.valueOf as epoch milliseconds, so a non-numeric value
        // throws NumberFormatException; the time and the result each follow a label.
        holderItem.check_time.setText("时间：" + TimeUtils.s_format.format(new Date(Long.valueOf(videoGraphyItem.getCheckTime()))));
        holderItem.check_result.setText("结果：" + videoGraphyItem.getResult());

        return convertView;
    }

    /**
     * Builds a full-width TextView 64 pixels tall, vertically centred and left aligned, with 36
     * pixels of left padding and 20sp text.
     */
    private TextView getTextView() {

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 64);
        TextView textView = new TextView(context);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding(36, 0, 0, 0);
        textView.setTextSize(20);
        return textView;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {

        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {

        return false;
    }

    @Override
    public boolean isEmpty() {

        return getGroupCount() == 0;
    }

    @Override
    public void onGroupExpanded(int i) {
    }

    @Override
    public void onGroupCollapsed(int i) {
    }

    /**
     * Sets the top bit to mark a child, puts the low 31 bits of the group id in bits 32 to 62 and
     * the low 32 bits of the child id below them; e.g. group 2, child 5 gives 0x8000000200000005.
     */
    @Override
    public long getCombinedChildId(long l, long l2) {

        return 0x8000000000000000L | ((l & 0x7FFFFFFFL) << 32) | (l2 & 0xFFFFFFFFL);
    }

    /**
     * Uses the same layout with the top bit clear and the low half zero, so group ids never equal
     * child ids; e.g. group 2 gives 0x0000000200000000.
     */
    @Override
    public long getCombinedGroupId(long l) {

        return (l & 0x7FFFFFFFL) << 32;
    }

    private class ViewHolderTitle {
        private TextView item_title;
        private TextView item_look;
        private TextView item_open;
    }

    /**
     * Which of first_line, last_line and margin_line show depends on the child's place in its
     * group.
     */
    private class ViewHolderItem {
        TextView check_time;
        TextView check_result;
        View margin_line;
        View last_line;
        View first_line;
    }
}
