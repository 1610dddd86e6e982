/*
 * Binds RecomendData shop entries to list rows showing name, address and logo, and can highlight
 * the current search text inside the name. A caller sets the term with setSearchStr and supplies
 * rows through resetData, which triggers a redraw. getView reads both on every row bind. Inflated
 * rows are reused through a ViewHolder stored as the view's tag.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;

import java.util.ArrayList;
import java.util.List;

public class SearchShopAdapter extends BaseAdapter<RecomendData> {

	private Context context;
	private ViewHolder holder;
	private String searchStr;
	private int greenColor;

	public SearchShopAdapter(Context context) {
		super(context);
		this.context = context;
		// The color is resolved once here, so each row bind reuses the same int instead of looking
		// it up again.
		greenColor = context.getResources().getColor(R.color.color_23BA91);
	}

	/**
	 * The new term only affects rows bound afterwards, because this setter does not call
	 * notifyDataSetChanged itself.
	 */
	public void setSearchStr(String searchStr) {
		this.searchStr = searchStr;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mediec_search_shop_item, null);

			holder.shop_name_txt = (TextView) getViewById(convertView, R.id.shop_name_txt);
			holder.shop_address_txt = (TextView) getViewById(convertView, R.id.shop_address_txt);
			holder.shop_img = (ImageView) getViewById(convertView, R.id.shop_img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RecomendData data = dataSet.get(position);
		if (data != null) {
			// Each text field is set in both branches, so a recycled row never keeps the previous
			// shop's name or address.
			if(!TextUtils.isEmpty(data.name)){
				if(!TextUtils.isEmpty(searchStr)){
					// The term is passed as a one-element array to
					// CommonUtils.getColorSpannBuilder with the green color. A null or empty term
					// falls back to plain text.
					holder.shop_name_txt.setText(CommonUtils.getColorSpannBuilder(greenColor,data.name , new String[]{searchStr}));
				} else {
					holder.shop_name_txt.setText(data.name);
				}
			} else {
				holder.shop_name_txt.setText("");
			}
			if(!TextUtils.isEmpty(data.address)){
				holder.shop_address_txt.setText(data.address);
			} else {
				holder.shop_address_txt.setText("");
			}
			if(!TextUtils.isEmpty(data.logoUrl)){
				CustomImagerLoader.getInstance().loadImage(holder.shop_img, data.logoUrl, R.drawable.icon_shop, R.drawable.icon_shop);
			} else {
				// Without a logo URL, the image drawable is cleared and the shop icon is set as
				// the background, bypassing the loader.
				holder.shop_img.setImageDrawable(null);
				holder.shop_img.setBackgroundResource(R.drawable.icon_shop);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		TextView shop_name_txt,shop_address_txt;
		ImageView shop_img;
	}
	
	@Override
	public void resetData(List<RecomendData> dataSet) {
		// A null or empty list is replaced with a fresh empty ArrayList, so later dataSet lookups
		// never see null. A non-empty list is kept by reference, so later outside changes to it
		// show up here.
		if (dataSet == null || dataSet.isEmpty()) {
			this.dataSet = new ArrayList<RecomendData>();
		} else {
			this.dataSet = dataSet;
		}
		notifyDataSetChanged();
	}
}
