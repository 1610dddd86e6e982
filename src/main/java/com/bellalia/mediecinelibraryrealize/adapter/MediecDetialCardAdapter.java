/*
 * Binds recipe detail entries to compact card rows inflated from item_mediec_card_detial, and
 * reuses rows through a ViewHolder stored as each row's tag. getView fills in the image, name,
 * spec, maker, prescribed and bought counts and the out-of-stock mark from each entry. The bought
 * count is hidden when type is 4, and the remind label is hidden for user type "3". Each bind
 * builds a MedicineInfo and a GetMedieDetaiInfo from the entry, and a tap on the name area calls
 * ShowDialog on that object. addData and resetData replace the data and call notifyDataSetChanged.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.MediceDetialResponse;
import com.bellalia.mediecinelibraryrealizedoctor.activity.GetMedieDetaiInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class MediecDetialCardAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Only compared with 4, to hide the bought count; the one-argument constructor leaves it at 0.
	 */
	private int type;
	/**
	 * Starts empty so getCount works before data arrives. The constructor and resetData replace
	 * the reference, while addData edits the current list in place.
	 */
	private List<MediceDetialResponse.Data.RecipeDetailList> mLists = new ArrayList<MediceDetialResponse.Data.RecipeDetailList>();

	public MediecDetialCardAdapter(Context context) {
		this.mContext = context;
	}

	public MediecDetialCardAdapter(Context context,
			List<MediceDetialResponse.Data.RecipeDetailList> Lists, int type) {
		this.mContext = context;
		this.mLists = Lists;
		this.type = type;
	}

	/**
	 * Clears and refills the current list, so a list handed in earlier is itself changed. The
	 * argument must be non-null.
	 */
	public void addData(List<MediceDetialResponse.Data.RecipeDetailList> mLists,
			int type) {
		this.mLists.clear();
		this.mLists.addAll(mLists);
		this.type = type;
		this.notifyDataSetChanged();
	}

	public List<MediceDetialResponse.Data.RecipeDetailList> getData() {
		return this.mLists;
	}

	/**
	 * Keeps the caller's list by reference. A null or empty argument becomes a fresh empty list.
	 */
	public void resetData(List<MediceDetialResponse.Data.RecipeDetailList> mLists) {
		if (mLists != null && !mLists.isEmpty())
			this.mLists = mLists;
		else
			this.mLists = new ArrayList<MediceDetialResponse.Data.RecipeDetailList>();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it does not follow an entry across data changes.
		return position;
	}

	/**
	 * Child views of one card row, kept as the row's tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView iv_medie;
		public TextView tvName;
		public TextView tvNum;
		public TextView tvCompany;
		public TextView tvHaveBuy;
		public TextView tvNeedBy;
		LinearLayout name_layout;
		TextView tvRemind;
        TextView empty_rep_tv;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its children are looked up once. A recycled row gets its
		// holder back from the tag and keeps its earlier state until each setter below runs.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_mediec_card_detial, null);
			holder.iv_medie = (ImageView) convertView.findViewById(R.id.iv_medie);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
			holder.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
			holder.tvHaveBuy = (TextView) convertView.findViewById(R.id.tvHaveBuy);
			holder.tvNeedBy = (TextView) convertView.findViewById(R.id.tvNeedBy);
			holder.name_layout = (LinearLayout) convertView
					.findViewById(R.id.name_layout);
			holder.tvRemind = (TextView) convertView.findViewById(R.id.tvRemind);
            holder.empty_rep_tv = (TextView) convertView.findViewById(R.id.empty_rep_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry skips binding, so a recycled row keeps its previous content.
		final MediceDetialResponse.Data.RecipeDetailList mediceTime = mLists.get(position);
		if (null != mediceTime) {
			String goodsUrl = mediceTime.goodsImageUrl;
			String goodsTitle = mediceTime.goodsTitle;
			String goodsSpe = mediceTime.goodsPackSpecification;
			String googManu = mediceTime.goodsManufacturer;
			String goosSpec = mediceTime.goodsSpecification;
			int goodsNumber = mediceTime.goodsNumber;
			int buyNumber = mediceTime.buyNumber;
			String unit = mediceTime.goodsPackUnit;
			// A null or empty unit becomes "", so the count labels never end in "null".
			if (TextUtils.isEmpty(unit))
				unit = "";
			int periodTimes = mediceTime.periodTimes;
			String periodUnit = mediceTime.periodUnit;
			Object doseQuantity=  mediceTime.doseQuantity;
			int periodNum  = mediceTime.periodNum;//服药周期
			String doseUnit = mediceTime.doseUnit;
			CustomImagerLoader.getInstance().loadImage(holder.iv_medie, goodsUrl,
					R.drawable.image_download_fail_icon,
					R.drawable.image_download_fail_icon);
            if (mediceTime.outOfStore) {
                holder.empty_rep_tv.setVisibility(View.VISIBLE);
            } else {
                holder.empty_rep_tv.setVisibility(View.GONE);
            }
			holder.tvName.setText(goodsTitle);
			try {
				// The length is counted in GBK bytes, so two-byte characters count twice. Specs
				// over 12 bytes are cut through getSubString with a limit of 11 and get "..."
				// appended. An encoding exception is only logged; any other exception, such as a
				// null spec, is logged and tvNum shows the pack specification alone.
				if (goosSpec.getBytes("GBK").length <= 12) {
					holder.tvNum.setText(goosSpec + "  " + goodsSpe);
				} else {
					// For example, a spec of 7 Chinese characters is 14 GBK bytes, so it is cut
					// and shown with "..." before the pack specification.
					String str = CommonUtils.getSubString(goosSpec, 11, "GBK") + "...";
					holder.tvNum.setText(str + "  " + goodsSpe);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				holder.tvNum.setText(goodsSpe);
			}
			holder.tvCompany.setText(googManu);


			// The count has no prefix here: goodsNumber 2 with unit box shows "2box". It is hidden
			// when the count is 0 or less, and the bought label shows only for a positive count
			// when type is not 4.
			holder.tvNeedBy.setText( goodsNumber + unit);
			if (buyNumber <= 0) {
				holder.tvHaveBuy.setVisibility(View.GONE);
			} else {
				holder.tvHaveBuy.setText("实购" + buyNumber + unit);
				if (4 == type)
					holder.tvHaveBuy.setVisibility(View.GONE);
				else
					holder.tvHaveBuy.setVisibility(View.VISIBLE);
			}
			if (goodsNumber > 0)
				holder.tvNeedBy.setVisibility(View.VISIBLE);
			else
				holder.tvNeedBy.setVisibility(View.GONE);

			int doseDays = 0;
			if (mediceTime.doseDays > 0)
				doseDays = mediceTime.doseDays;
			String doseMothod = "";
			if (!TextUtils.isEmpty(mediceTime.doseMothod))
				doseMothod = "，" + mediceTime.doseMothod;
			String days = "";
			if (doseDays > 0)
				days = "，建议用药" + doseDays + "天";

			String patients = "";
			if (!TextUtils.isEmpty(mediceTime.patients))
				patients = mediceTime.patients + "，";
			if ("1".equals(UserInfo.getInstance(mContext).getUserType()))
				patients = "";

			// Unlike the row adapter, goodId is not set. The Activity cast needs mContext to be an
			// Activity, otherwise getView throws ClassCastException.
			final MedicineInfo mediceInfo = new MedicineInfo();
			mediceInfo.goods$image = goodsUrl;
			mediceInfo.title = goodsTitle;
			mediceInfo.goods$specification = goosSpec;
			mediceInfo.goods$pack_specification = goodsSpe;
			mediceInfo.indicationsDes = mediceTime.indicationsText;
			mediceInfo.goods$form = mediceInfo.new GoodForm();
			mediceInfo.goods$form.name = mediceTime.formText;
			mediceInfo.generalUsageDes = mediceTime.generalUsageDes;
			mediceInfo.goods$number = mediceTime.number;
			mediceInfo.manual = mediceTime.manual;
			mediceInfo.goods$manufacturer = googManu;
			final GetMedieDetaiInfo deitail = new GetMedieDetaiInfo((Activity) mContext, mediceInfo);
			// The listener is replaced on every bind, so a recycled row always opens the dialog
			// for its current entry.
			holder.name_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deitail.ShowDialog();
				}
			});
			// This is the only place the adapter changes the remind label's visibility.
			if("3".equals(UserInfo.getInstance(mContext).getUserType())){
				holder.tvRemind.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public abstract void onClickRemind(MediceDetialResponse.Data.RecipeDetailList model);


}
