/*
 * Binds the answer strings of one questionnaire item, coloring each by the record's level and
 * showing the answer image at the same index when there is one. The record must be set through
 * setAnswerDetailData before the list asks for views, because getView reads it on every bind.
 * Tapping an answer image opens the multi-image viewer with all of the record's answer picture
 * URLs.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.AnswerDetailData;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HealthConditionItemAdapter extends BaseAdapter<String> {

	private ViewHolder holder;

	public HealthConditionItemAdapter(Context context) {
		super(context);
	}

	
	/**
	 * Shared by all rows: it supplies the level used for the text color and the answer picture
	 * list, indexed by row position.
	 */
	private AnswerDetailData answerDetailData;
	
	
	public AnswerDetailData getAnswerDetailData() {
		return answerDetailData;
	}

	public void setAnswerDetailData(AnswerDetailData answerDetailData) {
		this.answerDetailData = answerDetailData;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_condition_item_item, null);
			holder.tv_answer = (TextView) convertView.findViewById(R.id.tv_answer);
			holder.img_result = (ImageView) convertView.findViewById(R.id.img_result);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String data = dataSet.get(position);
		holder.tv_answer.setText(data);
		
		// Levels 0 and 1 both use green, 2 is yellow and 3 is red. Any other level falls back to a
		// second green shade.
		if (answerDetailData.getLevel()==0) {
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.green));
		} else if (answerDetailData.getLevel()==1) {
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.green));
		} else if (answerDetailData.getLevel()==2) {
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.yellow));
		} else if (answerDetailData.getLevel()==3) {
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.red));
		} else {
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.green_39cf63));
		}
		List<String> imgs=answerDetailData.getAnswerPicUrls();
		// Pictures line up with answers by index. A row past the end of the list, or with an empty
		// URL, hides its image, so with three answers and two URLs the third row shows no picture.
		if (imgs!=null&&imgs.size()>0) {
			if (position>imgs.size()-1||imgs.get(position).equals("")) {
				holder.img_result.setVisibility(View.GONE);
			}else{
				ImageLoader.getInstance().displayImage(imgs.get(position), holder.img_result, CommonUitls.getOptions());
				holder.img_result.setVisibility(View.VISIBLE);
				
			}
		}else{
			// Hidden explicitly so that a recycled row does not keep showing an earlier picture.
			holder.img_result.setVisibility(View.GONE);
		}
		holder.img_result.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setAction("mdt.com.bellalia.projectshare.ui.MultiImageViewerActivity");
				// The viewer always opens at the first picture, whichever answer image was tapped.
				intent.putExtra("position", 0);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) answerDetailData.getAnswerPicUrls());
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_answer;
		ImageView img_result;
	}

}
