/*
 * Shows the checks of a care summary in rows that are wider than the list. The left part is full
 * width and holds the check name and its suggested time; the right part has a fixed width and
 * holds a delete button. Names come from mList and times from checkItemList, both read at the same
 * position, so the two lists must line up index by index. Tapping the right part passes the view
 * and position to the IOnItemRightClickListener given at construction; the adapter itself removes
 * nothing.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.entity.CreateCaresummaryCheckItem;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;

import java.util.List;

public class CreateCaresummaryCheckAdapter extends android.widget.BaseAdapter{
	private Context mContext = null;
	private List<DiseaseType> mList;
	private List<CreateCaresummaryCheckItem> checkItemList;
	/**
	 * Width given to the right delete area of every row, while the left area takes the full list
	 * width.
	 */
	private int mRightWidth = 0;
	private IOnItemRightClickListener mListener = null;

	public CreateCaresummaryCheckAdapter(Context context, int rightWidth, final IOnItemRightClickListener listener) {
		mContext = context;
		mRightWidth = rightWidth;
		mListener = listener;
	}

	public List<CreateCaresummaryCheckItem> getCheckItemList() {
		return checkItemList;
	}

	/**
	 * Unlike setmList, this does not call notifyDataSetChanged, so set it before setmList or
	 * refresh afterwards.
	 */
	public void setCheckItemList(List<CreateCaresummaryCheckItem> checkItemList) {
		this.checkItemList = checkItemList;
	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_create_care_summary_check_item, parent, false);
			holder = new ViewHolder();
			holder.item_left = (RelativeLayout) convertView.findViewById(R.id.item_left);
			holder.check_name = (TextView) convertView.findViewById(R.id.check_name);// 左边详情
			holder.check_arrow = (ImageView) convertView.findViewById(R.id.check_arrow);
			holder.check_time = (TextView) convertView.findViewById(R.id.check_time);

			holder.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
			holder.item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt); // 右边删除按钮
			holder.content_layout = (LinearLayout)convertView.findViewById(R.id.content_layout);

			// 为holder设置Tag
			convertView.setTag(holder);
		} else {
			// 取出holder
			holder = (ViewHolder) convertView.getTag();
		}

		// Scroll the reused row back to its start so that any right area still showing from an
		// earlier item is hidden again.
		holder.content_layout.scrollTo(0, 0);		
		//设置左边宽度
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_left.setLayoutParams(p);
		//设置右边宽度
		p = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_right.setLayoutParams(p);
		
		holder.check_name.setText(mList.get(thisPosition).getName());
		holder.item_right_txt.setText("删除");

		// thisPosition is captured on each bind, so the new listener reports the position the row
		// shows now.
		holder.item_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightClick(v,thisPosition);
				}
			}
		});
		
		// A null or empty suggested time falls back to the placeholder text, so a recycled row
		// never keeps another item's time.
		if(null != checkItemList.get(thisPosition).getSuggestCheckTime() && !checkItemList.get(thisPosition).getSuggestCheckTime().equals("")){
			holder.check_time.setText(checkItemList.get(thisPosition).getSuggestCheckTime());}
		else
		    holder.check_time.setText("建议检查时间");

		return convertView;
	}
	
	
	private class ViewHolder {
		private RelativeLayout item_left;
		private TextView check_name;
		private ImageView check_arrow;
		private TextView check_time;

		private RelativeLayout item_right;
		private TextView item_right_txt;
		
		private LinearLayout content_layout;
	}
	
	public List<DiseaseType> getmList() {
		return mList;
	}

	public void setmList(List<DiseaseType> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}


	public interface IOnItemRightClickListener {
		void onRightClick(View v, int position);
	}
}
