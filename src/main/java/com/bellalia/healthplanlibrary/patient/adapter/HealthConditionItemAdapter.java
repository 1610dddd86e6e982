/*
 * Renders each answer string of one AnswerDetailData, coloring the text by the record's level and
 * showing the answer image at the same index when there is one. setAnswerDetailData must be called
 * before rows are bound, because getView dereferences the record. Tapping an answer image opens
 * MultiImageViewerActivity over all of the record's answer images, starting at index 0.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.AnswerDetailData;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HealthConditionItemAdapter extends BaseAdapter<String> {

	public AnswerDetailData getAnswerDetailData() {
		return answerDetailData;
	}

	public void setAnswerDetailData(AnswerDetailData answerDetailData) {
		this.answerDetailData = answerDetailData;
	}

	/**
	 * One record is shared by all rows, so its level colors every answer in the list alike.
	 */
	private AnswerDetailData answerDetailData;

	public HealthConditionItemAdapter(Context context) {
		super(context);
	}

	class ViewHolder {
		TextView tv_answer;
		ImageView img_result;

	}

	private ViewHolder holder;

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.patient_health_condition_item_item, null);
			holder.tv_answer = (TextView) convertView
					.findViewById(R.id.tv_answer);
			holder.img_result = (ImageView) convertView
					.findViewById(R.id.img_result);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String answer = dataSet.get(position);
		holder.tv_answer.setText(answer);
		//根据level显示颜色
		if(answerDetailData.getLevel()==1){//正常为绿色
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.green_39cf63));
		}else if(answerDetailData.getLevel()==2){//轻度不正常为黄色
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.orange_ffab48));
		}else if(answerDetailData.getLevel()==3){//重度不正常为红色
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.orange_fe6a43));
		}else{
			// Levels other than 1 to 3 fall back to the same green as level 1.
			holder.tv_answer.setTextColor(mContext.getResources().getColor(R.color.green_39cf63));
		}
		
		final List<String> answerPicUrls = answerDetailData.getAnswerPicUrls();
		if (answerPicUrls != null && answerPicUrls.size() > 0) {
			// Answers and pictures are matched by index, e.g. three answers with two URLs leave
			// the third row without an image; an empty URL also hides the image.
			if(position <= answerPicUrls.size() - 1 && !answerPicUrls.get(position).equals("")) {
				ImageLoader.getInstance().displayImage(
						answerPicUrls.get(position), holder.img_result,
						CommonUitls.getOptions());
				holder.img_result.setVisibility(View.VISIBLE);
			} else {
				holder.img_result.setVisibility(View.GONE);
			}
		} else {
			holder.img_result.setVisibility(View.GONE);
		}
		// Set on every row; the viewer opens at index 0 whichever answer image was tapped.
		holder.img_result.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 跳转到大图浏览页面
				Intent intent = new Intent(mContext,
						MultiImageViewerActivity.class);
				intent.putExtra("position", 0);
				// The flag lets startActivity work when mContext is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The cast only succeeds when getAnswerPicUrls returns an actual ArrayList.
				intent.putStringArrayListExtra("imageUrls",
						(ArrayList<String>) answerDetailData
								.getAnswerPicUrls());
				mContext.startActivity(intent);

			}
		});

		
		return convertView;
	}

}
