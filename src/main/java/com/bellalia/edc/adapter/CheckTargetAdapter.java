/*
 * Shows check targets as checkboxes, each labelled with alias, name, an optional sex label, the
 * reference range and the unit. The checked state lives in a static map from row position to
 * Boolean, which getView reads and callers read or replace through the static accessors. The
 * constructor and addData fill in false for every position that has no entry yet. Because the map
 * is static, every instance shares it, and each new adapter replaces it with an empty one.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bellalia.community.adapter.BaseAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.mdt.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class CheckTargetAdapter extends BaseAdapter<CheckSuggestItemResponse.DataBean> {
    private ViewHolder holder;
    private List<CheckSuggestItemResponse.DataBean> list;
    /**
     * Static, so constructing another adapter discards the selections made in any earlier one.
     */
    private static HashMap<Integer,Boolean> isSelected;
    private Context context;

    public static class ViewHolder {
        public CheckBox target_cb;
    }

    public CheckTargetAdapter(Context context, List<CheckSuggestItemResponse.DataBean> dataSet) {
        super(context, dataSet);
        this.context = context;
        list = dataSet;
        // The map must exist before initDate runs, since initDate writes into it.
        isSelected = new HashMap<Integer,Boolean>();
        initDate();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.check_target_item, null);
            holder.target_cb = (CheckBox) getViewById(convertView, R.id.target_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheckSuggestItemResponse.DataBean bean = dataSet.get(position);

        if(bean != null) {
            String alias = "";
            String name = "";
            String left = "";
            String right = "";
            String unit = "";
            if(!TextUtils.isEmpty(bean.getAlias())) {
                alias = bean.getAlias();
            }
            if(!TextUtils.isEmpty(bean.getName())) {
                name = bean.getName();
            }
            if(!TextUtils.isEmpty(bean.getRegionLeft())) {
                left = bean.getRegionLeft();
            }
            if(!TextUtils.isEmpty(bean.getRegionRight())) {
                right = bean.getRegionRight();
            }
            if(!TextUtils.isEmpty(bean.getUnit())) {
                unit = bean.getUnit();
            }
            String temp = "";
            // 1 = male, 2 = female, anything else fits both
            switch(bean.getFitSex()) {
                case 1:{
                    temp = "(" + context.getResources().getString(R.string.male) + ") ";
                }break;
                case 2:{
                    temp = "(" + context.getResources().getString(R.string.female) + ") ";
                }break;
                default:{
                    temp = "";
                }break;
            }
            // For example, alias "Glu", name "Glucose", fitSex 0, range "3.9" to "6.1" and unit
            // "mmol/L" give "Glu Glucose 3.9-6.1 (mmol/L)".
            holder.target_cb.setText(alias + " " + name + " " + temp + left + "-" + right + " (" + unit + ")");
        }
        // A position without a map entry is shown as unchecked.
        Boolean checked = getIsSelected().get(position);
        holder.target_cb.setChecked(checked != null && checked);
        return convertView;
    }

    @Override
    public void addData(Collection<CheckSuggestItemResponse.DataBean> data) {
        super.addData(data);
        // After adding, new positions start unchecked and existing checks are kept.
        initDate();
    }

    /**
     * Walks indices 0 to dataSet.size() - 1 only, so entries for higher indices, left over from a
     * longer list, stay in the map.
     */
    private void initDate() {
        // Keys are indices into the items shown.
        for (int i = 0; i < dataSet.size(); i++) {
            if (!getIsSelected().containsKey(i)) {
                getIsSelected().put(i, false);
            }
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the map for every instance at once; positions missing from the new map show as
     * unchecked until initDate next runs.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        CheckTargetAdapter.isSelected = isSelected;
    }
}
