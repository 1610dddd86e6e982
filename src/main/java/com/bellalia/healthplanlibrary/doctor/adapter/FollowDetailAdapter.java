/*
 * Shows the steps of a follow-up plan as a list grouped by day. Each Ghnr row shows an icon chosen
 * by its type, its title and send time, and a day header when its day title differs from the
 * previous row's. Tapping a row opens a screen chosen by the same type, started from the activity
 * passed to the constructor. The adapter also answers SectionIndexer lookups by matching a section
 * character against the first letter of each day title.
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
import com.bellalia.healthplanlibrary.doctor.activity.FollowDetailActivity;
import com.bellalia.healthplanlibrary.doctor.activity.FollowEditActivity;
import com.bellalia.healthplanlibrary.doctor.activity.FollowEditTimeActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanItemListActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;

public class FollowDetailAdapter extends BaseAdapter<Ghnr> implements SectionIndexer {

	private ViewHolder holder;
	private FollowDetailActivity detailActivity;
	private FollowEditActivity editActivity;
	/**
	 * Activity used to start screens from row clicks; only the constructors that take an activity
	 * set it.
	 */
	private Activity mActivity;

	public FollowDetailAdapter(Context context) {
		super(context);
	}
		public FollowDetailAdapter(Context context, FollowEditTimeActivity mActivity) {
		super(context);
			this.mActivity = mActivity;

	}

    public FollowDetailAdapter(Context context, FollowDetailActivity mActivity) {
		super(context);
		this.mActivity = mActivity;

	}

    public FollowDetailAdapter(Context context, FollowEditActivity mActivity) {
		super(context);
		this.mActivity = mActivity;

	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_plan_order_item_layout,null);
			holder.tv_item_title=(TextView) convertView.findViewById(R.id.tv_item_title);
			holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.img_right = (ImageView) convertView.findViewById(R.id.img_right);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.catalog =(TextView) convertView.findViewById(R.id.catalog);
			holder.layout_item_head =(LinearLayout) convertView.findViewById(R.id.layout_item_head);
			holder.layout_item_top =(LinearLayout) convertView.findViewById(R.id.layout_item_top);
			holder.layout_item_info =(LinearLayout) convertView.findViewById(R.id.layout_item_info);
			// The info area is hidden once at inflation, and this adapter never shows it again.
			holder.layout_item_info.setVisibility(View.GONE);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}

		final Ghnr ghnr = dataSet.get(position);
		// The item is stored in the tag, so the click handler reads the row's current item from
		// the clicked view.
		holder.layout_item_top.setTag(ghnr);
		holder.layout_item_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Ghnr ghnr = (Ghnr) view.getTag();
				//跳转到步骤详情界面
				if(ghnr.getType()==10||ghnr.getType()==30||ghnr.getType()==40){
					Intent intent  = new Intent (mActivity, PlanItemListActivity.class);
					intent.putExtra("title",ghnr.getTitle());
					intent.putExtra("careItemId",ghnr.getId());
					mActivity.startActivity(intent);
				}
				if(ghnr.getType()==20){
					Intent intent  = new Intent (mActivity, PlanMedicineManagerActivity.class);
					intent.putExtra("careItemId",ghnr.getId());
					mActivity.startActivity(intent);
				}
				if(ghnr.getType()==50){
					Intent intent  = new Intent (mActivity, PlanCheckItemActivity.class);
					intent.putExtra("title",ghnr.getTitle());
					intent.putExtra("careItemId",ghnr.getId());
					mActivity.startActivity(intent);
				}
              //医护讯息
                if(ghnr.getType()==70){
                    Intent intent = new Intent();
                    intent.setAction("com.bellalia.doctor.ui.education.InformationActivity");
    				intent.putExtra("title",ghnr.getTitle());
                    intent.putExtra("articleId",ghnr.getArticleId());
                    mActivity.startActivity(intent);
                }

			}
		});

		// A header shows on the first row and wherever the day title changes; for day titles X, X,
		// Y the headers appear on rows 0 and 2 only.
		if (position == 0){
			holder.layout_item_head.setVisibility(View.VISIBLE);
			holder.catalog.setText(ghnr.getDaytitle());
		}else{
			Ghnr previous = dataSet.get(position-1);
			if(previous!=null){

				String previousDayTitle = dataSet.get(position-1).getDaytitle();
				if (ghnr.getDaytitle().equals(previousDayTitle)) {
					holder.layout_item_head.setVisibility(View.GONE);
				} else {
					holder.layout_item_head.setVisibility(View.VISIBLE);
					holder.catalog.setText(ghnr.getDaytitle());
				}
			}
		}
		// Reset the title's line mode and the arrow before the type checks, since a recycled row
		// may still carry the settings of a type 50, 60 or 70 row.
		holder.tv_item_title.setSingleLine(false);
		holder.img_right.setVisibility(View.VISIBLE);
		//接口返回--类型
		if (ghnr.getType()==10) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_illness_following);//病情跟进

		}
		if (ghnr.getType()==20) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_pills);//吃药

		}
		if (ghnr.getType()==30) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_liangbiao);//量表

		}
		if (ghnr.getType()==40) {
			holder.item_img.setBackgroundResource(R.drawable.ic_health_investigation);//调查

		}
		// Check items show the title on one line, cut off with an ellipsis at the end.
		if (ghnr.getType()==50) {//检查，说明只显示一行
			holder.item_img.setBackgroundResource(R.drawable.ic_health_check);
			holder.tv_item_title.setSingleLine(true);
			holder.tv_item_title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

		}
		// Type 60 has no click branch above and hides its arrow; type 70 below hides it too.
		if (ghnr.getType()==60) {//注意事项(不可以点击)
			holder.item_img.setBackgroundResource(R.drawable.ic_health_notice);//注意
			holder.img_right.setVisibility(View.GONE);
		}
        if(ghnr.getType()==70){
            holder.item_img.setBackgroundResource(R.drawable.ic_health_hjzl);
            holder.img_right.setVisibility(View.GONE);
        }

		holder.tv_time.setText(ghnr.getSendTime());
		holder.tv_item_title.setText(ghnr.getTitle());
	

		return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		// A section of 33 returns 0 directly without scanning the items.
		if (section == 33)
			return 0;
		// Returns one past the index of the first item whose upper-cased first day-title character
		// equals section, so a match at index 2 gives 3. Returns -1 when nothing matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = dataSet.get(i).getDaytitle();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Every position maps to section 0, and getSections supplies no section objects.
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	class ViewHolder  {
		TextView tv_item_title;
		ImageView item_img;
		ImageView img_right;
		TextView tv_time;
		TextView catalog;
		LinearLayout layout_item_head,layout_item_top,layout_item_info;

	}

}
