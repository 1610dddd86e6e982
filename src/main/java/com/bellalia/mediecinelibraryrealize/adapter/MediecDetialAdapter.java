/*
 * Binds a list of recipe detail entries to rows inflated from item_mediec_detial, one row per
 * entry, and reuses rows through a ViewHolder stored as each row's tag. getView reads each entry's
 * goods, quantity and dosage fields and turns them into the row's texts. It chooses what to show
 * from the entry, the adapter's type value and the current user type in UserInfo. Each bind builds
 * a MedicineInfo from the entry, and a tap on the row sends it to the drug detail screen; a tap on
 * the bottom strip goes to the subclass through onClickRemind. addData and resetData swap the data
 * and call notifyDataSetChanged so the list redraws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.MediceDetialResponse;
import com.bellalia.mediecinelibraryrealizedoctor.activity.GetMedieDetaiInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.router.medicineLibraryRealizeDoctor.proxy.MedicineDoctorPaths;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply onClickRemind, the one abstract member, which receives the entry behind a
 * tapped bottom strip.
 */
public abstract class MediecDetialAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Set by the caller. getView hides the bottom strip when it is 1, the bought count when it is
	 * 4, and the points badge and no-drug icon when it is -1. The one-argument constructor leaves
	 * it at 0.
	 */
	private int type;
	/**
	 * Starts as an empty list so getCount works before any data arrives. The three-argument
	 * constructor and resetData replace the reference, while addData edits whichever list is
	 * current in place.
	 */
	private List<MediceDetialResponse.Data.RecipeDetailList> mLists = new ArrayList<MediceDetialResponse.Data.RecipeDetailList>();

	public MediecDetialAdapter(Context context) {
		this.mContext = context;
	}

	public MediecDetialAdapter(Context context,
			List<MediceDetialResponse.Data.RecipeDetailList> Lists, int type) {
		this.mContext = context;
		this.mLists = Lists;
		this.type = type;
	}

	/**
	 * Clears the current list and refills it, so a list passed in through the three-argument
	 * constructor or resetData is itself emptied and refilled. The argument must be non-null,
	 * since addAll is called on it.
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
	 * Keeps the caller's list by reference. A null or empty argument becomes a fresh empty list,
	 * so mLists is never null after this call.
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
		// The id is just the position, so ids do not follow an entry when the data changes.
		return position;
	}

	/**
	 * Child views of one row, looked up once and kept as the row's tag so a recycled row skips
	 * findViewById.
	 */
	class ViewHolder {
		ImageView iv_medie;
		public TextView tvName;
		public TextView tvNum;
		public TextView tvCompany;
		public TextView tvHaveBuy;
		public TextView tvNeedBy;
		public TextView tvMediceTimes;
		public ImageView ivNoDrug;
		TextView tvPoints;
		LinearLayout name_layout;
		TextView tvRemind;
		RelativeLayout vBottom;
		TextView empty_rep_tv;
		LinearLayout rootView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means a new row: inflate it, look up each child once and tag it with
		// the holder. Otherwise the holder comes back from the tag. Because a recycled row keeps
		// the state of the entry it showed before, each visibility below is set in both branches
		// of its condition.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_mediec_detial, null);
			holder.iv_medie = (ImageView) convertView.findViewById(R.id.iv_medie);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
			holder.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
			holder.tvHaveBuy = (TextView) convertView.findViewById(R.id.tvHaveBuy);
			holder.tvNeedBy = (TextView) convertView.findViewById(R.id.tvNeedBy);
			holder.tvMediceTimes = (TextView) convertView
					.findViewById(R.id.tvMediceTimes);
			holder.ivNoDrug = (ImageView) convertView.findViewById(R.id.ivNoDrug);
			holder.tvPoints = (TextView) convertView.findViewById(R.id.tvPoints);
			holder.name_layout = (LinearLayout) convertView
					.findViewById(R.id.name_layout);
			holder.tvRemind = (TextView) convertView.findViewById(R.id.tvRemind);
			holder.vBottom = (RelativeLayout) convertView.findViewById(R.id.vBottom);
			holder.empty_rep_tv = (TextView) convertView.findViewById(R.id.empty_rep_tv);
			holder.rootView = (LinearLayout) convertView.findViewById(R.id.root_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry skips all binding, so a recycled row keeps its earlier content.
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
			// TextUtils.isEmpty is true for null, so a missing unit becomes "" and the count
			// labels never end in "null".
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
			// The spec is measured in GBK bytes, where a Chinese character counts as two. A
			// 6-character Chinese spec is 12 bytes and is shown whole; a 7-character one is 14
			// bytes, so getSubString cuts it with a limit of 11 and "..." is appended. A null spec
			// shows only the pack specification. Any exception is only logged and leaves tvNum
			// with its earlier text.
			try {
				if (goosSpec == null) {
					holder.tvNum.setText(goodsSpe);
				} else if (goosSpec.getBytes("GBK").length <= 12) {
					holder.tvNum.setText(goosSpec + "  " + goodsSpe);
				} else {
					String str = CommonUtils.getSubString(goosSpec, 11, "GBK") + "...";
					holder.tvNum.setText(str + "  " + goodsSpe);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.tvCompany.setText(googManu);


			// The prescribed count gets a "* " prefix, so goodsNumber 2 with unit box gives "*
			// 2box". It is hidden when the count is 0 or less. The bought label is set only for a
			// positive count and stays hidden when type is 4.
			holder.tvNeedBy.setText("* " + goodsNumber + unit);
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

			// Each optional dosage piece carries its own comma, so a missing piece adds nothing to
			// the sentence. doseDays of 0 or less drops the suggested-days clause, and user type
			// "1" drops the patient text.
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

            //doseQuantity 的单位统一使用doseUnit单位
            if(!TextUtils.isEmpty(periodUnit)) {
                // The text follows 每{periodNum}{periodUnit}{periodTimes}次，每次{dose}; with periodNum
                // 1, periodUnit 天 and periodTimes 3 it starts 每1天3次. If the formatted dose
                // contains 适量, the dose unit is left off. Otherwise an empty dose unit becomes ""
                // before it is appended.
                String doseQuntitys = CommonUtils.doubleTrans(doseQuantity);
                if(doseQuntitys.contains("适量")) {
                    holder.tvMediceTimes.setText("用法用量：  " + patients +"每"+periodNum+ periodUnit+periodTimes + "次，每次" + CommonUtils.doubleTrans(doseQuantity) + doseMothod + days);
                }else{
                    if(TextUtils.isEmpty(doseUnit))
                        doseUnit="";
                    holder.tvMediceTimes.setText("用法用量：  " + patients +"每"+periodNum+ periodUnit+periodTimes + "次，每次" + CommonUtils.doubleTrans(doseQuantity) +doseUnit+ doseMothod + days);
                }
            }else{
                holder.tvMediceTimes.setText("用法用量:  " + "无" );
            }
			// The no-drug icon shows for any valid value other than 0.
			if (mediceTime.valid == 0) {
				holder.ivNoDrug.setVisibility(View.GONE);
			} else {
				holder.ivNoDrug.setVisibility(View.VISIBLE);
			}
			// With type 1 the whole bottom strip is hidden. Otherwise tvRemind shows only for a
			// bought entry whose period unit is exactly 天. Its text never changes. Its background
			// is green only when doseReminderState is not 1, isSetDoseReminder is 1 and
			// doseReminderStatus is 1, and gray in every other case.
			if (type == 1) {
				holder.vBottom.setVisibility(View.GONE);
			} else {
				holder.vBottom.setVisibility(View.VISIBLE);
				holder.tvMediceTimes.setVisibility(View.VISIBLE);
				if (buyNumber > 0) {
					holder.tvRemind.setVisibility(View.VISIBLE);
					if(TextUtils.isEmpty(periodUnit)){
						holder.tvRemind.setVisibility(View.GONE);
					}else if (!"天".equals(periodUnit)) {
						holder.tvRemind.setVisibility(View.GONE);
					} else {

						holder.tvRemind.setVisibility(View.VISIBLE);
						int isSetDoseReminder  = mediceTime.isSetDoseReminder;
						int doseReminderStatus  =  mediceTime.doseReminderStatus;
						if(1== mediceTime.doseReminderState){
							holder.tvRemind.setText("提醒我");
							holder.tvRemind.setBackgroundResource(R.drawable.shape_text_gray);

						}else{
							if(isSetDoseReminder ==1){
								if(doseReminderStatus ==1){
									holder.tvRemind.setText( "提醒我");
									holder.tvRemind.setBackgroundResource(R.drawable.shape_text_green);
								}else{
									holder.tvRemind.setText( "提醒我");
									holder.tvRemind.setBackgroundResource(R.drawable.shape_text_gray);
								}

							}else{
								holder.tvRemind.setText( "提醒我");
								holder.tvRemind.setBackgroundResource(R.drawable.shape_text_gray);

							}
						}
					}
				} else {
					holder.tvRemind.setVisibility(View.GONE);
				}
			}
			// The later checks only hide views: type -1 hides the points badge and no-drug icon,
			// and user type "3" hides the points badge and remind label. They must run after the
			// base visibility is set, or they would be overwritten.
			if (1 == mediceTime.hasPoints) {
				holder.tvPoints.setVisibility(View.VISIBLE);
			} else {
				holder.tvPoints.setVisibility(View.GONE);
			}
			if (-1 == type) {
				holder.tvPoints.setVisibility(View.GONE);
				holder.ivNoDrug.setVisibility(View.GONE);
			}

			// Rebuilt on each bind and captured by the row's click listener. The cast below needs
			// mContext to be an Activity, otherwise getView throws ClassCastException.
			final MedicineInfo mediceInfo = new MedicineInfo();
			mediceInfo.goodId = mediceTime.goodsId;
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
			new GetMedieDetaiInfo((Activity) mContext, mediceInfo);

			// A tap on the row opens the drug detail screen with this entry's info and a position
			// of -2.
			holder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MedicineDoctorPaths.ActivityDrugDetail.create()
							.setKey_medicine_info(mediceInfo)
							.setKey_medicine_info_position(-2)
							.start(mContext);
				}
			});
			if("3".equals(UserInfo.getInstance(mContext).getUserType())){
				holder.tvPoints.setVisibility(View.GONE);
				holder.tvRemind.setVisibility(View.GONE);

			}

			// A tap on the bottom strip passes this entry to onClickRemind. The strip is clickable
			// only while tvRemind is visible, so this check must come after every change to
			// tvRemind's visibility.
			holder.vBottom.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickRemind(mediceTime);
				}

			});
			if (holder.tvRemind.getVisibility() == View.VISIBLE){
				holder.vBottom.setClickable(true);
			}else{
				holder.vBottom.setClickable(false);
			}
		}
		return convertView;
	}

	public abstract void onClickRemind(MediceDetialResponse.Data.RecipeDetailList model);


}
