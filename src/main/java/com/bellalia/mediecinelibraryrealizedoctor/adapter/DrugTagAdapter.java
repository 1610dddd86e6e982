/*
 * Supplies a list-style view with one clickable text tag per MedicineInfo, labelled with its
 * search text, and forwards taps to an optional DrugTagClickListener. setList swaps in the data
 * and asks the view to redraw. getView reuses recycled rows through a ViewHolder stored in each
 * row's tag.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.util.List;

public class DrugTagAdapter extends BaseAdapter {
    private Context context;
    private List<MedicineInfo> dataSet;
    /**
     * Overwritten on every getView call, so it only refers to the row currently being bound.
     */
    private ViewHolder holder;
    private DrugTagClickListener drugTagClickListener;

    public interface DrugTagClickListener{
        void onTagClick(MedicineInfo info);
    }

    public void setDrugTagClickListener(DrugTagClickListener drugTagClickListener) {
        this.drugTagClickListener = drugTagClickListener;
    }

    public DrugTagAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MedicineInfo> list) {
        this.dataSet = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for rows before setList
        // supplies data.
        return dataSet == null ? 0 : dataSet.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the position as text, e.g. position 3 gives "3", rather than the MedicineInfo at
        // that position.
        return position + "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_search_drug_tag, null);
            holder.tag_btn = (TextView) convertView.findViewById(R.id.tag_btn);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MedicineInfo info = dataSet.get(position);
        holder.tag_btn.setText(info.search);
        // The listener is replaced on every bind, so a recycled row reports the info for its
        // current position. Taps do nothing while no listener is set.
        holder.tag_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drugTagClickListener != null){
                    drugTagClickListener.onTagClick(info);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tag_btn;
    }

}
