/*
 * Feeds an expandable list in which each group is a CareTemplate and each child is one of that
 * template's FollowTemplate entries, all read from the list passed to setList. Group rows show the
 * group name, a count and an arrow that depends on whether the group is expanded. Child rows show
 * the care name, a price converted from cents, and an add button whose look follows the template's
 * status. Taps on a child's button or row go to the HealthLibActivity given to the constructor,
 * carrying the FollowTemplate stored as the view's tag. setList only stores the reference and does
 * not refresh the list.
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
import com.bellalia.healthplanlibrary.doctor.activity.HealthLibActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplate;
import com.bellalia.healthplanlibrary.doctor.http.bean.FollowTemplate;

import java.math.BigDecimal;
import java.util.List;

public class HealthExpandAdapter extends BaseExpandableListAdapter {

	/**
	 * Shared by all group rows and reassigned on every getGroupView call, so it is valid only
	 * during the current call.
	 */
	private ViewHolder holder;
	private LayoutInflater mInflater;
	/**
	 * Null until setList is called; while it is null, both count methods return 0, so no rows are
	 * requested.
	 */
	private List<CareTemplate> list;
	private HealthLibActivity activity;
	private ChildViewHolder childholder;
	private Context mContext;
	
	/**
	 * The inflater is built from ctx. The activity may be null, in which case both click handlers
	 * do nothing.
	 */
	public HealthExpandAdapter(Context ctx,HealthLibActivity activity) {
		super();
		this.mContext = ctx;
		this.activity = activity;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if(null != list){
			// Returns null only when no list is set; any other bad position throws, as the
			// List.get calls do.
			return list.get(groupPosition). getCareTemplates().get(childPosition);
		}
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is the position inside the group, so the same ids repeat across different groups.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose care templates are null counts as having zero children, so expanding it
		// shows no rows.
		if(null != list && null != list.get(groupPosition). getCareTemplates()){
			return list.get(groupPosition). getCareTemplates().size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		if(null != list){
			return  list.get(groupPosition);
		}else{
			return null;
		}
	}

	@Override
	public int getGroupCount() {
		if(null != list){
			return list.size();
		}else{
			return 0;
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A recycled group view already carries its holder as the tag, so the findViewById lookups
		// run only once per inflated view.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_lib_group_layout, null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_num = (TextView) convertView.findViewById(R.id.tv_item_num);
			holder.item_arrow = (ImageView) convertView.findViewById(R.id.item_arrow);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Reads the list without a null check; this works because getGroupCount returns 0 while
		// the list is null.
		CareTemplate temp = list.get(groupPosition);
		holder.tv_item_name.setText(temp.getGorupName());
		holder.tv_item_num.setText(String.valueOf(temp.getCountNum()));
		// The arrow is set on every bind, because a recycled view may still show the other group's
		// state.
		if(isExpanded){
			holder.item_arrow.setBackgroundResource(R.drawable.expand_list_buttom);
		}else{
			holder.item_arrow.setBackgroundResource(R.drawable.expand_list_rigth);
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	class ViewHolder{
		TextView tv_item_name;
		TextView tv_item_num;
		ImageView item_arrow;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// child views are always inflated anew, the convert view is not reused
		childholder = new ChildViewHolder();
		convertView = mInflater.inflate(R.layout.health_care_lib_item_layout, null);
		childholder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
		childholder.tv_item_desc = (TextView) convertView.findViewById(R.id.tv_item_desc);
		childholder.tv_send = (TextView) convertView.findViewById(R.id.tv_send);
		childholder.line_layout = convertView.findViewById(R.id.line_layout);
		childholder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
		// Indexes straight into the group's templates; getChildrenCount has already bounded
		// childPosition for this group.
		FollowTemplate temp = list.get(groupPosition).getCareTemplates().get(childPosition);
		childholder.tv_item_name.setText(temp.getCareName());
		// Price is parsed as a long in cents and shown in yuan, so "1999" shows as 19.99 and "2500"
		// as 25. A null or non-numeric price throws NumberFormatException.
		childholder.tv_item_desc.setText("价格￥"+BigDecimal.valueOf(Long.parseLong(temp.getPrice()), 2).stripTrailingZeros().toPlainString());
		childholder.tv_item_desc.setVisibility(View.VISIBLE);
		// Status 0 gives an enabled add button and status 1 a disabled one. Any other value keeps
		// the layout's default look, since the view is always freshly inflated.
		if(temp.getStatus() == 0){
			childholder.tv_send.setText("添加");
			childholder.tv_send.setEnabled(true);
			childholder.tv_send.setBackgroundResource(R.drawable.patient_selector_btn_start);
			childholder.tv_send.setTextColor(mContext.getResources().getColor(R.color.white));
		}else if(temp.getStatus() == 1){
			childholder.tv_send.setText("已添加");
			childholder.tv_send.setEnabled(false);
			childholder.tv_send.setBackgroundResource(R.drawable.selector_btn_press);
			childholder.tv_send.setTextColor(mContext.getResources().getColor(R.color.gray_aaaaaa));
		}
		// The template travels in the tag, and the listener reads it back from the clicked view at
		// click time.
		childholder.tv_send.setTag(temp);
		childholder.tv_send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FollowTemplate temp = (FollowTemplate) v.getTag();
				if(null != activity){
					// Sends the template id together with the group id, both taken from the tapped
					// child's template.
					activity.addFollowDoctor(temp.getTemplateId(), temp.getGroupId());
				}
			}
		});
		// The whole row gets the same template tag, so a tap outside the button opens that
		// template's details through itemNameClick.
		childholder.layout_item.setTag(temp);
		childholder.layout_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(null != activity){
					FollowTemplate temp = (FollowTemplate) v.getTag();
					activity.itemNameClick(temp);
				}
			}
		});
		return convertView;
	}
	class ChildViewHolder{
		TextView tv_item_name;
		TextView tv_item_desc;
		TextView tv_send;
		View line_layout;
		LinearLayout layout_item;
	}
	/**
	 * Returns the same list reference that setList stored, which may be null.
	 */
	public List<CareTemplate> getList() {
		return list;
	}

	public void setList(List<CareTemplate> list) {
		this.list = list;
	}

}
