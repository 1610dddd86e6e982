/*
 * Shows recommended drug goods as rows with an image, name, specification, maker, badges and
 * prices. addDrugData swaps in a new list and triggers a redraw. getView then inflates or reuses a
 * row, caches its child views in a ViewHolder tag, and fills them from the item at that position.
 * Each badge's visibility and the price pair's visibility are set on every bind, so a reused row
 * never keeps the previous item's visibility state.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.RecomendsGoodsList;

import java.util.ArrayList;
import java.util.List;

public class DrugItemAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount is 0 until data arrives.
	 */
	private List<RecomendsGoodsList> mRecomendsGoodsLists = new ArrayList<RecomendsGoodsList>();
	private Context mContext;

	public DrugItemAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Clearing first makes this a replace, not an append. The argument must be non-null because
	 * addAll rejects null.
	 */
	public void addDrugData(List<RecomendsGoodsList> data) {
		mRecomendsGoodsLists.clear();
		mRecomendsGoodsLists.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mRecomendsGoodsLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mRecomendsGoodsLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_meidicine_info, null);
			holder.ivMedicine = (ImageView) convertView.findViewById(R.id.ivMedicine);
			holder.tvCert = (TextView) convertView.findViewById(R.id.tvCert);
			holder.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvNoDrug = (TextView) convertView.findViewById(R.id.tvNoDrug);
			holder.tvPoints = (TextView) convertView.findViewById(R.id.tvPoints);
			holder.tvSpecification = (TextView) convertView.findViewById(R.id.tvSpecification);
			holder.tvEmptyRep = (TextView) convertView.findViewById(R.id.empty_rep_tv);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.price_tv);
			holder.tvOriginPrice = (TextView) convertView.findViewById(R.id.original_price_tv);
			holder.layoutLabel = (LinearLayout) convertView.findViewById(R.id.label_layout);
			// Storing the holder on the row lets later reuse skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RecomendsGoodsList item = mRecomendsGoodsLists.get(position);
		String imageUrl = item.imageUrl;
		String title = item.title;
		Integer isOwn = item.isOwn;
		String isCert = item.isCert;
		String specification = item.specification;
		String pack_specification = item.packSpecification;
		String manufacturer = item.manufacturer;
		CustomImagerLoader.getInstance()
				.loadImage(holder.ivMedicine, imageUrl,
						R.drawable.image_download_fail_icon,
						R.drawable.image_download_fail_icon);
		holder.tvName.setText(title);
		// && binds tighter than ||, so the empty-stock label shows when isOwn is 0 or valid is 1.
		// The null checks stop either Integer from being unboxed when it is absent.
		if (isOwn != null && isOwn == 0 || item.valid!=null && item.valid == 1) {
			holder.tvEmptyRep.setVisibility(View.VISIBLE);
		} else {
			holder.tvEmptyRep.setVisibility(View.GONE);
		}

		// Only the exact string "9" shows the certification badge. A null isCert gives false
		// rather than an exception.
		if ("9".equals(isCert)) {
			holder.tvCert.setVisibility(View.VISIBLE);
		} else {
			holder.tvCert.setVisibility(View.GONE);
		}

		if (1 == item.hasPoints) {
			holder.tvPoints.setVisibility(View.VISIBLE);
		} else {
			holder.tvPoints.setVisibility(View.GONE);
		}

		// This must run after both badges are set, because the label row is hidden only when
		// neither badge is visible.
		if (holder.tvCert.getVisibility() == View.GONE && holder.tvPoints.getVisibility() == View.GONE) {
			holder.layoutLabel.setVisibility(View.GONE);
		} else {
			holder.layoutLabel.setVisibility(View.VISIBLE);
		}
		
		// If getLengthString throws, the error is printed and the specification text is not
		// updated on this bind.
		try {
			String shownName = CommonUtils.getLengthString(specification, 12);
			holder.tvSpecification.setText(shownName + "  "
					+ pack_specification);
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.tvCompany.setText(manufacturer);

		// 	原价
		holder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		holder.tvPrice
				.setText("\uffe5" + StringUtils.getDecimalFormatMoney(item.price));
		holder.tvOriginPrice.setText("\uffe5" + StringUtils.getDecimalFormatMoney(item.originalPrice));
		// Both prices are hidden together only when both shown strings equal the fullwidth yen
		// sign followed by 0.00. If either price differs, both are shown.
		if ("\uffe50.00".equals(holder.tvPrice.getText()) && "\uffe50.00".equals(holder.tvOriginPrice.getText())) {
			holder.tvPrice.setVisibility(View.GONE);
			holder.tvOriginPrice.setVisibility(View.GONE);
		} else {
			holder.tvPrice.setVisibility(View.VISIBLE);
			holder.tvOriginPrice.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {

		ImageView ivMedicine;
		TextView tvName;
		TextView tvNoDrug;
		TextView tvSpecification;
		TextView tvCompany;
		TextView tvEmptyRep;
		TextView tvPoints;
		TextView tvCert;
		TextView tvPrice;
		TextView tvOriginPrice;
		LinearLayout layoutLabel;
	}
}
