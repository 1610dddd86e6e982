/*
 * Renders recommended goods as rows showing image, title, specification, manufacturer, required
 * and bought quantities, plus a marker view driven by two status flags. Data comes in through
 * addData, which copies into the current list without notifying, or through resetData, which
 * adopts the caller's list (or a new empty one) and notifies. getData returns whichever list is
 * current. getView reuses rows through ViewHolder and, for each non-null item, hides the no-drug
 * icon, bottom bar and points text.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.RecomendsGoodsList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MediecConfirmAdapter extends BaseAdapter {

	/**
	 * resetData can replace this with the caller's own list, so getData may hand back that list,
	 * and changes made to it show up in the adapter.
	 */
	private List<RecomendsGoodsList> mLists = new ArrayList<RecomendsGoodsList>();
	private Context mContext;
	private int type;

	public MediecConfirmAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Empties the current list and copies temp in, but does not call notifyDataSetChanged, so the
	 * caller must do that. If resetData earlier adopted a caller's list, clear() empties that list
	 * as well. A null temp throws from addAll.
	 */
	public void addData(List<RecomendsGoodsList> temp) {
		mLists.clear();
		mLists.addAll(temp);
	}

	public List<RecomendsGoodsList> getData() {
		return mLists;
	}
	/**
	 * Null or empty input replaces the rows with a new empty list. Otherwise the list is kept by
	 * reference, not copied.
	 */
	public void resetData(List<RecomendsGoodsList> temp) {
		if(temp == null || temp.isEmpty()) mLists = new ArrayList<>();
		else{
			mLists = temp;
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// The first bind inflates the row and stores all thirteen views in the holder; later binds
		// of a reused row read them back from the tag.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mediec_detial, null);
			vh.iv_medie = (ImageView) convertView.findViewById(R.id.iv_medie);
			vh.tvName = (TextView) convertView.findViewById(R.id.tvName);
			vh.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
			vh.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
			vh.tvHaveBuy = (TextView) convertView.findViewById(R.id.tvHaveBuy);
			vh.tvNeedBy = (TextView) convertView.findViewById(R.id.tvNeedBy);
			vh.tvMediceTimes = (TextView) convertView.findViewById(R.id.tvMediceTimes);
			vh.ivNoDrug = (ImageView) convertView.findViewById(R.id.ivNoDrug);
			vh.tvPoints = (TextView) convertView.findViewById(R.id.tvPoints);
			vh.name_layout = (LinearLayout) convertView.findViewById(R.id.name_layout);
			vh.tvRemind = (TextView) convertView.findViewById(R.id.tvRemind);
			vh.vBottom = (RelativeLayout) convertView.findViewById(R.id.vBottom);
			vh.empty_rep_tv = (TextView) convertView.findViewById(R.id.empty_rep_tv);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		RecomendsGoodsList recomendsGoodsList = mLists.get(position);
		if (recomendsGoodsList != null) {
			String url = recomendsGoodsList.imageUrl;
			String title = recomendsGoodsList.title;
			String packSpecification = recomendsGoodsList.packSpecification;
			String manufacturer = recomendsGoodsList.manufacturer;
			String specification = recomendsGoodsList.specification;
			int goodsNumber = recomendsGoodsList.goodsNumber;
			int buyNumber = recomendsGoodsList.buyNumber;
			String packUnitText = recomendsGoodsList.packUnitText;
			// Blanking a missing unit keeps the quantity texts below like "3" instead of "3null".
			if(TextUtils.isEmpty(packUnitText)) packUnitText = "";
			CustomImagerLoader.getInstance().loadImage(vh.iv_medie, url, R.drawable.image_download_fail_icon, R.drawable.image_download_fail_icon);
			// && binds tighter than ||, so the marker shows when isOwn equals 0 or when valid
			// equals 1, and a null flag matches neither. Each null check comes first because
			// unboxing a null Integer would throw.
			if(recomendsGoodsList.isOwn!=null && recomendsGoodsList.isOwn ==0 || ( recomendsGoodsList.valid!=null && recomendsGoodsList.valid==1) ){
				vh.empty_rep_tv.setVisibility(View.VISIBLE);
			}else{
				vh.empty_rep_tv.setVisibility(View.GONE);
			}

			vh.tvName.setText(title);
			// A null specification throws inside the try and is caught, so tvNum keeps its earlier
			// text. Example: six Chinese characters are 12 GBK bytes and show whole, while seven
			// are 14 bytes and get shortened.
			try {
				// Specifications longer than 12 GBK bytes are cut to 11 bytes plus an ellipsis
				if(specification.getBytes("GBK").length<=12){
					vh.tvNum.setText(specification+"  "+packSpecification);
				}else{
					specification = CommonUtils.getSubString(specification, 11, "GBK")+"...";
					vh.tvNum.setText(specification+"  "+packSpecification);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}

			vh.tvCompany.setText(manufacturer);
			// The required count is joined directly to the unit, e.g. 2 with unit "box" gives
			// "2box". The check below hides it when the count is 0 or less.
			vh.tvNeedBy.setText(goodsNumber+packUnitText);
			// A bought count of 0 or less only hides tvHaveBuy and leaves its old text in place. A
			// positive count gets the fixed prefix followed by the count and unit.
			if(buyNumber<=0){
				vh.tvHaveBuy.setVisibility(View.GONE);
			}else{
				vh.tvHaveBuy.setText("实购"+buyNumber+packUnitText);
				if(4 == type){
					vh.tvHaveBuy.setVisibility(View.GONE);
				}else{
					vh.tvHaveBuy.setVisibility(View.VISIBLE);
				}
			}
			if(goodsNumber>0){
				vh.tvNeedBy.setVisibility(View.VISIBLE);
			}else{
				vh.tvNeedBy.setVisibility(View.GONE);
			}
			//药品存在与否的状态显示
			vh.ivNoDrug.setVisibility(View.GONE);

			// These views are hidden on every bind, so a reused row cannot carry visible state
			// from an earlier position.
			vh.vBottom.setVisibility(View.GONE);
			vh.tvPoints.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder {
		ImageView iv_medie;
		TextView tvName;
		TextView tvNum;
		TextView tvCompany;
		TextView tvHaveBuy;
		TextView tvNeedBy;
		TextView tvMediceTimes;
		ImageView ivNoDrug;
		TextView tvPoints;
		LinearLayout name_layout;
		TextView tvRemind;
		RelativeLayout vBottom;
		TextView empty_rep_tv;
	}



}
