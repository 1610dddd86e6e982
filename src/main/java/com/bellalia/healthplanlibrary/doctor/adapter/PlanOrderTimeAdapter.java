/*
 * Binds a list of Ghnr entries to rows that show a title header, a send time and a status label,
 * and passes taps on a row's item area to PlanOrderTimeActivity.adjustOrderCareDate. getView
 * recycles rows through a ViewHolder. It restores the layout's own status styling unless the
 * entry's type is 2. It shows the header only where the title differs from the row above, so
 * entries that share a title must sit next to each other in the data set. getPositionForSection
 * finds a section character by the first letter of each title.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.PlanOrderTimeActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;

public class PlanOrderTimeAdapter extends BaseAdapter<Ghnr> implements SectionIndexer{
    
    /**
     * Receives the row taps that the click listener forwards.
     */
    private PlanOrderTimeActivity activity;
    
	/**
	 * Reassigned on every getView call, so it only refers to the row currently being bound.
	 */
	private ViewHolder holder;
    
    public PlanOrderTimeAdapter(Context context,PlanOrderTimeActivity activity) {
        super(context);
        this.activity = activity;
    }
    
    @SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_plan_time_item_layout, null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_statu = (TextView) convertView.findViewById(R.id.tv_item_statu);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
	        holder.img_time=(ImageView) convertView.findViewById(R.id.img_time);
	        holder.img_arrow=(ImageView) convertView.findViewById(R.id.img_arrow);
			holder.layout_item = (LinearLayout )convertView.findViewById(R.id.layout_item);
			// Captured once per inflated row, so a recycled row last bound to a type-2 entry can
			// get back the layout's original status text and colours.
			holder.statuDefaultText = holder.tv_item_statu.getText();
			holder.statuDefaultColors = holder.tv_item_statu.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Status text and arrow are cleared for type 2; other types get the layout's original
		// status text, colour and a visible arrow.
		final Ghnr item = dataSet.get(position);
		
		// Set on every bind, so a recycled row never keeps visibility from the entry it showed
		// before.
		holder.img_time.setVisibility(View.VISIBLE);
		holder.tv_item_statu.setVisibility(View.VISIBLE);
		if(item.getType()==2){
		    holder.tv_item_statu.setText("");
		    holder.img_arrow.setVisibility(View.GONE);
		    holder.tv_item_statu.setTextColor(mContext.getResources().getColor(R.color.black_333333));
		} else {
		    holder.tv_item_statu.setText(holder.statuDefaultText);
		    holder.img_arrow.setVisibility(View.VISIBLE);
		    holder.tv_item_statu.setTextColor(holder.statuDefaultColors);
		}
		holder.catalog.setText(item.getTitle());
		holder.tv_time.setText(item.getSendTime());
		holder.tv_item_name.setText(item.getTitle());
		// Example: titles A, A, B give header visible, hidden, visible, because a row hides it
		// only when its title equals the previous entry's title.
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
		// The listener reads the entry back from this tag, and both the tag and the listener are
		// reset on every bind.
		holder.layout_item.setTag(item);
		holder.layout_item.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Ghnr item = (Ghnr) v.getTag();
                activity.adjustOrderCareDate(item);
            }
        });
		return convertView;
	}
    
    class ViewHolder {
       TextView tv_item_name; //监测项名称
       TextView tv_item_statu;
       TextView tv_time; //时间
       TextView catalog;  //目录
       ImageView img_time;//时间图标
       ImageView img_arrow; //向右箭头
       LinearLayout layout_item;
       CharSequence statuDefaultText;
       ColorStateList statuDefaultColors;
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
