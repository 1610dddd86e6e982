/*
 * Binds DrugDetailInfo entries to list rows showing an image, name, shortened specification,
 * manufacturer and needed quantity. The adapter owns mLists: addData refills it in place without a
 * redraw, resetData replaces it and calls notifyDataSetChanged, and getCount, getItem and getView
 * all read from it. getView reuses rows through a ViewHolder kept as the row's tag and hides
 * several views on each bind; the bought quantity goes to setBuyNumber only when it is positive.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.DrugDetailInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DrugDetailAdapter extends android.widget.BaseAdapter {

	private List<DrugDetailInfo> mLists = new ArrayList<>();
	private Context mContext;

	public DrugDetailAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}

	/**
	 * Clears and copies into the current list but does not notify, so the caller must call
	 * notifyDataSetChanged; passing the list getData returned ends with an empty list, since clear
	 * empties that source first.
	 */
	public void addData(List<DrugDetailInfo> list){
		mLists.clear();
		mLists.addAll(list);
	}

	//获取当前数据
	public List<DrugDetailInfo> getData(){
		// Returns the live list, not a copy.
		return mLists;
	}


	public void resetData(List<DrugDetailInfo> data) {
		if (data == null || data.isEmpty()) {
			mLists = new ArrayList<>();
		} else {
			// Keeps the caller's list by reference, so a later addData clears and refills that
			// same list.
			mLists = data;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView( int position,  View convertView, final ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mediec_detial, null);
			holder.iv_medie = (ImageView) convertView.findViewById(R.id.iv_medie);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
			holder.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
			holder.tvHaveBuy = (TextView) convertView.findViewById(R.id.tvHaveBuy);
			holder.tvNeedBy = (TextView) convertView.findViewById(R.id.tvNeedBy);
			holder.tvMediceTimes = (TextView) convertView.findViewById(R.id.tvMediceTimes);
			holder.ivNoDrug = (ImageView) convertView.findViewById(R.id.ivNoDrug);
			holder.tvPoints = (TextView) convertView.findViewById(R.id.tvPoints);
			holder.name_layout=(LinearLayout) convertView.findViewById(R.id.name_layout);
			holder.tvRemind = (TextView) convertView.findViewById(R.id.tvRemind);
			holder.vBottom = (RelativeLayout) convertView.findViewById(R.id.vBottom);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final DrugDetailInfo item = mLists.get(position);

		if (item != null) {
			String imageUrl = item.getImageUrl();
			String productName = item.getTitle();
			String packSpecification = item.getPackSpecification();
			String manufacturers = item.getManufacturer();
			String productSpecification = item.getSpecification();
			int howImany = item.getGoodsNumber();
			String packUnitText = item.getPackUnitText();
			// Without this, a null unit would be printed as text, giving "3null" for a count of 3.
			if (TextUtils.isEmpty(packUnitText)) {
                packUnitText = "";
            }
			CustomImagerLoader.getInstance().loadImage(holder.iv_medie, imageUrl, R.drawable.image_download_fail_icon, R.drawable.image_download_fail_icon);
			holder.tvName.setText(productName);
			// Cleared first so a recycled row cannot keep the earlier drug's text when the try
			// block fails.
			holder.tvNum.setText("");
			try {
				// Width is measured in GBK bytes: a Chinese character takes 2 and ASCII takes 1.
				// Six Chinese characters (12 bytes) fit, and seven (14 bytes) go through
				// getSubString with 11, then "...". A null specification throws here and is caught
				// below, leaving tvNum empty.
				byte[] bytes = productSpecification.getBytes("GBK");
				//根据字节的长度截取中文并拼上...
				if (bytes.length <= 12) {
					// For example "0.25g" is 5 GBK bytes and is shown whole, followed by two
					// spaces and the pack specification.
					holder.tvNum.setText(productSpecification + "  " + packSpecification);
				} else {
					String subString = CommonUtils.getSubString(productSpecification, 11, "GBK");
					subString += "...";
					holder.tvNum.setText(subString + "  " + packSpecification);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.tvCompany.setText(manufacturers);
			// A count of 3 with unit "box" reads "3box".
			holder.tvNeedBy.setText(howImany + packUnitText);
			holder.tvHaveBuy.setVisibility(View.GONE);
			// getBuyNumber is checked for null before the comparison unboxes it; otherwise a
			// missing value would throw.
			if (item.getBuyNumber() != null && item.getBuyNumber() > 0) {
				setBuyNumber("实购" + item.getBuyNumber() + packUnitText, holder.tvHaveBuy);
			}
			// Zero or negative counts hide the needed quantity.
			if (howImany > 0) {
				holder.tvNeedBy.setVisibility(View.VISIBLE);
			} else {
				holder.tvNeedBy.setVisibility(View.GONE);
			}
			// Reset on every bind, so these views stay hidden for any recycled row.
			holder.ivNoDrug.setVisibility(View.GONE);
			holder.vBottom.setVisibility(View.GONE);
			holder.tvPoints.setVisibility(View.GONE);

		}
		return convertView;
	}

	/**
	 * Receives the bought-quantity text and the tvHaveBuy view; the body is empty here, so that
	 * view stays as getView left it, hidden.
	 */
	public void setBuyNumber(String goodsBuyNumber, TextView textView) {
	}

	class ViewHolder {
		private TextView tvName, tvNum, tvCompany, tvHaveBuy, tvNeedBy, tvMediceTimes, tvPoints, tvRemind;
		private ImageView iv_medie, ivNoDrug;
		RelativeLayout vBottom;
		LinearLayout name_layout;
	}
}
