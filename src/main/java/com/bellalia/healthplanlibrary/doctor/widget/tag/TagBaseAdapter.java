/*
 * Binds a list of DiseaseType items to inflated tag views, each a CheckBox label plus a delete
 * icon. setmList swaps the list and asks for a redraw. setCurId only stores the id of the item
 * whose delete icon should show, without notifying, so it takes effect at the next redraw. Each
 * getView call also rewrites the item's delete flag, so that flag follows what was last drawn.
 */
package com.bellalia.healthplanlibrary.doctor.widget.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;

import java.util.List;

/**
 * 适配器
 */
public class TagBaseAdapter extends BaseAdapter {
	private List<DiseaseType> mList;
	private Context mContext;
	/**
	 * Shared across calls and reassigned on every getView, so it only refers to the row being
	 * bound at that moment.
	 */
	private ViewHolder holder;
	private String curId;

	public TagBaseAdapter(Context context) {
		mContext = context;
	}

	public int getCount() {
		if (mList != null) {
			return mList.size();
		}
		return 0;
	}

	public DiseaseType getItem(int position) {
		if (mList != null) {
			return mList.get(position);
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View mView, ViewGroup parent) {
		if (mView == null) {
			mView = LayoutInflater.from(mContext).inflate(R.layout.tagview,
					null);
			holder = new ViewHolder();
			holder.tagBtn = (CheckBox) mView.findViewById(R.id.tag_btn);
			holder.img_delete = (ImageView) mView.findViewById(R.id.img_delete);
			mView.setTag(holder);
		} else {
			holder = (ViewHolder) mView.getTag();
		}
		// Assumes mList is non-null; with a null list getCount returns 0, so no rows are
		// requested.
		final DiseaseType diseaseType = mList.get(position);
		holder.tagBtn.setText(diseaseType.getName());
		
		// The add flag picks the style: white text on a blue frame, otherwise dark text on a gray
		// frame.
		if(diseaseType.isAddFlag()){
			holder.tagBtn.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.tagBtn.setBackgroundResource(R.drawable.corner_blueframe_btn);
		}else{
			holder.tagBtn.setTextColor(mContext.getResources().getColor(R.color.black_333333));
			holder.tagBtn.setBackgroundResource(R.drawable.corner_grayframe_btn);
		}
		holder.img_delete.setTag(diseaseType.getId());
		holder.img_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String tagId = String.valueOf(v.getTag());
			}
		});
		// Reset before the check because rows are recycled; without it a reused view could keep a
		// stale visible icon and flag.
		diseaseType.setDeleteFlag(false);
		holder.img_delete.setVisibility(View.GONE);
		// A null or empty curId matches no item, so every delete icon stays hidden.
		if(!TextUtils.isEmpty(curId)&&curId.equals(diseaseType.getId())){
			diseaseType.setDeleteFlag(true);
			holder.img_delete.setVisibility(View.VISIBLE);
		}
		
		return mView;
	}

	class ViewHolder {
		CheckBox tagBtn;
		ImageView img_delete;
	}

	public List<DiseaseType> getmList() {
		return mList;
	}

	public void setmList(List<DiseaseType> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	public String getCurId() {
		return curId;
	}

	public void setCurId(String curId) {
		this.curId = curId;
	}
	
	
}
