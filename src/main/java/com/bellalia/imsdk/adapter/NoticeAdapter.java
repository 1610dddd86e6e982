/*
 * Renders each NoticeModel in the inherited dataSet as a list row with the sender's name, round
 * avatar, message content and formatted send time, reusing recycled rows through a ViewHolder
 * stored in the view's tag.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.adapter.BaseAdapter;
import com.bellalia.common.media.net.glide.GlideUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.NoticeModel;

public class NoticeAdapter extends BaseAdapter<NoticeModel> {
	
	/**
	 * Points at the holder of whichever row was bound last; getView reassigns it on every call, so
	 * it keeps no per-row state between calls.
	 */
	private ViewHolder holder;
	public class ViewHolder {
		TextView tv_name;
		TextView tv_content;
		TextView tv_time;
		ImageView iv_avatar;
	}
	public NoticeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null root the inflater ignores the layout attributes on the row's root
			// element.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.im_notice_item, null);
			holder.iv_avatar = getViewById(convertView, R.id.iv_avatar);
			holder.tv_name =  getViewById(convertView, R.id.tv_name);
			holder.tv_content = getViewById(convertView, R.id.tv_content);
			holder.tv_time = getViewById(convertView, R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		NoticeModel model = dataSet.get(position);
		holder.tv_content.setText(model.content);
		// Reads model.user with no check, so each notice needs a user for both the name and the
		// avatar URL.
		holder.tv_name.setText(model.user.name);
		holder.tv_time.setText(TimeUtils.mutual_wechat_comment_str(model.sendTime));
		GlideUtils.loadCircle(mContext,model.user.headPic,holder.iv_avatar);

		return convertView;
	}
}
