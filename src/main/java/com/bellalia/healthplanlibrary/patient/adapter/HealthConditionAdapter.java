/*
 * Renders answered health questions. Each row shows the question name, an optional question image
 * with a count badge, optional tips, and a nested non-scrolling list of answers drawn by
 * HealthConditionItemAdapter. Question types "2" and "3" give the nested list a single answer
 * string, while other types give it getAnswerStrs. Types "1", "2" and "3" show the plain name, and
 * any other type, null included, appends （多选）. Tapping the image area opens
 * MultiImageViewerActivity at the first question image.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.AnswerDetailData;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HealthConditionAdapter extends BaseAdapter<AnswerDetailData> {

	public HealthConditionAdapter(Context context) {
		super(context);
	}

	class ViewHolder {
		TextView tv_item_name;
		LinearLayout layout_tips;
		TextView tv_tips;
		FrameLayout layout_img;
		NoScrollerListView health_condition_item_list;
		ImageView img_question;
		TextView tv_imgnum;
		
	}

	private ViewHolder holder;

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.patient_health_condition_item,
					null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.layout_tips = (LinearLayout) convertView.findViewById(R.id.layout_tips);
			holder.tv_tips = (TextView) convertView.findViewById(R.id.tv_tips);
			holder.layout_img = (FrameLayout) convertView.findViewById(R.id.layout_img);
			holder.img_question = (ImageView) convertView.findViewById(R.id.img_question);
			holder.tv_imgnum = (TextView) convertView.findViewById(R.id.tv_imgnum);
			holder.health_condition_item_list = (NoScrollerListView) convertView.findViewById(R.id.health_condition_item_list);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final AnswerDetailData answerDetailData = dataSet.get(position);
		// A new nested adapter is built per bind, and the record is handed over before the data
		// set because the item adapter reads the record's level and pictures while drawing.
		HealthConditionItemAdapter itemAdapter = new HealthConditionItemAdapter(mContext);
		itemAdapter.setAnswerDetailData(answerDetailData);
		
		// A null type fails this check and falls to getAnswerStrs.
		if(answerDetailData.getQuestionType()!=null && (answerDetailData.getQuestionType().equals("2") || answerDetailData.getQuestionType().equals("3"))){
			List<String> answers = new ArrayList<String>();
			// Wraps the single answer in a one-element list, even when getAnswer returns null.
			answers.add(answerDetailData.getAnswer());
			itemAdapter.setDataSet(answers);
		}else{
			itemAdapter.setDataSet(answerDetailData.getAnswerStrs());
		}
		holder.health_condition_item_list.setAdapter(itemAdapter);
		
		// Type "1" also gets the plain title, even though its answers come from getAnswerStrs
		// above.
		if(answerDetailData.getQuestionType()!=null && (answerDetailData.getQuestionType().equals("2") || answerDetailData.getQuestionType().equals("3") || answerDetailData.getQuestionType().equals("1"))){
			holder.tv_item_name.setText(answerDetailData.getQuestionName());
		}else{
			holder.tv_item_name.setText(answerDetailData.getQuestionName()+"（多选）");
		}
		List<String> picUrls  = answerDetailData.getQuestionPicUrls();
		if(picUrls!=null && picUrls.size()>0){
			holder.layout_img.setVisibility(View.VISIBLE);
			// Only the first URL is displayed, while the badge counts all of them, e.g. three URLs
			// give "3张图".
			ImageLoader.getInstance().displayImage(picUrls.get(0), holder.img_question, CommonUitls.getOptions());
			holder.tv_imgnum.setVisibility(View.VISIBLE);
			holder.tv_imgnum.setText(picUrls.size()+"张图");
			// Alpha 100 out of 255 leaves the badge background about 39% opaque.
			holder.tv_imgnum.getBackground().setAlpha(100);
		}else{
			holder.layout_img.setVisibility(View.GONE);
		}
		// Set on every bind; when layout_img is GONE it receives no taps.
		holder.layout_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// 跳转到大图浏览页面
				Intent intent = new Intent(mContext, MultiImageViewerActivity.class);
				intent.putExtra("position", 0);
				// The flag lets startActivity work when mContext is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The cast only succeeds when getQuestionPicUrls returns an actual ArrayList.
				intent.putStringArrayListExtra("imageUrls", (ArrayList<String>)answerDetailData.getQuestionPicUrls());
				mContext.startActivity(intent);
				
			}
		});
		// Null or empty tips hide the whole tips layout.
		if(!TextUtils.isEmpty(answerDetailData.getTips())){
			holder.layout_tips.setVisibility(View.VISIBLE);
			holder.tv_tips.setText(answerDetailData.getTips());
		}else{
			holder.layout_tips.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
