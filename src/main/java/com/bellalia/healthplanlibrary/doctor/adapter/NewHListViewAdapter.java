/*
 * Shows check-report results in an expandable list: each group is a check taken from
 * checkTitleList, and its child rows are the indicator results filed under that check's name in
 * checkListItemMap. A group row shows the check name and an arrow that follows the expanded state,
 * and its "look" control opens BloodNormalActivity for that patient and checkup. The first time a
 * child row is inflated, its horizontal CHScrollView is handed to the hosting CheckReportActivity.
 * The row's three views are then cached in a View array, and each bind fills in the item name and
 * passes the indicator values to a FontView. The observer and expand/collapse callbacks do
 * nothing, so this adapter sends no change notices of its own.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.BloodNormalActivity;
import com.bellalia.healthplanlibrary.doctor.activity.CheckReportActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckReportIndicatorsResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckReportItemObj;
import com.bellalia.healthplanlibrary.doctor.widget.CHScrollView;
import com.bellalia.healthplanlibrary.doctor.widget.FontView;
import com.bellalia.healthplanlibrary.patient.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHListViewAdapter implements ExpandableListAdapter {

    private List<CheckReportItemObj> checkTitleList = new ArrayList<>();
    /**
     * Keyed by check name; every group's getCheckName() must be a key here, because
     * getChildrenCount and getChild call size() and get() straight on the looked-up list.
     */
    private Map<String, List<CheckReportIndicatorsResponse>> checkListItemMap = new HashMap<>();
    private Context context;

    /**
     * One holder field is shared by every call and reassigned on each getGroupView, so it only
     * holds the row currently being bound.
     */
    private ViewHolderTitle holderTitle;
    private ViewHolderItem holderItem;
    private String patientId;

    int size_42,size_80,size_5;

    public NewHListViewAdapter(Map<String, List<CheckReportIndicatorsResponse>> checkListItemMap,
                                Context context, List<CheckReportItemObj> checkTitleList,String patientId) {
        this.checkListItemMap = checkListItemMap;
        this.context = context;
        this.checkTitleList = checkTitleList;
        this.patientId = patientId;
        // These convert 42, 80 and 5 dp into pixels for the current screen density, once per
        // adapter.
        size_42 = DisplayUtil.dip2px(context,42);
        size_80 = DisplayUtil.dip2px(context,80);
        size_5 = DisplayUtil.dip2px(context,5);

    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
            // A new row is inflated and its views are cached in the tag; a recycled row reads them
            // back from the tag, which skips the findViewById lookups.
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.yinxiang_check_title_view, null);
                holderTitle = new ViewHolderTitle();
                holderTitle.item_look = (TextView)convertView.findViewById(R.id.item_look);
                holderTitle.item_open = (TextView)convertView.findViewById(R.id.item_open);
                holderTitle.item_title = (TextView) convertView.findViewById(R.id.item_title);
                convertView.setTag(holderTitle);
            }else{
                holderTitle = (ViewHolderTitle) convertView.getTag();
            }
            // The arrow follows the expanded state: down when the group is open, up when it is
            // closed.
            if(isExpanded){
                holderTitle.item_open.setBackgroundResource(R.drawable.report_arrow_down);
            }else{
                holderTitle.item_open.setBackgroundResource(R.drawable.report_arrow_up);
            }

            holderTitle.item_title.setText(checkTitleList.get(groupPosition).getCheckName());
            // The listener is built again on every bind, so it captures this call's groupPosition;
            // a recycled row never opens the check it showed before.
            holderTitle.item_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BloodNormalActivity.class);
                    intent.putExtra("patientId",patientId);
                    intent.putExtra("checkUpId",checkTitleList.get(groupPosition).getCheckupId());
                    intent.putExtra("title",checkTitleList.get(groupPosition).getCheckName());
                    context.startActivity(intent);
                }
            });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The child is resolved before the view is inflated or reused, so a missing map key fails
        // here before any view work is done.
        CheckReportIndicatorsResponse child = (CheckReportIndicatorsResponse) getChild(groupPosition, childPosition);
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.vh_table_item, null);
            ((CheckReportActivity) context).addHViews((CHScrollView) convertView.findViewById(R.id.item_scroll));
            // Slot 0 holds the fixed title, slot 1 the scroll container and slot 2 the FontView
            // added at runtime. The bind loop below relies on this order.
            View[] holders = new View[3];
            for (int i = 0; i < 3; i++) {
                if (i == 0) { // 固定表头部分
                    TextView tv = (TextView) convertView.findViewById(R.id.item_title);
                    holders[i] = tv;
                } else if (i == 1) { // 可滚动部分容器
                    CHScrollView hScrollView = (CHScrollView) convertView.findViewById(R.id.item_scroll);
                    holders[i] = hScrollView;
                } else {// 滚动部分，可动态添加textview
                    // In child rows the look and open controls are hidden and the scroll area is
                    // shown.
                    convertView.findViewById(R.id.item_look).setVisibility(View.GONE);
                    convertView.findViewById(R.id.item_open).setVisibility(View.GONE);
                    convertView.findViewById(R.id.item_scroll).setVisibility(View.VISIBLE);
                    // The FontView is added only at inflation, so a recycled row keeps one
                    // FontView instead of gaining another on each bind.
                    FontView tv = new FontView(context);
                    LinearLayout itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
                    itemLayout.addView(tv);
                    holders[i] = tv;
                }
            }
            convertView.setTag(holders);
        }
        View[] holders = (View[]) convertView.getTag();
        final int holdersLen = holders.length;
        // The background is reset to white on every bind, whether the row is new or recycled.
        convertView.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < holdersLen; i++) {
            if (i == 0) { // 固定表头内容
                TextView nameView = (TextView) holders[i];
                nameView.setText(child.getItemName().toString());
            }

            else if (i == 1) {// 列表内容的容器

            } else { // 动态添加的textview
                FontView tv = (FontView) holders[i];
                tv.setTextList(child.getValues());
            }
        }

        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return checkTitleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The children of a group are the size of the list stored under that group's check name.
        return checkListItemMap.get(checkTitleList.get(groupPosition).getCheckName()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return checkTitleList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return checkListItemMap.get(checkTitleList.get(groupPosition).getCheckName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Both ids are plain positions, and a child id is only unique within its own group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // The adapter counts as empty only when there are no groups; groups whose lists are empty
        // still make it non-empty.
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
        // The top bit is set, the low 31 bits of groupId go into bits 32–62, and the low 32 bits
        // of childId go into bits 0–31. For example, group 2 and child 5 give 0x8000000200000005.
        return 0x8000000000000000L | ((groupId & 0x7FFFFFFFL) << 32) | (childId & 0xFFFFFFFFL);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        // The top bit stays clear and the low 32 bits are zero, so group 2 gives
        // 0x0000000200000000 and can never equal a combined child id.
        return (groupId & 0x7FFFFFFFL) << 32;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the three group-row views that getGroupView stores in the row tag.
     */
    private class ViewHolderTitle{
        private TextView item_look;
        private TextView item_open;
        private TextView item_title;
    }
    private class ViewHolderItem{
        TextView check_time;
        TextView upload_time;
        NoScrollGridView imgContent;
        TextView check_content;
    }

}
