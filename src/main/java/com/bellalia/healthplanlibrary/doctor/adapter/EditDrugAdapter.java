/*
 * Lists suggested drug usages as single-choice rows. Each row shows a usage line built from the
 * item's Usages, plus a check image that is marked only on the row at selPosition. setSelPosition
 * does not redraw, so the caller refreshes the list after changing it.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindPackDrugViewData;
import com.bellalia.healthplanlibrary.doctor.http.bean.Usages;

public class EditDrugAdapter extends BaseAdapter<FindPackDrugViewData> {

	private ViewHolder holder;
	/**
	 * -1 means no row is selected, since no position equals it.
	 */
	private int selPosition = -1;

	public EditDrugAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_med_sug_usage,
					null);
			holder.usage_txt = (TextView) convertView.findViewById(R.id.usage_txt);
			holder.ischosen = (ImageView) convertView.findViewById(R.id.ischosen);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FindPackDrugViewData data = dataSet.get(position);
		String title = getTitle(data);
	// The format resource receives the patients value and the usage title, and the result is
	// rendered as HTML.
	String content = mContext.getResources().getString(R.string.plan_drug_format,data.getUsage().getPatients(),title);
		
		holder.usage_txt.setText(Html.fromHtml(content));
		if(selPosition == position)
			holder.ischosen.setBackgroundResource(R.drawable.pay_selected);
		else
			holder.ischosen.setBackgroundResource(R.drawable.pay_unselect);
		return convertView;
	}
	/**
	 * Joins the usage fields: for example, method "口服", period 1 "天", times 3 and quantity "1片"
	 * give "口服, 1天3次, 每次1片". A null item gives an empty string.
	 */
	public String getTitle(FindPackDrugViewData data){
		if (data != null) {
			Usages usage = data.getUsage();
			return usage.getMethod() + ", " + usage.getPeriodNum() + usage.getPeriodUnit() + usage.getTimes() + "次, 每次" + usage.getQuantity();
		}else{
			return "";
		}
	}

    public int getSelPosition() {
          return selPosition;
    }

    public void setSelPosition(int selPosition) {
          this.selPosition = selPosition;
    }

	class ViewHolder {
		TextView usage_txt;
		ImageView ischosen;

	}

}
