/*
 * Renders each string of the data set as a selectable grid cell that shows the value plus a unit
 * suffix. getView recycles rows through a ViewHolder kept as the view's tag. It repaints the
 * background and text colour on every call, so a recycled row never keeps another row's highlight.
 * setSeclection and setUnit only store state that the next getView reads.
 */
package com.bellalia.openbridges.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.openbridges.R;

public class OpenIntegralPackageAdapter extends BaseAdapter<String> {

	private Context mContext;
	/**
	 * -1 matches no position, so no cell is highlighted until setSeclection is given a valid
	 * index.
	 */
	private int selectedPosition = -1;//标识当前选中的位置
	private String unit;
	/**
	 * Shared across getView calls, so it only ever points at the holder of the row bound most
	 * recently.
	 */
	private OpenIntegralPackageAdapter.ViewHolder holder;

	public OpenIntegralPackageAdapter(Context context) {
		super(context);
		mContext = context;
	}
	public void setSeclection(int position){
		selectedPosition = position;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(null == convertView){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.openintegral_item_layout, null);
			holder.tv_integral = getViewById(convertView, R.id.tv_integral);
			holder.grid_lay = getViewById(convertView, R.id.grid_lay);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		String integral = dataSet.get(position);

		// A null unit appends the "积分" suffix ("100" becomes "100积分"); any non-null unit is
		// appended instead, so "" shows the raw value.
		if (unit == null) {
			holder.tv_integral.setText(integral + "积分");
		} else {
			holder.tv_integral.setText(integral + unit);
		}
		// Keeps the raw value on the holder, apart from the displayed text that carries the
		// suffix.
		holder.integral = integral;
		// Both branches set the background and the colour, so a view highlighted for position 2 is
		// reset when it is reused for position 5.
		if(selectedPosition == position){//判断是否是当前选中的item

			holder.grid_lay.setBackgroundResource(R.drawable.open_corner_blue_line);
			holder.tv_integral.setTextColor(mContext.getResources().getColor(R.color.theme_color));
		}else{
			holder.grid_lay.setBackgroundResource(R.drawable.open_integralgridview_bg);
			holder.tv_integral.setTextColor(mContext.getResources().getColor(R.color.color_333333));
		}
		return convertView;
	}
	public class ViewHolder {
		public String integral;
		TextView tv_integral;
		LinearLayout grid_lay;

	}
}
