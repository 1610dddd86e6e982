/*
 * Shows the drugs of a care summary, one DrugInfo per row with its name and description. It uses
 * the same wide-row layout as the check list: a full-width left part and a right delete area of
 * fixed width. The list is set through setmList, which also refreshes the view. Tapping the delete
 * area passes the view and position to the listener from the constructor, which decides what to
 * remove.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;

import java.util.List;

public class CreateCaresummaryDrugAdapter extends android.widget.BaseAdapter{
	private Context mContext = null;
	private List<DrugInfo> mList;
	/**
	 * Width of each row's right delete area. The left area matches the list width, so the row
	 * extends past the right edge by this amount.
	 */
	private int mRightWidth = 0;
	private IOnItemRightClickListener mListener = null;

	public CreateCaresummaryDrugAdapter(Context context, int rightWidth, final IOnItemRightClickListener listener) {
		mContext = context;
		mRightWidth = rightWidth;
		mListener = listener;
	}

	@Override
	public int getCount() {
		// mList must be set through setmList before the list asks for a count.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int thisPosition, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_create_care_summary_drug_item, parent, false);
			holder = new ViewHolder();
			holder.item_left = (RelativeLayout) convertView.findViewById(R.id.item_left);
			holder.drug_name = (TextView) convertView.findViewById(R.id.drug_name);// 左边详情
			holder.content_layout = (LinearLayout)convertView.findViewById(R.id.content_layout);
			holder.drug_desp = (TextView) convertView.findViewById(R.id.drug_desp);

			holder.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
			holder.item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt); // 右边删除按钮

			// 为holder设置Tag
			convertView.setTag(holder);
		} else {
			// 取出holder
			holder = (ViewHolder) convertView.getTag();
		}

		// Reset the scroll of a reused row so it opens on its left part.
		holder.content_layout.scrollTo(0, 0);
		//设置左边宽度
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_left.setLayoutParams(p);
		//设置右边宽度
		p = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_right.setLayoutParams(p);
		
		holder.drug_name.setText(mList.get(thisPosition).getDrugName());
		holder.drug_desp.setText(mList.get(thisPosition).getDrugDesp());
		holder.item_right_txt.setText("删除");

		// The listener is rebuilt on every bind so that the captured thisPosition matches the item
		// now shown.
		holder.item_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightClick(v,thisPosition);
				}
			}
		});

		return convertView;
	}
	
	
	private class ViewHolder {
		private RelativeLayout item_left;
		private TextView drug_name;
		private TextView drug_desp;

		private RelativeLayout item_right;
		private TextView item_right_txt;

		private LinearLayout content_layout;
	}
	
	public List<DrugInfo> getmList() {
		return mList;
	}

	public void setmList(List<DrugInfo> mList) {
		// Stores the caller's list itself and redraws, so a later change to that list needs
		// another refresh.
		this.mList = mList;
		notifyDataSetChanged();
	}


	public interface IOnItemRightClickListener {
		void onRightClick(View v, int position);
	}
}
