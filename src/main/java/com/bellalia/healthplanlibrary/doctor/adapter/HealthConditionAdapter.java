/*
 * Renders answered questionnaire items, one row per AnswerDetailData. Each row shows the question
 * title, an optional question image with a count badge, optional tips and a nested non-scrolling
 * list of answers. Every bind builds a new HealthConditionItemAdapter and hands it both the answer
 * strings and the whole answer record, which it uses for colors and answer images. Tapping the
 * image area opens a multi-image viewer through an implicit intent action, passing the question's
 * picture URLs.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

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
import com.bellalia.healthplanlibrary.doctor.http.bean.AnswerDetailData;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HealthConditionAdapter extends BaseAdapter<AnswerDetailData> {

	private ViewHolder holder;
	
	

	public HealthConditionAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_condition_item, null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.layout_tips = (LinearLayout) convertView.findViewById(R.id.layout_tips);
			holder.tv_tips = (TextView) convertView.findViewById(R.id.tv_tips);
			holder.layout_img = (FrameLayout) convertView.findViewById(R.id.layout_img);
			holder.img_question = (ImageView) convertView.findViewById(R.id.img_question);
			holder.tv_imgnum = (TextView) convertView.findViewById(R.id.tv_imgnum);
			holder.health_condition_item_list = (NoScrollerListView) convertView
					.findViewById(R.id.health_condition_item_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AnswerDetailData data = dataSet.get(position);
		// A fresh inner adapter is created on every bind, so a recycled row never shows the
		// answers of the item it held before.
		final HealthConditionItemAdapter itemAdapter = new HealthConditionItemAdapter(mContext);
		// Types 2 and 3 carry a single answer in getAnswer, which is wrapped in a one-element
		// list. Every other type, including a null type, uses the list from getAnswerStrs.
		if (data.getQuestionType() != null && (data.getQuestionType().equals("2") || data.getQuestionType().equals("3"))) {
			final List<String> list = new ArrayList<String>();
			list.add(data.getAnswer());
			itemAdapter.setDataSet(list);
		} else {
			itemAdapter.setDataSet(data.getAnswerStrs());
		}
		// This must come before setAdapter, because the inner adapter reads this record in getView
		// with no null check.
		itemAdapter.setAnswerDetailData(data);
		holder.health_condition_item_list.setAdapter(itemAdapter);

		// Types 1, 2 and 3 show the bare question name. Any other type, or a null type, gets the
		// multi-select suffix appended.
		if (data.getQuestionType() != null && (data.getQuestionType().equals("2") || data.getQuestionType().equals("3") || data.getQuestionType().equals("1"))) {
			// 填空题，单项选择文字
			
				holder.tv_item_name.setText(data.getQuestionName());
			
		} else {
			// 多项选择文字
			holder.tv_item_name.setText(data.getQuestionName() + "（多选）");
			final StringBuffer sb = new StringBuffer();
			if (data.getAnswerStrs() != null) {
				for (int i = 0; i < data.getAnswerStrs().size(); i++) {
					if (i < data.getAnswerStrs().size() - 1) {

						sb.append(data.getAnswerStrs().get(i) + "、");
					} else {
						sb.append(data.getAnswerStrs().get(i));
					}
				}
			}
		}
		final List<String> imgs = data.getQuestionPicUrls();
		// Only the first picture is previewed, while the badge counts all of them, so three URLs
		// show as 3张图.
		if (imgs != null && imgs.size()>0) {
			holder.layout_img.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(imgs.get(0), holder.img_question, CommonUitls.getOptions());
			holder.tv_imgnum.setVisibility(View.VISIBLE);
			holder.tv_imgnum.setText(imgs.size()+"张图");
			// An alpha of 100 out of 255 makes the badge background partly see-through.
			holder.tv_imgnum.getBackground().setAlpha(100);
		}else{
			holder.layout_img.setVisibility(View.GONE);
		}
		// The listener is attached even when the image area is hidden, but a view set to GONE
		// receives no taps.
		holder.layout_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setAction("mdt.com.bellalia.projectshare.ui.MultiImageViewerActivity");
				intent.putExtra("position", 0);
				// The new-task flag lets startActivity run from mContext even when mContext is not
				// an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The cast holds only when the question picture list is an ArrayList.
				intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) data.getQuestionPicUrls());
				mContext.startActivity(intent);
				
			}
		});
		
		
		// Tips are shown only for non-empty text, and the else branch hides them again on recycled
		// rows.
		if (!TextUtils.isEmpty(data.getTips())) {
			holder.layout_tips.setVisibility(View.VISIBLE);
			holder.tv_tips.setText(data.getTips());
		}else{
			holder.layout_tips.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_item_name;
		LinearLayout layout_tips;
		TextView tv_tips;
		FrameLayout layout_img;
		ImageView img_question;
		TextView tv_imgnum;
		NoScrollerListView health_condition_item_list;
	}

}
