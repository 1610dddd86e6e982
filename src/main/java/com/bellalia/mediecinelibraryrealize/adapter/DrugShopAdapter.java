/*
 * Binds a list of RecomendData shop records to item_drug_shop rows, showing logo, name, distance,
 * address, matched-drug count, service badges, a promotion line, a chat button and an order
 * button. Every constructor calls setInitData first to cache drawables and label strings, then
 * sets the mode flags that getView reads. getView reuses rows through a ViewHolder tag and derives
 * each visibility from the record together with isDetail, isNearByShop and from. A chat click
 * copies the record and the id stored by setReceipt into DrugListSingleTon before opening the IM
 * screen, while an order click dispatches on the button's current label.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.DrugListSingleTon;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;
import com.bellalia.mediecinelibraryrealize.utils.ImActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugShopAdapter extends android.widget.BaseAdapter {

	private ArrayList<RecomendData> mList = new ArrayList<RecomendData>();

	private Activity mContext;

	/**
	 * Set only by the three-argument constructor; when true the order button stays hidden on every
	 * row.
	 */
	private boolean isNearByShop = false;

	/**
	 * Order-button backgrounds, loaded once in setInitData and shared by all rows.
	 */
	private Drawable orders, cancel , refuse;

	/**
	 * The order click handler compares the button's shown text against these labels to pick an
	 * action, so they must be the same strings getView writes.
	 */
	private String nowOrder, cancelOrder , resetOrder;
	/**
	 * 1 hides the recommended goods row.
	 */
	private int isDetail = 0;

	/**
	 * Set by the three-argument constructor; the value -1 makes a chat click pass the extra
	 * "nearByDrugStore" argument to the IM screen.
	 */
	private int from = 0;
	
	/**
	 * Copied into DrugListSingleTon on each chat click, so setReceipt must run before the click
	 * for the id to be carried along.
	 */
	private String receiptId;
	public ArrayList<RecomendData> getList() {
		return mList;
	}

	/**
	 * Swaps the list reference without notifyDataSetChanged, so the caller must refresh the view;
	 * clear and addData then act on this same list object.
	 */
	public void setList(ArrayList<RecomendData> mList) {
		this.mList = mList;
	}

	public void setReceipt(String id) {
		receiptId = id;
	}

	public DrugShopAdapter(Activity context) {
		setInitData(context);
	}

	public DrugShopAdapter(Activity context, int isDetail) {
		setInitData(context);
		this.isDetail = isDetail;
	}

	public DrugShopAdapter(Activity context, boolean isNearBy, int from) {
		setInitData(context);
		this.isNearByShop = isNearBy;
		this.from = from;
	}

	/**
	 * Must finish before any getView, because the cached drawables and strings are used there
	 * without checks.
	 */
	private void setInitData(Activity context) {
		mContext = context;
		orders = mContext.getResources().getDrawable(
				R.drawable.shape_blue_rectangle);
		cancel = mContext.getResources().getDrawable(
				R.drawable.mediec_cancel_btn);
		refuse = mContext.getResources().getDrawable(R.drawable.mediec_refuse_btn);
		nowOrder = mContext.getResources().getString(R.string.now_order);
		cancelOrder = mContext.getResources().getString(R.string.cancel_order);
		resetOrder = mContext.getResources().getString(R.string.reset_order);
	}

	/**
	 * Empties the list but does not notify, so the view keeps old rows until a refresh.
	 */
	public void clear() {
		mList.clear();
	}

	public void addOrder(RecomendData recomendData) {
	}

	public void cancelOrder(RecomendData recomendData) {
	}

	/**
	 * Appends to whichever list setList last supplied and notifies so the view redraws.
	 */
	public void addData(List<RecomendData> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_drug_shop, null);
			viewHolder.ivPicture = (ImageView) convertView
					.findViewById(R.id.ivPicture);
			viewHolder.tvDistance = (TextView) convertView
					.findViewById(R.id.tvDistance);
			viewHolder.tvName = (TextView) convertView
					.findViewById(R.id.tvName);
			viewHolder.tvAddress = (TextView) convertView
					.findViewById(R.id.tvAddress);
			viewHolder.tvState = (TextView) convertView
					.findViewById(R.id.tvState);
			viewHolder.tvDrugNum = (TextView) convertView
					.findViewById(R.id.tvDrugNum);

			viewHolder.tvMedicalInsurance = (TextView) convertView
					.findViewById(R.id.tvMedicalInsurance);
			viewHolder.tvDoorService = (TextView) convertView
					.findViewById(R.id.tvDoorService);
			viewHolder.tvRest = (TextView) convertView
					.findViewById(R.id.rest_tv);

			viewHolder.tvRecommend = (TextView) convertView
					.findViewById(R.id.recommend_tv);
			viewHolder.tvFavorable = (TextView) convertView
					.findViewById(R.id.favorable_tv);

			viewHolder.tvIm = (TextView) convertView.findViewById(R.id.im_tv);
			viewHolder.layoutRecommend = (LinearLayout) convertView.findViewById(R.id.recommend_layout);
			viewHolder.layoutFavorable = (LinearLayout) convertView.findViewById(R.id.favorable_layout);
			viewHolder.tvServiceTitle = (TextView) convertView.findViewById(R.id.service_title);
			viewHolder.layoutService = (LinearLayout) convertView.findViewById(R.id.service_layout);
			viewHolder.order_txt = (TextView)convertView.findViewById(R.id.order_txt);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final RecomendData recomendData = mList.get(position);
		if (null != recomendData) {
			String picture = recomendData.logoUrl;
			String doorService = recomendData.doorService;
			String medicalInsurance = recomendData.medicalInsurance;
			String name = recomendData.companyName;
			String distance = recomendData.distance;
			String address = recomendData.address;
			// An empty business text becomes the closed-status literal, so the rest marker shows
			// unless the text equals the open-status literal exactly.
			String rest = TextUtils.isEmpty(recomendData.businessText) ? "休息中" : recomendData.businessText;
			CustomImagerLoader.getInstance().loadImage(viewHolder.ivPicture,
					picture, R.drawable.icon_shop, R.drawable.icon_shop);
			viewHolder.tvName.setText(name);

			// Only the exact string "1" shows a badge; null or any other value hides it.
			if ("1".equals(doorService)) {
				viewHolder.tvDoorService.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tvDoorService.setVisibility(View.GONE);
			}

			if ("1".equals(medicalInsurance)) {
				viewHolder.tvMedicalInsurance.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tvMedicalInsurance.setVisibility(View.GONE);
			}

			// Wraps the distance in brackets, so "3km" is shown as "（3km)".
			viewHolder.tvDistance.setText("（" + distance + ")");
			viewHolder.tvAddress.setText(address);

			viewHolder.tvDrugNum.setText("匹配" + recomendData.ownGoodsNum + "种药品");
			// Hidden when ownGoodsNum is "0", null or empty; a value of "5" shows the count line
			// with 5 in it.
			viewHolder.tvDrugNum.setVisibility("0".equals(recomendData.ownGoodsNum) || TextUtils.isEmpty(recomendData.ownGoodsNum) ? View.GONE : View.VISIBLE);
			if ("营业中".equals(rest)) {
				viewHolder.tvRest.setVisibility(View.GONE);
			} else {
				viewHolder.tvRest.setVisibility(View.VISIBLE);
			}

			// isDetail == 1 hides the recommended goods row even when a title exists.
			if (TextUtils.isEmpty(recomendData.recomGoodsTitle) || isDetail == 1) {
				viewHolder.layoutRecommend.setVisibility(View.GONE);

			} else {
				viewHolder.layoutRecommend.setVisibility(View.VISIBLE);
				viewHolder.tvRecommend.setText(recomendData.recomGoodsTitle);
			}

			// Only the first activity's name is shown, however many the list holds.
			if (recomendData.activityList == null
					|| recomendData.activityList.isEmpty()) {
				viewHolder.layoutFavorable.setVisibility(View.GONE);
			} else {
				viewHolder.tvFavorable.setText(recomendData.activityList.get(0)
						.getActivityName());
				viewHolder.layoutFavorable.setVisibility(View.VISIBLE);
			}
			viewHolder.tvIm
					.setVisibility(recomendData.existsPubAcct == 1 ? View.VISIBLE
							: View.GONE);
			// A new listener is set on every bind so a reused row acts on the record it now shows.
			viewHolder.tvIm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DrugListSingleTon.setOrdered(recomendData.orderStatus);
					DrugListSingleTon.setRd(recomendData);
					DrugListSingleTon.setReceiptId(receiptId);
					DrugListSingleTon.setmDrugStore(recomendData.id);
					if (from == -1) {
						ImActivityUtils.jumpImActivity(mContext,
								recomendData.id, "nearByDrugStore");
					} else {
						ImActivityUtils.jumpImActivity(mContext, recomendData.id);
					}
				}
			});
			
			// These stay null and empty for every hidden case, so a hidden button gets empty text
			// and no new background.
			Drawable bgOrder = null ;
			String orderText="";
			// Status 0 shows the place-order label on the blue shape; 1, 2 and 5 show the cancel
			// label on the cancel shape; 3 and any other value hide the button, as does nearby
			// mode or a shop without a public account.
			if(!isNearByShop && recomendData.existsPubAcct == 1){
				switch (recomendData.orderStatus) {
				case 0:
					viewHolder.order_txt.setVisibility(View.VISIBLE);
					orderText = nowOrder;
					bgOrder = orders;
					break;
				case 1:
					viewHolder.order_txt.setVisibility(View.VISIBLE);
					orderText = cancelOrder;
					bgOrder = cancel;
					break;
				case 2:
					viewHolder.order_txt.setVisibility(View.VISIBLE);
					orderText = cancelOrder;
					bgOrder = cancel;
					break;
				case 3:
					viewHolder.order_txt.setVisibility(View.GONE);
					break;
				case 5:
					viewHolder.order_txt.setVisibility(View.VISIBLE);
					orderText = cancelOrder;
					bgOrder = cancel;
					break;
				default:
					viewHolder.order_txt.setVisibility(View.GONE);
					break;
				}
			}else{
				viewHolder.order_txt.setVisibility(View.GONE);
			}
			
			
			// A hidden button keeps whatever background a reused row last gave it, since the
			// background changes only when a status chose one.
			if(bgOrder != null){
				viewHolder.order_txt.setBackgroundDrawable(bgOrder);
			}
			viewHolder.order_txt.setText(orderText);
			// These two lines read the visibilities set above, so they must run after them: the
			// title shows if either badge shows, and the whole service row hides only when the
			// title, chat and order views are all gone.
			viewHolder.tvServiceTitle.setVisibility(viewHolder.tvDoorService.getVisibility() == View.GONE && viewHolder.tvMedicalInsurance.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
			viewHolder.layoutService.setVisibility(viewHolder.tvServiceTitle.getVisibility() == View.GONE && viewHolder.tvIm.getVisibility() == View.GONE && viewHolder.order_txt.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
			viewHolder.order_txt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A place-order or reset label calls addOrder, a cancel label calls
					// cancelOrder, and any other text, such as the empty string, does nothing.
					String text= ((TextView)v).getText().toString();
					if(nowOrder.equals(text) ||resetOrder.equals(text)){
						addOrder(recomendData);
					}else if(cancelOrder.equals(text)){
						cancelOrder(recomendData);
					}
				}
			});
		}

		return convertView;
	}

	/**
	 * Holds the child views of one inflated row so findViewById runs once per row, not on every
	 * bind.
	 */
	private class ViewHolder {
		ImageView ivPicture;

		TextView tvDistance;

		TextView tvName;

		TextView tvAddress;

		TextView tvState;

		TextView tvDrugNum;

		TextView tvMedicalInsurance, tvDoorService, tvRest, tvRecommend,
				tvFavorable, tvIm,  tvServiceTitle,order_txt;

		LinearLayout layoutRecommend, layoutFavorable , layoutService;
	}
}
