/*
 * Read-only preview of plan entries: it binds Ghnr entries to rows that show the title as both
 * header and item name, with the time hidden and no click handling. A row shows its header only at
 * position 0 or where its title differs from the previous entry, so entries with the same title
 * must be adjacent. getPositionForSection finds a section character by the first letter of each
 * title.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;

public class PlanPreviewAdapter extends BaseAdapter<Ghnr> implements SectionIndexer{
    
	/**
	 * Reassigned on every getView call; it only means something within one bind.
	 */
	private ViewHolder holder;
    
    public PlanPreviewAdapter(Context context) {
        super(context);
    }
    
    @SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_plan_preview_item_layout, null);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_item_name= (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
	        holder.img_time=(ImageView) convertView.findViewById(R.id.img_time);
			holder.layout_item = (LinearLayout )convertView.findViewById(R.id.layout_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Ghnr item = dataSet.get(position);
		holder.img_time.setVisibility(View.VISIBLE);
		// Preview rows never show the time, so it is hidden on every bind whatever the entry
		// holds.
		holder.tv_time.setVisibility(View.GONE);
		holder.catalog.setText(item.getTitle());
		holder.tv_item_name.setText(item.getTitle());
		// Example: titles A, B, B give header visible, visible, hidden.
		if(position==0){
			holder.layout_item.setVisibility(View.VISIBLE);
		}else {
			String before=dataSet.get(position-1).getTitle();
			if(item.getTitle().equals(before)){
				holder.layout_item.setVisibility(View.GONE);
			}else {
				holder.layout_item.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
    
    class ViewHolder {
       TextView tv_time; //时间
       TextView catalog;  //目录
       TextView tv_item_name;
       ImageView img_time;//时间图标
       ImageView img_arrow; //向右箭头
       LinearLayout layout_item;
	}

    @Override
    public int getPositionForSection(int section) {
        if (section == 33) {
            return 0;
        }
        
        for (int i = 0; i < getCount(); i++) {
            char first = dataSet.get(i).getTitle().toUpperCase().charAt(0);
            if (first == section) {
                return i + 1;
            }
        }
        
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
