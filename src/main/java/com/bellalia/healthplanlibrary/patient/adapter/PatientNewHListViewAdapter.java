/*
 * Backs an ExpandableListView of check reports. Each group is a CheckReportItemObj, and its
 * children are the indicator responses stored in the map under that group's check name. Group rows
 * show the name, an arrow that reflects expansion, and a link that opens BloodNormalActivity for
 * that check and patient. Child rows put the indicator name in a fixed column and its values in a
 * FontView added to the row. Each newly inflated child row's horizontal scroll view is handed to
 * the hosting PatientCheckReportActivity, so that activity must be the context. Data set observers
 * are not kept.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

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
import com.bellalia.healthplanlibrary.patient.activity.BloodNormalActivity;
import com.bellalia.healthplanlibrary.patient.activity.PatientCheckReportActivity;
import com.bellalia.healthplanlibrary.patient.http.bean.CheckReportIndicatorsResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CheckReportItemObj;
import com.bellalia.healthplanlibrary.patient.weight.CHScrollView;
import com.bellalia.healthplanlibrary.doctor.widget.FontView;
import com.bellalia.healthplanlibrary.patient.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientNewHListViewAdapter implements ExpandableListAdapter{

    private List<CheckReportItemObj> checkTitleList = new ArrayList<>();
    /**
     * Keyed by CheckReportItemObj.getCheckName(). Every group's name must be a key, or the lookup
     * returns null and counting or fetching its children throws. Two groups with the same name
     * share one child list.
     */
    private Map<String, List<CheckReportIndicatorsResponse>> checkListItemMap = new HashMap<>();

    private Context context;
    private String patientId;
    private ViewHolderItem holderItem;
    /**
     * Reused across calls to hold the views of whichever group row is being bound.
     */
    private ViewHolderTitle holderTitle;

    int size_42;
    int size_80;
    int size_5;

    public PatientNewHListViewAdapter(
            Map<String, List<CheckReportIndicatorsResponse>> checkListItemMap,
            Context context, List<CheckReportItemObj> checkTitleList,
            String patientId) {
        super();
        this.checkListItemMap = checkListItemMap;
        this.context = context;
        this.checkTitleList = checkTitleList;
        this.patientId = patientId;

        this.size_42 = DisplayUtil.dip2px(context, 42);
        this.size_80 = DisplayUtil.dip2px(context, 80);
        this.size_5 = DisplayUtil.dip2px(context, 5);
    }

    @Override
    public int getGroupCount() {
        return checkTitleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Resolves the group's children through its check name; for example, a title named "X"
        // counts the entries in checkListItemMap.get("X").
        return checkListItemMap.get(checkTitleList.get(groupPosition).getCheckName()).size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return checkTitleList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same name lookup as getChildrenCount, then indexes into that list.
        return checkListItemMap.get(checkTitleList.get(groupPosition).getCheckName()).get(childPosition);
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
            // Group and child rows use different layouts and the list recycles them separately, so
            // the tag cast below always meets a ViewHolderTitle.
            convertView = LayoutInflater.from(context).inflate(R.layout.patient_yinxiang_check_title_view, null);
            holderTitle = new ViewHolderTitle();
            holderTitle.item_look = (TextView) convertView.findViewById(R.id.item_look);
            holderTitle.item_open = (TextView) convertView.findViewById(R.id.item_open);
            holderTitle.item_title = (TextView) convertView.findViewById(R.id.item_title);
            convertView.setTag(holderTitle);
        } else {
            holderTitle = (ViewHolderTitle) convertView.getTag();
        }
        // Set on every bind, because a recycled row would otherwise keep the arrow of its previous
        // group.
        if (isExpanded) {
            holderTitle.item_open.setBackgroundResource(R.drawable.report_arrow_down);
        } else {
            holderTitle.item_open.setBackgroundResource(R.drawable.report_arrow_up);
        }
        holderTitle.item_title.setText(checkTitleList.get(groupPosition).getCheckName());
        // Replaced on every bind, so the click uses this row's current group position even after
        // the view is recycled.
        holderTitle.item_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, BloodNormalActivity.class);
                intent.putExtra("patientId", patientId);
                intent.putExtra("checkUpId", checkTitleList.get(groupPosition).getCheckupId());
                intent.putExtra("title", checkTitleList.get(groupPosition).getCheckName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // Fetched before the view check so new and recycled rows bind the same indicator.
        CheckReportIndicatorsResponse indicator= (CheckReportIndicatorsResponse) getChild(groupPosition,childPosition);

        if (convertView == null) {
            // Right after inflating, the row's CHScrollView is registered with the context cast to
            // PatientCheckReportActivity; any other context throws ClassCastException. Recycled
            // rows skip this branch, so each scroll view is registered once.
            convertView = LayoutInflater.from(context).inflate(R.layout.patient_vh_table_item, null);
            ((PatientCheckReportActivity) context).addHViews((CHScrollView) convertView.findViewById(R.id.item_scroll));
            // The tag holds fixed slots: 0 is the name TextView, 1 is the CHScrollView, and 2 is a
            // FontView created here.
            View view[] = new View[3];
            for (int i = 0; i < view.length; i++) {
                if (i == 0) {
                    TextView tab_title = (TextView) convertView.findViewById(R.id.item_title);
                    view[i] = tab_title;
                    continue;
                }
                if (i == 1) {
                    CHScrollView srlcoll_tile= (CHScrollView) convertView.findViewById(R.id.item_scroll);
                    view[i] = srlcoll_tile;
                    continue;
                }
                // Reached only for slot 2: the shared layout's look and open controls are hidden
                // and the scroll view is shown before the FontView is appended.
                convertView.findViewById(R.id.item_look).setVisibility(View.GONE);
                convertView.findViewById(R.id.item_open).setVisibility(View.GONE);
                convertView.findViewById(R.id.item_scroll).setVisibility(View.VISIBLE);
                LinearLayout item_layout = (LinearLayout)convertView.findViewById(R.id.item_layout);
                FontView ft = new FontView(context);
                // Added once per inflated row; recycled rows reach the same FontView through the
                // tag instead of adding another.
                item_layout.addView(ft);
                view[i] = ft;
            }
            convertView.setTag(view);
        }
        View view[] = (View[]) convertView.getTag();
        int size = view.length;

        // Reset on every bind so a recycled row keeps no other background.
        convertView.setBackgroundColor(Color.WHITE);

        for (int i = 0; i < size; i++) {
            if(i==0){
                TextView tt1 = (TextView) view[i];
                tt1.setText(indicator.getItemName().toString());
            }else if(i==1){
                // The scroll view carries no per-row data here, so it is left untouched.
                continue;
            }else {
                FontView tt1 = (FontView) view[i];
                // Replaces the whole value list on each bind, so a recycled row shows only this
                // indicator's values.
                tt1.setTextList(indicator.getValues());
            }
        }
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
        // Only groups count, so a single group with no children still makes the adapter non-empty.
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
        // the low 32 bits. For example, group 2 with child 5 gives 0x8000000200000005.
        return 0x8000000000000000L | ((groupId & 0x7FFFFFFFL) << 32) | (childId & 0xFFFFFFFFL);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        // Group ids keep the top bit clear, so they never equal a packed child id; group 2 gives
        // 0x0000000200000000.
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
        TextView check_content, upload_time, check_time;
        NoScrollGridView imgContent;
    }

}
