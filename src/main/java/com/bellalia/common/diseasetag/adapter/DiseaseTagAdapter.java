/*
 * Shows disease tags as name buttons in an AdapterView and reports which tag was tapped. setList
 * swaps in the list and refreshes, and getView builds or recycles each row through a ViewHolder
 * kept in the view's tag. The click handler then passes that row's tag to the listener set by
 * setDiseaseTagClickListener.
 */
package com.bellalia.common.diseasetag.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellalia.common.R;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse;

import java.util.List;

public class DiseaseTagAdapter extends BaseAdapter {
	private ViewHolder holder = null;
    private Context context;
    private List<DiseaseTagTreeResponse.DiseaseTag> dataSet;
    private DiseaseTagClickListener diseaseTagClickListener;
    
    public DiseaseTagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws. Passing null empties the view,
     * since getCount then returns 0.
     */
    public void setList(List<DiseaseTagTreeResponse.DiseaseTag> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position as text rather than the tag; for position 4 it returns "4".
     */
    @Override
    public String getItem(int position) {
        return "" + position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.disease_lib_item_disease_tag, null);
            holder.tag_btn = (TextView) convertView.findViewById(R.id.tag_btn);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        final DiseaseTagTreeResponse.DiseaseTag info = dataSet.get(position);
        holder.tag_btn.setText(info.name);
        // A new listener is attached on every bind, so a recycled button reports the tag of its
        // current row, not the one it was first built for. Taps are ignored while no listener is
        // set.
        holder.tag_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (diseaseTagClickListener != null) {
					diseaseTagClickListener.onTagClick(info);
				}
			}
		});
        return convertView;
    }

    class ViewHolder {
        TextView tag_btn;   //标签按钮
    }

    public interface DiseaseTagClickListener {
        void onTagClick(DiseaseTagTreeResponse.DiseaseTag diseaseTag);
    }

    public void setDiseaseTagClickListener(DiseaseTagClickListener diseaseTagClickListener) {
        this.diseaseTagClickListener = diseaseTagClickListener;
    }
}
