package com.bellalia.edc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bellalia.edc.db.circle.CircleFriender;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.healthplanlibrary.doctor.adapter.BaseAdapter;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists doctor friends in letter order, with the letter shown above the first friend of each
 * letter. In select mode each row shows whether the friend is chosen (its id is in the hash set)
 * or is already a member (exits), which cannot be changed.
 */
public class CircleFriendsAdapter extends BaseAdapter<CircleFriender> implements SectionIndexer {

	/** A pick of one doctor, confirmed by a dialog: no check marks. */
	private static final String SINGLESELECT = "singleSelect";

	private final boolean isSelect;
	private String from;
	private List<String> hashset = new ArrayList<String>();

	public CircleFriendsAdapter(Context context, boolean isSelect) {
		super(context);
		this.isSelect = isSelect;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	/** The ids of the chosen friends. */
	public void setHashset(List<String> hashset) {
		this.hashset = hashset == null ? new ArrayList<String>() : hashset;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.circle_friends_item, parent, false);
			holder = new ViewHolder();
			holder.tv_catalog = (TextView) convertView.findViewById(R.id.tv_catalog);
			holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_desc = (TextView) convertView.findViewById(R.id.tv_item_desc);
			holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CircleFriender friend = dataSet.get(position);

		String letter = letterOf(friend);
		if (position == 0 || !letter.equals(letterOf(dataSet.get(position - 1)))) {
			holder.tv_catalog.setVisibility(View.VISIBLE);
			holder.tv_catalog.setText(letter);
		} else {
			holder.tv_catalog.setVisibility(View.GONE);
		}

		holder.tv_item_name.setText(friend.getName());
		StringBuilder desc = new StringBuilder();
		if (!TextUtils.isEmpty(friend.getTitle())) {
			desc.append(friend.getTitle());
		}
		if (!TextUtils.isEmpty(friend.getHospital())) {
			if (desc.length() > 0) {
				desc.append("  ");
			}
			desc.append(friend.getHospital());
		}
		holder.tv_item_desc.setText(desc.toString());
		ImageLoader.getInstance().displayImage(friend.getHeadPicFileName(), holder.img_head, EdcUtils.getHeadOptions());

		if (isSelect && !SINGLESELECT.equals(from)) {
			holder.img_check.setVisibility(View.VISIBLE);
			if (friend.isExits()) {
				holder.img_check.setImageResource(R.drawable.check_gray);
			} else if (hashset.contains(friend.getUserId())) {
				holder.img_check.setImageResource(R.drawable.check_blue);
			} else {
				holder.img_check.setImageResource(R.drawable.circle_friend_uncheck);
			}
		} else {
			holder.img_check.setVisibility(View.GONE);
		}
		return convertView;
	}

	/** The upper-case index letter of a friend; "#" when it has none. */
	private static String letterOf(CircleFriender friend) {
		String letter = friend.getLetter();
		if (TextUtils.isEmpty(letter)) {
			return "#";
		}
		return letter.substring(0, 1).toUpperCase();
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/** The first row whose letter is the given section character, or -1. */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (letterOf(dataSet.get(i)).charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return letterOf(dataSet.get(position)).charAt(0);
	}

	static class ViewHolder {
		TextView tv_catalog;
		ImageView img_head;
		TextView tv_item_name;
		TextView tv_item_desc;
		ImageView img_check;
	}
}
