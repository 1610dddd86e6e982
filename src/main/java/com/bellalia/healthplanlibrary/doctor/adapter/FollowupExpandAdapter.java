/*
 * Backs an expandable list in which each group is a QueryFollowTemplate and its children are the
 * FollowItem entries from that group's getCareTemplates. Data comes in through setList, and until
 * then the count methods report zero groups. Each child row shows the item's name and an add
 * button whose look follows the item's status. Taps go to the FollowLibActivity given at
 * construction: the button sends the template and group ids, and the row body sends the whole
 * item.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.FollowLibActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.FollowItem;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryFollowTemplate;

import java.util.List;

public class FollowupExpandAdapter extends BaseExpandableListAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Receiver for both tap callbacks; when it is null, taps on the button or the row do nothing.
	 */
	private FollowLibActivity activity;
	/**
	 * Source for every group and child position, read directly by each method; it stays null until
	 * setList is called.
	 */
	private List<QueryFollowTemplate> list;

	public FollowupExpandAdapter(Context context,FollowLibActivity activity) {
		mContext = context;
		this.activity=activity;
		mInflater = LayoutInflater.from(context);
	}

	public Object getChild(int groupPosition, int childPosition) {
		if (list != null) {
			return list.get(groupPosition).getCareTemplates().get(childPosition);
		} else {
			return null;
		}

	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public int getChildrenCount(int groupPosition) {
		// A group whose care template list is null counts as having no children, so it can still
		// be shown and expanded with no rows under it.
		if (list != null && list.get(groupPosition).getCareTemplates() != null) {
			return list.get(groupPosition).getCareTemplates().size();
		}
		return 0;
	}

	public Object getGroup(int groupPosition) {
		if (list != null) {
			return list.get(groupPosition);
		} else {
			return null;
		}
	}

	public int getGroupCount() {
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Reuses convertView through the ViewHolder in its tag, and the shared holder field is
	 * reassigned on each call to point at the row being bound.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_lib_group_layout, null);

			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_num = (TextView) convertView.findViewById(R.id.tv_item_num);
			holder.item_arrow = (ImageView) convertView.findViewById(R.id.item_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		QueryFollowTemplate bean = list.get(groupPosition);
		holder.tv_item_name.setText(bean.getGorupName());
		holder.tv_item_num.setText(String.valueOf(bean.getCountNum()));
		// Each branch sets its own arrow drawable, because a recycled header may last have been
		// drawn in the other state.
		if (isExpanded) {
			holder.item_arrow.setBackgroundResource(R.drawable.expand_list_buttom);
		} else {
			holder.item_arrow.setBackgroundResource(R.drawable.expand_list_rigth);
		}
		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * These fields are reassigned on every bind and point only at the most recent row. Each group
	 * row keeps its own holder in its tag.
	 */
	private ViewHolder holder;
	private ChildViewHolder childholder;

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored, so each child starts
		// from the layout's default button state.
		childholder = new ChildViewHolder();
		convertView = mInflater.inflate(R.layout.health_care_lib_item_layout, null);

		childholder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
		childholder.tv_item_desc = (TextView) convertView.findViewById(R.id.tv_item_desc);
		childholder.tv_send = (TextView) convertView.findViewById(R.id.tv_send);
		childholder.line_layout = convertView.findViewById(R.id.line_layout);
		childholder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);

		QueryFollowTemplate bean = list.get(groupPosition);
		FollowItem followItem = list.get(groupPosition).getCareTemplates().get(childPosition);
		// Copies the group's id onto the child, because the button's click handler only has the
		// FollowItem and must pass both ids.
		followItem.setGroupId(bean.getGroupId());
		childholder.tv_item_name.setText(followItem.getCareName());
		childholder.tv_send.setText("添加");
		
		childholder.tv_item_desc.setVisibility(View.GONE);
		// Status 0 gives an enabled add button. Status 1 gives a disabled "already added" button
		// with gray text. Any other status keeps the text set above and the fresh button's default
		// state.
		if (followItem.getStatus() == 0) {
			childholder.tv_send.setText("添加");
			childholder.tv_send.setEnabled(true);
			childholder.tv_send.setBackgroundResource(R.drawable.patient_selector_btn_start);
			childholder.tv_send.setTextColor(mContext.getResources().getColor(R.color.white));
			
		} else if(followItem.getStatus()==1){
			childholder.tv_send.setText("已添加");
			childholder.tv_send.setEnabled(false);
			childholder.tv_send.setBackgroundResource(R.drawable.selector_btn_press);
			childholder.tv_send.setTextColor(mContext.getResources().getColor(R.color.gray_aaaaaa));
		}
		
		// The item is stored in the button's tag and read back in onClick, so the handler acts on
		// the item bound to this particular row.
		childholder.tv_send.setTag(followItem);
		childholder.tv_send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FollowItem followItem=(FollowItem) v.getTag();
				if (activity!=null) {
					activity.addFollowDoctor(followItem.getTemplateId(),followItem.getGroupId());
				}
			}
		});
		// Tapping the row body passes the full item, including the copied group id, to
		// itemNameClick.
		childholder.layout_item.setTag(followItem);
		childholder.layout_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (activity!=null) {
					FollowItem followItem=(FollowItem) v.getTag();
					activity.itemNameClick(followItem);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_item_name;
		TextView tv_item_num;
		ImageView item_arrow;
	}

	class ChildViewHolder {
		TextView tv_item_name;
		TextView tv_item_desc;
		TextView tv_send;
		View line_layout;
		LinearLayout layout_item;
	}
	
	public List<QueryFollowTemplate> getList() {
		return list;
	}

	/**
	 * Replaces the backing list without calling notifyDataSetChanged.
	 */
	public void setList(List<QueryFollowTemplate> list) {
		this.list = list;
	}
}
