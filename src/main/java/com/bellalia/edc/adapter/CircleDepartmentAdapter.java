/*
 * Renders each group as a row with its name, an icon chosen by type, and a badge for status "P",
 * then routes taps onward. type and from are set through the setters and read when a tap happens,
 * not when the row is bound. With a host activity, taps rewrite that activity's own intent toward
 * OfficeActivity and start it for result 100. Without one, group taps open DoctorNewActivity and
 * department taps open OfficeActivity with fresh intents.
 */
package com.bellalia.edc.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.edc.activity.DoctorNewActivity;
import com.bellalia.edc.activity.OfficeActivity;
import com.bellalia.edc.http.bean.Department;
import com.bellalia.edc.http.bean.GroupItem;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 群组类型
 * 
 * 
 */
public class CircleDepartmentAdapter extends BaseAdapter<GroupItem> {

	/**
	 * "hospital" selects the hospital placeholder icon and hides the department strip; any value
	 * is sent as groupType on every tap.
	 */
	private String type;

	private ViewHolder holder;
	/**
	 * Null after the one-argument constructor, which sends both tap handlers down their plain
	 * startActivity branches.
	 */
	private Activity createGroupActivity;
	private String from;

	public CircleDepartmentAdapter(Context context, Activity activity) {
		super(context);
		createGroupActivity = activity;
	}

	public CircleDepartmentAdapter(Context context) {
		super(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.circle_department_item, null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_desc = (TextView) convertView.findViewById(R.id.tv_item_desc);
			holder.tv_depart_name = (TextView) convertView.findViewById(R.id.tv_depart_name);
			holder.layout_group = (LinearLayout) convertView.findViewById(R.id.layout_group);
			holder.layout_depart = (LinearLayout) convertView.findViewById(R.id.layout_depart);
			holder.item_line = (View) convertView.findViewById(R.id.item_line);
			holder.iv_group_img = (ImageView) convertView.findViewById(R.id.group_img);
			holder.iv_group_v = (ImageView) convertView.findViewById(R.id.group_v);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			holder.iv_group_v.setVisibility(View.GONE);
		}

		GroupItem group = dataSet.get(position);
		holder.tv_item_name.setText(group.getName());

		// Only the placeholder differs here: "hospital" uses icon_hospital, and any other type,
		// including null, uses ic_default_group; the description is hidden either way.
		if ("hospital".equals(type)) {
			ImageLoader.getInstance().displayImage(group.getGroupIconPath(), holder.iv_group_img,
					EdcUtils.getOptions(R.drawable.icon_hospital));

			holder.tv_item_desc.setVisibility(View.GONE);
		} else {
			ImageLoader.getInstance().displayImage(group.getGroupIconPath(), holder.iv_group_img,
					EdcUtils.getOptions(R.drawable.ic_default_group));

			holder.tv_item_desc.setVisibility(View.GONE);
		}
		/* 认证群组显示V */
		if ("P".equals(group.getCertStatus())) {
			holder.iv_group_v.setVisibility(View.VISIBLE);
		} else {
			holder.iv_group_v.setVisibility(View.GONE);
		}

		List<Department> departlist = group.getDepartmentList();
		// Only the first department is shown, and the Department itself becomes the strip's tag so
		// that the click handler can read it back.
		if (departlist != null && departlist.size() > 0) {

			holder.layout_depart.setVisibility(View.VISIBLE);
			holder.item_line.setVisibility(View.VISIBLE);
			holder.tv_depart_name.setText(departlist.get(0).getName());
			holder.layout_depart.setTag(departlist.get(0));

			holder.layout_depart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Department department = (Department) v.getTag();
					if (createGroupActivity != null) {
						// getIntent returns the host's own start intent, so this edits it in
						// place: earlier extras go along, and the new class and extras remain on
						// it afterwards.
						Intent intent = createGroupActivity.getIntent();
						intent.setClass(mContext, OfficeActivity.class);
						intent.putExtra("groupFlag", true);
						intent.putExtra("groupType", type);
						intent.putExtra("isCreateGroup", true);
						intent.putExtra("groupId", department.getGroupId());
						intent.putExtra("parentId", department.getId());
						intent.putExtra("title", department.getName());
						// Department and group taps share request code 100, so the host cannot
						// tell them apart by code alone.
						createGroupActivity.startActivityForResult(intent, 100);
					} else {
						Intent intent = new Intent(mContext, OfficeActivity.class);
						intent.putExtra("groupFlag", true);
						intent.putExtra("groupType", type);
						intent.putExtra("groupName", department.getName());
						intent.putExtra("groupId", department.getGroupId());
						intent.putExtra("parentId", department.getId());
						mContext.startActivity(intent);
					}
				}
			});

		} else {
			holder.item_line.setVisibility(View.GONE);
			holder.layout_depart.setVisibility(View.GONE);
		}

		// Both branches hide the strip and its divider, so every row ends with them GONE whatever
		// the department check above set; its listener stays on a hidden view.
		if (dataSet != null && dataSet.size() > 1) {
			holder.item_line.setVisibility(View.GONE);
			holder.layout_depart.setVisibility(View.GONE);
		} else {
			holder.item_line.setVisibility(View.GONE);
			holder.layout_depart.setVisibility(View.GONE);
		}

		/* 医院类型不显示科室 */
		if ("hospital".equals(type)) {
			holder.layout_depart.setVisibility(View.GONE);
		}

		// The group is read back from the tag at click time, so a recycled row always acts on the
		// item it was bound to last.
		holder.layout_group.setTag(group);
		holder.layout_group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GroupItem group = (GroupItem) v.getTag();
				if (createGroupActivity != null) {
					Intent intent = createGroupActivity.getIntent();
					intent.setClass(mContext, OfficeActivity.class);
					intent.putExtra("groupFlag", true);
					intent.putExtra("groupType", type);
					intent.putExtra("isCreateGroup", true);
					intent.putExtra("groupId", group.getId());
					// The string "0" as parentId marks the group's top level, while a department
					// tap sends the department's own id.
					intent.putExtra("parentId", "0");
					intent.putExtra("from", from);
					createGroupActivity.startActivityForResult(intent, 100);
				} else {
					// A fresh intent carries the group's name, icon path and cert status to the
					// doctor screen, in place of the create-group flag.
					Intent intent = new Intent(mContext, DoctorNewActivity.class);
					intent.putExtra("groupFlag", true);
					intent.putExtra("groupType", type);
					intent.putExtra("groupName", group.getName());
					intent.putExtra("groupId", group.getId());
					intent.putExtra("groupIconPath", group.getGroupIconPath());
					intent.putExtra("certStatus", group.getCertStatus());
					intent.putExtra("parentId", "0");
					intent.putExtra("from", from);
					mContext.startActivity(intent);
				}
			}
		});

		return convertView;
	}

	public String getType() {
		return type;
	}

	/**
	 * Call before rows can be tapped, because the listeners read type when the tap happens.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * Caches a row's views in the convertView tag, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView tv_item_name;
		TextView tv_item_desc;
		ImageView iv_group_img, iv_group_v;
		LinearLayout layout_group, layout_depart;
		TextView tv_depart_name;
		View item_line;
	}
	
	

}
