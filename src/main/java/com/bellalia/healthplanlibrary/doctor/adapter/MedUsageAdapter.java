/*
 * Shows medicine usage entries as one text line each, built from who takes it, the method, the
 * frequency and the dose. Data arrives through setmList, which also refreshes the list; while the
 * list is null the adapter reports no rows.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.Usage;

import java.util.List;

public class MedUsageAdapter extends android.widget.BaseAdapter {
	// 上下文对象
	Context context;
	// 存放药物用法信息
	List<Usage> datas;
	
	//当前选中位置
	int mPosition;

	/**
	 * The given position is kept in mPosition as the selected index.
	 */
	public  MedUsageAdapter(Context context, int position) {
		this.context = context;
		this.mPosition = position;
	}
	
	@Override
	public int getCount() {
		if(datas!=null){
			return datas.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if(datas!=null){
			return datas.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public List<Usage> getmList() {
		return datas;
	}

	/**
	 * Replaces the list reference and calls notifyDataSetChanged, so the ListView asks for rows
	 * again.
	 */
	public void setmList(List<Usage> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_med_sug_usage, null);
			holder.usage_txt = (TextView) convertView.findViewById(R.id.usage_txt);
			holder.ischosen = (ImageView) convertView.findViewById(R.id.ischosen);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 服用方法
		String usage = "" + datas.get(position).patients;
		// The method is appended only when it is non-null, so a missing method leaves no stray
		// text.
		if (datas.get(position).getMethod() != null) {
			usage = usage + " " + datas.get(position).method;
		}
		// The period number, period unit and count are joined with no separators, giving text such
		// as "1日3次".
		String frequency = "" + datas.get(position).getPeriodNum()
				+ datas.get(position).getPeriodTime()
				+ datas.get(position).getTimes() + "次";
		frequency += "  每次" + datas.get(position).quantity
				+ datas.get(position).unitText;
		// The frequency and dose part follows the patient and method part after one space.
		usage = usage + " " + frequency;
		holder.usage_txt.setText(usage);
		return convertView;
	}

	class ViewHolder {
		TextView usage_txt;
		ImageView ischosen;
	}

}
