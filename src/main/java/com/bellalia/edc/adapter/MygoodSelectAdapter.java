/*
 * Lists DiseaseType entries, each with a radio image whose look comes from three sources: the
 * hashset of selected ids, the item's disable flag and the topFlag switch. topFlag starts true,
 * which hides every radio until setTopFlag(false) is called. The adapter only reads the selected
 * ids. Callers change the set and redraw the list themselves, because the setters here do not call
 * notifyDataSetChanged.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.mdt.R;

import java.util.HashSet;

/**
 * 我的擅长适配器
 */
public class MygoodSelectAdapter extends BaseAdapter<DiseaseType> {

    private ViewHolder holder;
    /**
     * Ids of the selected items; null means nothing is selected. The caller's set is kept by
     * reference, so outside edits show on the next redraw.
     */
    private HashSet<String> hashset;
    private boolean topFlag = true;
    private Context mContext;

    public MygoodSelectAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mygood_select_item_v2, null);
            holder = new ViewHolder();
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.btn_radio = (ImageView) convertView.findViewById(R.id.btn_radio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DiseaseType item = dataSet.get(position);
        holder.tv_item_name.setText(item.getName());
        // Each bind starts from enabled and unselected, so recycled rows drop any earlier state
        // before the checks below.
        holder.btn_radio.setEnabled(true);
        holder.btn_radio.setBackgroundResource(R.drawable.pay_unselect);

        if (hashset != null && hashset.contains(item.getId()))
            holder.btn_radio.setBackgroundResource(R.drawable.pay_selected);
        // The disable check runs last, so a disabled item shows pay_disable even when its id is in
        // the set; for example, an item that is both selected and disabled shows the disabled look
        // on a disabled radio.
        if (item.isDisable()) {
            holder.btn_radio.setEnabled(false);
            holder.btn_radio.setBackgroundResource(R.drawable.pay_disable);
        }
        // Only visibility depends on topFlag; the radio's state is still set while it is hidden.
        if (topFlag)
            holder.btn_radio.setVisibility(View.GONE);
        else
            holder.btn_radio.setVisibility(View.VISIBLE);


        return convertView;
    }

    public class ViewHolder {
        TextView tv_item_name;
        ImageView btn_radio;
    }

    public HashSet<String> getHashset() {
        return hashset;
    }

    public void setHashset(HashSet<String> hashset) {
        // Does not redraw; call notifyDataSetChanged after changing the selection.
        this.hashset = hashset;
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public void setTopFlag(boolean topFlag) {
        // Takes effect on the next bind, so the list must be redrawn to show or hide the radios.
        this.topFlag = topFlag;
    }
}
