/*
 * Lists StandingDrugResponse.Data entries, each wrapping a DrugData, as rows with a picture,
 * title, manufacturer, a byte-length-trimmed specification and a not-for-sale marker. The adapter
 * owns its own list. addData replaces that list's contents and deleteItem removes one entry by id,
 * and each of them refreshes the view. Row views are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.model.results.StandingDrugResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class StandingDrugAdapter extends android.widget.BaseAdapter{
	
	private Context mContext;
	/**
	 * The list is created up front so getCount returns 0 before any data arrives.
	 */
	private List<StandingDrugResponse.Data> mDataList = new ArrayList<StandingDrugResponse.Data>();

	public StandingDrugAdapter(Context context) {
		mContext = context;
	}

	/**
	 * The list is cleared before copying, so this replaces rather than appends, and a null list
	 * leaves the adapter empty. Because entries are copied into the adapter's own list, later
	 * changes to the caller's list do not alter the rows.
	 */
	public void addData(List<StandingDrugResponse.Data> list){
		mDataList.clear();
		if(list!=null){
			mDataList.addAll(list);
		}
		StandingDrugAdapter.this.notifyDataSetChanged();
	}
	
	/**
	 * Only the first entry whose id equals the argument is removed, and the loop then stops. The
	 * refresh runs only when the list was non-empty.
	 */
	public void deleteItem(String id){
		if (mDataList != null&&mDataList.size()>0) {
			for (int i = 0; i <mDataList.size(); i++) {
				StandingDrugResponse.Data data = mDataList.get(i);
				if(id.equals(data.id)){
					mDataList.remove(data);
					break;
				}
			}
			StandingDrugAdapter.this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift when an item is deleted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_stanging_drug, null);
			holder = new ViewHolder();
			holder.ivPicture = (ImageView) convertView.findViewById(R.id.ivPicture);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvSpecification = (TextView) convertView.findViewById(R.id.tvSpecification);
			holder.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
			holder.iv_no_sale = (ImageView) convertView.findViewById(R.id.iv_no_sale);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		StandingDrugResponse.Data data = mDataList.get(position);
		if (data != null) {
			DrugData goods = data.goods;
			if(goods!=null){
				String imageUrl=goods.imageUrl;
				String title=goods.title;
				String specification=goods.specification;
				String packSpecification = goods.packSpecification;
				String manufacturer = goods.manufacturer;
				int valid = goods.valid;
				holder.tvName.setText(title);
				holder.tvCompany.setText(manufacturer);
				// An empty specification shows a fixed placeholder text and leaves out
				// packSpecification.
				if(TextUtils.isEmpty(specification)){
					holder.tvSpecification.setText("无");
				}else{
					try {
						byte bytesAscii[] = specification.getBytes("GBK");
						// 解决不同语言（繁体，简体）都是按字节判断出总占12个字节。
						if (bytesAscii.length <= 12) {
							holder.tvSpecification.setText(specification + "  "+packSpecification);
						} else {
							String cutSpecification = CommonUtils.getSubString(specification, 11, "GBK");
							String shownSpecification = cutSpecification + "...";
							holder.tvSpecification.setText(shownSpecification + "  "+packSpecification);
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
					}
				}

				// The download-fail icon serves as both the placeholder and the error image.
				CustomImagerLoader.getInstance().loadImage(holder.ivPicture, imageUrl, R.drawable.image_download_fail_icon, R.drawable.image_download_fail_icon);
				// A valid value of 0 hides the not-for-sale marker, and any other value shows it.
				if (valid == 0) {
					holder.iv_no_sale.setVisibility(View.GONE);
				} else {
					holder.iv_no_sale.setVisibility(View.VISIBLE);
				}
			}
		}
		
		return convertView;
	}
	private class ViewHolder {
		ImageView ivPicture;
		TextView tvName;//商品名称
		TextView tvSpecification;//商品特征
		TextView tvCompany;//公司
		ImageView iv_no_sale;
	}

}
