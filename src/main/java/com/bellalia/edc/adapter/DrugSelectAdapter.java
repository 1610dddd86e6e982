/*
 * Lists DrugInfo items with a name, a usage line and a selection icon, and forwards taps to
 * SelectDrugActivity. Both the icon and the whole row layout call mActivity.drugSelItemClick with
 * the row's DrugInfo, which each view carries as its tag. The adapter itself never changes
 * isSelected, so the icon changes only when the list redraws after the activity handles the click.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.edc.activity.SelectDrugActivity;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.mdt.R;

public class DrugSelectAdapter extends BaseAdapter<DrugInfo>{

	private ViewHolder holder;
	/**
	 * Receives item taps; only the two-argument constructor sets it.
	 */
	private SelectDrugActivity mActivity;
	
	public DrugSelectAdapter(Context context) {
		super(context);
	}
	
	public DrugSelectAdapter(Context context, SelectDrugActivity activity) {
		super(context);
		mActivity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_select_drug, null);
			holder.drug_name_tv = (TextView) convertView.findViewById(R.id.drug_name_tv);
			holder.drug_use_tv = (TextView) convertView.findViewById(R.id.drug_use_tv);
			holder.drug_select = (ImageView) convertView.findViewById(R.id.drug_select);
			holder.drug_lay = (LinearLayout) convertView.findViewById(R.id.drug_lay);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		DrugInfo drugInfo = dataSet.get(position);
		holder.drug_name_tv.setText(drugInfo.getDrugName());
		
		// Prefixes the drug description with a fixed label before display.
		holder.drug_use_tv.setText("用法用量：" + drugInfo.getDrugDesp());
		
		// Both branches set the icon, so a recycled row never shows the previous item's selection.
		if(drugInfo.isSelected()){
			holder.drug_select.setImageResource(R.drawable.pay_selected);
		}else{
			holder.drug_select.setImageResource(R.drawable.pay_unselect);
		}
		// The item travels in the view tag and is read back in onClick, so the listener always
		// acts on the DrugInfo the view currently shows.
		holder.drug_select.setTag(drugInfo);
		holder.drug_select.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DrugInfo drugInfo = (DrugInfo) v.getTag();
				mActivity.drugSelItemClick(drugInfo);
				
			}
		});
		
		holder.drug_lay.setTag(drugInfo);
		// The whole row triggers the same callback as the icon, so tapping anywhere on the row has
		// the same effect.
		holder.drug_lay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DrugInfo drugInfo = (DrugInfo) v.getTag();
				mActivity.drugSelItemClick(drugInfo);
				
			}
		});
		
		return convertView;
	}
	
	class ViewHolder{
		
		TextView drug_name_tv;
		TextView drug_use_tv;
		ImageView drug_select;
		LinearLayout drug_lay;
	}
}
