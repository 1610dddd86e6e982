/*
 * Groups are held in datas, and each group gives its own children through getChildList, so child
 * counts and lookups read through the group. Ids are positions and are reported as unstable.
 * setDatas does not notify, so callers must call notifyDataSetChanged afterwards.
 */
package com.bellalia.common.adapter;

import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.bellalia.common.interfaces.BellaliaExpandInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable adapter whose groups carry their own child lists (BellaliaExpandInterface).
 */
public abstract class BellaliaBaseExpandAdapter<G extends BellaliaExpandInterface<C>, C> extends BaseExpandableListAdapter {
    protected ExpandableListView expandableListView;
    protected List<G> datas = new ArrayList<G>();

    public BellaliaBaseExpandAdapter(ExpandableListView expandableListView) {
        this.expandableListView = expandableListView;
    }

    /**
     * @param append true 追加到现有分组之后，false 替换全部分组
     */
    public void setDatas(List<G> list, boolean append) {
        if (!append) {
            // Uses a fresh list instead of clearing, so a list from an earlier call is left alone;
            // append false with a null list leaves no groups.
            datas = new ArrayList<G>();
        }
        if (list != null) {
            // Groups are copied into datas, so later changes to the caller's list do not show
            // here.
            datas.addAll(list);
        }
    }

    public List<G> getDatas() {
        return datas;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<C> children = getGroup(groupPosition).getChildList();
        // A group whose child list is null counts as having no children.
        return children == null ? 0 : children.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getChildList().get(childPosition);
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
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
