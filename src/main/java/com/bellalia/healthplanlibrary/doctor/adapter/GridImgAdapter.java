/*
 * Binds a grid of image cells from a list of path strings, loading each one through the shared
 * image loader. An entry equal to the add-picture marker loads the bundled drawable. Other entries
 * are loaded as web URLs or local files, depending on the scheme they contain.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;

public class GridImgAdapter extends BaseAdapter<String> {
	private ViewHolder holder;
	private String ADDPIC="drawable://"+ R.drawable.add_normal;
	public GridImgAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		String pic = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(
					mContext).inflate(R.layout.item_p,
							null);
			holder.mImageView = (ImageView) convertView
					.findViewById(R.id.iv_pic);
			// The holder goes under a keyed tag because the plain tag is overwritten with the
			// picture path at the end of each bind.
			convertView.setTag(R.id.tag_key_add_patient_disease_activity_gridview, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.id.tag_key_add_patient_disease_activity_gridview);
		}
		// The image for this position is loaded on every bind, so recycled views are refreshed.
		{
			pic = dataSet.get(position);
			if (!TextUtils.isEmpty(pic)&&pic.equals(ADDPIC)) {
				ImageLoaderHelper.getInstance().displayImage(
						pic, holder.mImageView,
						CommonUitls.getOptions());
				
			} else {
				// Removes every occurrence of the text "null" from http(s) URLs before loading,
				// wherever it appears.
				if (pic.contains("http://") || pic.contains("https://")) {
					pic=pic.replace("null", "");
					ImageLoaderHelper.getInstance().displayImage(
							pic, holder.mImageView,
							CommonUitls.getOptions());
				} else if(pic.contains("file://")){
					ImageLoaderHelper.getInstance()
							.displayImage(
									pic,
									holder.mImageView,
									CommonUitls.getOptions());
				}else {
					ImageLoaderHelper.getInstance()
					.displayImage(
							"file://"+pic,
							holder.mImageView,
							CommonUitls.getOptions());
				}
			}
		}
		// The plain tag ends up holding the string that was bound, after any removal of "null"
		// from URLs.
		convertView.setTag(pic);
		return convertView;
	}

	private class ViewHolder {
		public ImageView mImageView;
	}

}
