/*
 * Shows plan items (Ghnr) under day headers, using the base adapter's dataSet and mInflater. A
 * header appears on a row whose day title differs from the row before it. Each item's type code
 * picks its icon, arrow and title style, and a tap on the row's top area opens the matching screen
 * for that type. As a SectionIndexer it only answers getPositionForSection, by matching the first
 * letter of the day title.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDetailActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanItemListActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;

public class PlanEditAdapter extends BaseAdapter<Ghnr> implements SectionIndexer{
	
	private ViewHolder holder;
	/**
	 * Only the two-argument constructors set this, so tapping a type 10–50 item needs one of them.
	 */
	private Activity mActivity;
	private PlanEditActivity planEditActivity;
	private PlanDetailActivity planDetailActivity;


	public PlanEditAdapter(Context context) {
		super(context);

	}
	
	public PlanEditAdapter(Context context,PlanDetailActivity activity) {
		super(context);
		mActivity=activity;
		planDetailActivity=activity;

	}

	public PlanEditAdapter(Context context,PlanEditActivity activity) {
		super(context);
		this.mActivity=activity;
		planEditActivity=activity;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_plan_order_item_layout, null);
			holder.tv_item_title=(TextView)convertView.findViewById(R.id.tv_item_title);
			holder.item_img=(ImageView)convertView.findViewById(R.id.item_img);
			holder.img_right=(ImageView)convertView.findViewById(R.id.img_right);
			holder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
			holder.catalog=(TextView)convertView.findViewById(R.id.catalog);
			holder.layout_item_head=(LinearLayout)convertView.findViewById(R.id.layout_item_head);
			holder.layout_item_top=(LinearLayout)convertView.findViewById(R.id.layout_item_top);
			holder.layout_item_info=(LinearLayout)convertView.findViewById(R.id.layout_item_info);
			// The info section is hidden once, at inflation, and no bind shows it again.
			holder.layout_item_info.setVisibility(View.GONE);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Ghnr planTimeItem=dataSet.get(position);
		// The current item is stored on the view so that the click handler reads it from the tag,
		// which keeps a recycled row from acting on a stale item.
		holder.layout_item_top.setTag(planTimeItem);
		holder.layout_item_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Ghnr planTimeItem=(Ghnr)v.getTag();
				// Types 10, 30 and 40 open PlanItemListActivity; 20 opens the medicine manager
				// with the plan id, 50 opens the check item screen and 80 fires an implicit web
				// intent. Any other type, such as 60, does nothing.
				if (planTimeItem.getType()==10 || planTimeItem.getType()==30 || planTimeItem.getType()==40) {
					Intent intent = new Intent(mActivity, PlanItemListActivity.class);
					intent.putExtra("title", planTimeItem.getTitle());
					intent.putExtra("careItemId", planTimeItem.getId());
					mActivity.startActivity(intent);
				}
				if (planTimeItem.getType()==20) {
					Intent intent = new Intent(mActivity, PlanMedicineManagerActivity.class);
					intent.putExtra("careItemId", planTimeItem.getId());
					intent.putExtra("CarePlanId", planTimeItem.getCarePlanId());
					mActivity.startActivity(intent);
				}
				if (planTimeItem.getType()==50) {
					Intent intent = new Intent(mActivity, PlanCheckItemActivity.class);
					intent.putExtra("title", planTimeItem.getTitle());
					intent.putExtra("careItemId", planTimeItem.getId());
					mActivity.startActivity(intent);
				}
				if (planTimeItem.getType()==80) {
					Intent intent = new Intent();
					intent.setAction("mdt.com.bellalia.ui.WebActivity");
					intent.putExtra("url", planTimeItem.getDocumentItem().getUrl());
					intent.putExtra("title", planTimeItem.getDocumentItem().getTitle());
					intent.putExtra("noCache", true);
					mContext.startActivity(intent);
				}
			}
		});

		// Row 0 always shows its header. Later rows show one only when the day title changes, so
		// titles A, A, B put headers on rows 0 and 2.
		if(position==0){
			holder.layout_item_head.setVisibility(View.VISIBLE);
			holder.catalog.setText(planTimeItem.getDaytitle());
		}else{
			// When the previous entry is null, the header visibility is left as the recycled view
			// had it.
			if (dataSet.get((position-1))!=null) {
				String preName =dataSet.get((position-1)).getDaytitle();
				if(planTimeItem.getDaytitle().equals(preName)){
					holder.layout_item_head.setVisibility(View.GONE);
				}else{
					holder.layout_item_head.setVisibility(View.VISIBLE);
					holder.catalog.setText(planTimeItem.getDaytitle());
				}
			}
		}
		// The single-line mode and the arrow are reset on every bind, because a recycled view may
		// still carry the type 50 or type 60 settings.
		holder.tv_item_title.setSingleLine(false);
		holder.img_right.setVisibility(View.VISIBLE);
		// A type outside this chain keeps whatever icon background the recycled view already had.
		if(planTimeItem.getType()==10){
			holder.item_img.setBackgroundResource(R.drawable.ic_health_illness_following);
		}
		if(planTimeItem.getType()==20){
			holder.item_img.setBackgroundResource(R.drawable.ic_health_pills);
		}
		
		if(planTimeItem.getType()==30){
			holder.item_img.setBackgroundResource(R.drawable.ic_health_liangbiao);
		}
		
		if(planTimeItem.getType()==40){
			holder.item_img.setBackgroundResource(R.drawable.ic_health_investigation);
		}
		
		if(planTimeItem.getType()==50){
			holder.item_img.setBackgroundResource(R.drawable.ic_health_check);
			// Type 50 titles are cut to one line with an ellipsis at the end.
			holder.tv_item_title.setSingleLine(true);
			holder.tv_item_title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		}
		
		if(planTimeItem.getType()==60){
			holder.item_img.setBackgroundResource(R.drawable.ic_health_notice);
			// Type 60 hides the arrow; the click handler has no branch for it.
			holder.img_right.setVisibility(View.GONE);
		}
		if(planTimeItem.getType()==80){
			holder.item_img.setBackgroundResource(R.drawable.article_icon);
		}
		holder.tv_time.setText(planTimeItem.getSendTime());
		holder.tv_item_title.setText(planTimeItem.getTitle());
		
		return convertView;
	}
	
	class ViewHolder {
		TextView tv_item_title,tv_time,catalog;
		ImageView item_img,img_right;
		LinearLayout layout_item_info,layout_item_top,layout_item_head;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		int position = 0;
		if (sectionIndex == 33) {
			return position;
		}else {
			for (int i = 0; i < getCount(); i++) {
				String sortStr = dataSet.get(i).getDaytitle().toUpperCase();
				// 比较日期标题的首字符
				char firstChar = sortStr.charAt(0);
				if (firstChar == sectionIndex) {
					return i+1;
				}
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Every position maps to section 0.
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
