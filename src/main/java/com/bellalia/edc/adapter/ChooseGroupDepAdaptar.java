/*
 * Shows departments as radio-style rows and decides, per row, whether a right-hand arrow appears.
 * The row at the base adapter's selected position is drawn as selected; each row also fetches its
 * full department from EdcUtils by group id and id. With isMe 1 the arrow shows only for
 * departments with sub-departments, and tapping it passes the row's department id to the
 * activity's refresh. With isMe 0 the radio is hidden, and the arrow shows for sub-departments or
 * circles but is made unclickable.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellalia.edc.activity.ModifyGroupDepartmentActivity;
import com.bellalia.edc.http.bean.Department;
import com.bellalia.edc.im.adapter.BaseCustomAdapter;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.mdt.R;

import java.util.List;

/**
 * 选择科室
 * 
 *
 */
public class ChooseGroupDepAdaptar extends BaseCustomAdapter<Department> {

	private ModifyGroupDepartmentActivity activity;

	/* 是否是我的科室0,否 1,是 */
	private int isMe;

	public ChooseGroupDepAdaptar(Context context, int layoutResId, Department[] items,
			ModifyGroupDepartmentActivity activity, int isMe) {
		super(context, layoutResId, items);
		this.activity = activity;
		this.isMe = isMe;
	}

	public ChooseGroupDepAdaptar(Context context, int layoutResId, List<Department> items,
			ModifyGroupDepartmentActivity activity, int isMe) {
		super(context, layoutResId, items);
		this.activity = activity;
		this.isMe = isMe;
	}

	public ChooseGroupDepAdaptar(Context context, int layoutResId, ModifyGroupDepartmentActivity activity, int isMe) {
		super(context, layoutResId);
		this.activity = activity;
		this.isMe = isMe;
	}

	/**
	 * fillValues reads select_txt, select_radio and arrow_layout without null checks, so the
	 * layoutResId row must contain those ids.
	 */
	static class ViewHolder extends BaseViewHolder {
		@Nullable
		@BindView(R.id.select_radio)
		RadioButton select_radio;
		@Nullable
		@BindView(R.id.select_txt)
		TextView select_txt;
		@Nullable
		@BindView(R.id.arrow_layout)
		RelativeLayout arrow_layout;

		@Nullable
		@BindView(R.id.img_item_arrow)
		ImageView img_item_arrow;

	}

	@Override
	protected BaseViewHolder getViewHolder() {
		ViewHolder viewHolder = new ViewHolder();
		return viewHolder;
	}

	@Override
	protected void fillValues(BaseViewHolder viewHolder, int position) {
		ViewHolder holder = (ViewHolder) viewHolder;
		Department item = getItem(position);
		holder.select_txt.setText(item.getName());

		// E.g. with selected position 2, row 2 gets pay_selected and a disabled radio, while rows
		// 0 and 1 are re-enabled with pay_unselect, which also resets recycled rows.
		if (getSelectedPosition() == position) {
			holder.select_radio.setEnabled(false);
			holder.select_radio.setBackgroundResource(R.drawable.pay_selected);
		} else {
			holder.select_radio.setEnabled(true);
			holder.select_radio.setBackgroundResource(R.drawable.pay_unselect);
		}

		// The looked-up department, not the list item, supplies the sub and circle lists, and it
		// is used without a null check.
		Department department = EdcUtils.getDepartment(item.getGroupId(), item.getId(), context);
		// An isMe other than 0 or 1 leaves the arrow and radio as the recycled row last had them.
		if (1 == isMe) {
			/** 如果我的科室，设置右边箭头可点击 **/
			if (department.getSubList() != null && department.getSubList().size() > 0) {
				holder.arrow_layout.setVisibility(View.VISIBLE);
				holder.arrow_layout.setOnClickListener(new arrowClick(holder, position));
			} else {
				holder.arrow_layout.setVisibility(View.GONE);
			}

		} else if (isMe == 0) {
			if (department.getSubList() != null && department.getSubList().size() > 0
					|| department.getCircleList() != null && department.getCircleList().size() > 0) {
				holder.arrow_layout.setVisibility(View.VISIBLE);
			} else {
				holder.arrow_layout.setVisibility(View.GONE);
			}
			holder.select_radio.setVisibility(View.GONE);
			holder.arrow_layout.setClickable(false);

		}
	}

	/**
	 * Resolves its department once when created, so a tap sends the id of the item at that
	 * position as of the last bind.
	 */
	class arrowClick implements View.OnClickListener {
		private int position;
		private Department department;
		private ViewHolder holder;

		public arrowClick(ViewHolder holder, int position) {
			this.position = position;
			this.holder = holder;
			department = getItem(this.position);
		}

		@Override
		public void onClick(View v) {
			// A tap does nothing if the adapter was given no activity or the department resolved
			// to null.
			if (department != null && activity != null) {
				activity.refresh(department.getId());
			}
		}

	}

}
