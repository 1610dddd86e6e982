/*
 * Lists the drugs of one order, each row showing an image, title, specification, maker, quantity
 * and a dosage line. setData only swaps the list reference, so the count stays 0 until it is
 * called. Views refresh only after the adapter is notified. getView reuses rows through a
 * ViewHolder and builds the dosage text from period, dose quantity, unit, method and suggested
 * days.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.DrugBean;

import java.util.List;

public class DrugOrderDetailAdapter extends BaseAdapter {
	private List<DrugBean> mData;
	private Context mContext;

	public DrugOrderDetailAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		if (mData != null) {
			return mData.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mData != null) {
			return mData.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_detial, null);
			holder = new ViewHolder();
			holder.mDrugIv = (ImageView) convertView.findViewById(R.id.drug_iv);
			holder.mNameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.mNumberTv = (TextView) convertView.findViewById(R.id.number_tv);
			holder.mCompanyTv = (TextView) convertView.findViewById(R.id.company_tv);
			holder.mNeedByTv = (TextView) convertView.findViewById(R.id.need_by_tv);
			holder.mUseTv = (TextView) convertView.findViewById(R.id.use_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// When the list or the item is null, the row's views are left as they were.
		if (mData != null) {
			DrugBean data = mData.get(position);
			if (data != null) {

				ImageLoaderHelper.getInstance().displayImage(data.getGoodsImageUrl(), holder.mDrugIv);
				holder.mNameTv.setText(data.getGoodsTitle());
				// An empty specification or pack specification becomes "", so the two-space
				// separator is always present.
				holder.mNumberTv.setText((TextUtils.isEmpty(data.getGoodsSpecification()) ? "" : data
						.getGoodsSpecification())
						+ "  "
						+ (TextUtils.isEmpty(data.getGoodsPackSpecification()) ? "" : data.getGoodsPackSpecification()));
				holder.mCompanyTv.setText(data.getGoodsManufacturer());
				holder.mNeedByTv.setText(data.getGoodsNumber() + data.getGoodsPackUnit());

				int periodTimes = data.getPeriodTimes(); // 次数
				String periodUnit = data.getPeriodUnit(); // 频率
				final Object doseQuantity = data.getDoseQuantity(); // 用量
				final int periodNum = data.getPeriodNum(); // 数量
				String doseUnit = data.getDoseUnit(); // 用量 单位

				//用药天数
				int doseDays=0;
				// Only a positive day count is kept. Zero or a negative count leaves doseDays at
				// 0, which drops the suggested-days suffix.
				if(data.getDoseDays()>0){
					doseDays=data.getDoseDays();
				}
				
				// 用药方
				String doseMothod = TextUtils.isEmpty(data.getDoseMothod()) ? "" : ("，" + data.getDoseMothod());
				// 建议用药天数
				String suggestDay = (doseDays>0) ? ("，建议用药" + doseDays+ "天") : "";
				// Without a period unit, the whole dosage line falls back to "无" and the other
				// dosage fields are ignored.
				if (!TextUtils.isEmpty(periodUnit)) {
					// When the formatted quantity contains "适量", the dose unit is left out.
					// Otherwise it is appended, for example periodNum 1, periodUnit "日",
					// periodTimes 3, a quantity formatted as "2" and doseUnit "片" give 用法用量：
					// 每1日3次，每次2片.
					if (CommonUtils.doubleTrans(doseQuantity).contains("适量")) {
						holder.mUseTv.setText("用法用量：  每" + periodNum + periodUnit + periodTimes + "次"
								+ "，每次" + CommonUtils.doubleTrans(doseQuantity) + doseMothod + suggestDay);
					} else {
						String useUnit = (TextUtils.isEmpty(doseUnit)) ? "" : doseUnit;
						holder.mUseTv.setText("用法用量：  每" + periodNum + periodUnit + periodTimes + "次"
								+ "，每次" + CommonUtils.doubleTrans(doseQuantity) + useUnit + doseMothod + suggestDay);
					}
				} else {
					holder.mUseTv.setText("用法用量:  无");
				}
			}
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView mDrugIv;
		TextView mNameTv;
		TextView mNumberTv;
		TextView mCompanyTv;
		TextView mNeedByTv;
		TextView mUseTv;
	}

	/**
	 * Keeps the caller's list reference and does not notify observers.
	 */
	public void setData(List<DrugBean> mData) {
		this.mData = mData;
	}
}
