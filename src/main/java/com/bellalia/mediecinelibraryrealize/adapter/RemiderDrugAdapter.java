/*
 * Shows the recommended medicines in reminder setup as rows with image, name, specification,
 * maker, stock and points badges and prices, and opens a detail dialog when a row is tapped.
 * addDrugData replaces the backing list and triggers a redraw. getView binds each row through a
 * cached ViewHolder. A row tap calls getViewGoods, which posts the goods id with the session
 * token. On a successful response it copies the returned fields into a MedicineInfo and shows it
 * in a GetMedieDetaiInfo dialog. The constructor's context is used both for inflation and as the
 * dialog's Activity.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.ReminderInfoEntity;
import com.bellalia.mediecinelibraryrealize.entity.ViewGoodsEntity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.GetMedieDetaiInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加提醒-药品列表
 */
public class RemiderDrugAdapter extends android.widget.BaseAdapter {
	/**
	 * Used to inflate rows, read the session token and host the detail dialog. The success
	 * callback casts it to Activity, so the adapter must be built with an Activity context or a
	 * successful row tap throws ClassCastException.
	 */
	private Context mContext;
	// 推荐用药列表
	private List<ReminderInfoEntity.Data.RelevantGoods> mRecomendsGoodsLists;

	public RemiderDrugAdapter(Context cx) {
		// The list is created here and afterwards only cleared and refilled by addDrugData, so
		// getCount never sees null.
		mRecomendsGoodsLists = new ArrayList<ReminderInfoEntity.Data.RelevantGoods>();
		mContext = cx;
	}

	/**
	 * Replaces the whole list rather than appending: old items are cleared, the new ones copied
	 * in, and the view refreshed. A null argument makes addAll throw after the list has already
	 * been cleared.
	 */
	public void addDrugData(List<ReminderInfoEntity.Data.RelevantGoods> recomendsGoodsLists) {
		mRecomendsGoodsLists.clear();
		mRecomendsGoodsLists.addAll(recomendsGoodsLists);
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return mRecomendsGoodsLists.size();
	}

	@Override
	public Object getItem(int i) {
		return mRecomendsGoodsLists.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids are not stable across addDrugData calls.
		return i;
	}

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
		// Child views are looked up once per inflated row and cached in its tag. Recycled rows
		// reuse the holder, so every visibility below is set in both branches to clear state left
		// by the previous item.
		ViewHolder viewHolder;
		if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the root's layout_* attributes from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_meidicine_info, null);
			viewHolder.ivMedicine = (ImageView) convertView
					.findViewById(R.id.ivMedicine);
			viewHolder.tvCert = (TextView) convertView
					.findViewById(R.id.tvCert);
			viewHolder.tvCompany = (TextView) convertView
					.findViewById(R.id.tvCompany);
			viewHolder.tvName = (TextView) convertView
					.findViewById(R.id.tvName);
			viewHolder.tvNoDrug = (TextView) convertView
					.findViewById(R.id.tvNoDrug);
			viewHolder.tvPoints = (TextView) convertView
					.findViewById(R.id.tvPoints);
			viewHolder.tvSpecification = (TextView) convertView
					.findViewById(R.id.tvSpecification);
			viewHolder.vAll = (LinearLayout) convertView.findViewById(R.id.vAll);
            viewHolder.tvEmptyRep = (TextView) convertView.findViewById(R.id.empty_rep_tv);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.price_tv);
            viewHolder.tvOriginPrice = (TextView) convertView.findViewById(R.id.original_price_tv);
            viewHolder.layoutLabel = (LinearLayout) convertView.findViewById(R.id.label_layout);
            convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        final ReminderInfoEntity.Data.RelevantGoods relevantGoods = mRecomendsGoodsLists.get(i);
        String imageUrl = relevantGoods.imageUrl;
        String title = relevantGoods.title;
        String specification = relevantGoods.specification;
        String packSpecification = relevantGoods.packSpecification;
        String manufacturer = relevantGoods.manufacturer;
        String hasPoints = relevantGoods.hasPoints;
        Integer isOwn = relevantGoods.isOwn;

        // Both the placeholder and the error image are the download-failure icon.
        CustomImagerLoader.getInstance().loadImage(viewHolder.ivMedicine, imageUrl, R.drawable.image_download_fail_icon, R.drawable.image_download_fail_icon);
        viewHolder.tvName.setText(title);
        // The stock label shows when isOwn is 0 or valid is 1. The null checks keep a missing
        // Integer from being unboxed.
        if ((isOwn != null && isOwn == 0) || (relevantGoods.valid != null && relevantGoods.valid == 1)) {
            viewHolder.tvEmptyRep.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvEmptyRep.setVisibility(View.GONE);
        }
        if ("1".equals(hasPoints)) {
            viewHolder.tvPoints.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvPoints.setVisibility(View.GONE);
        }
        // The certification badge is shown only when certState equals 9.
        viewHolder.tvCert.setVisibility(9==relevantGoods.certState?View.VISIBLE:View.GONE);
        // The label row collapses only when both the certification and points badges are gone, so
        // it has to be computed after both are set.
        viewHolder.layoutLabel.setVisibility(viewHolder.tvCert.getVisibility()==View.GONE && viewHolder.tvPoints.getVisibility()==View.GONE?View.GONE:View.VISIBLE);
        // Specification is passed through CommonUtils.getLengthString with the argument 12 and
        // followed by two spaces and the pack specification. Any exception is printed, and the row
        // keeps whatever specification text it already had.
        try {
            String spe = CommonUtils.getLengthString(specification, 12);
            viewHolder.tvSpecification.setText(spe + "  " + packSpecification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.tvCompany.setText(manufacturer);
        // A new listener replaces the recycled row's old one on every bind. The final
        // relevantGoods capture ties the tap to this row's id.
        viewHolder.vAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getViewGoods(relevantGoods.id);
            }
        });

        // Strike-through marks the original price. setFlags replaces the paint's existing flags
        // with just these two.
        viewHolder.tvOriginPrice
                .getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG
                        | Paint.ANTI_ALIAS_FLAG);
        viewHolder.tvPrice.setText("￥"+StringUtils.getDecimalFormatMoney(relevantGoods.price));
        viewHolder.tvOriginPrice.setText("￥"+StringUtils.getDecimalFormatMoney(relevantGoods.originalPrice));
        // Both prices are hidden only when both displayed texts equal the zero amount string;
        // otherwise both are shown, so a zero price next to a non-zero original price still
        // appears.
        if ("￥0.00".equals(viewHolder.tvPrice.getText()) && "￥0.00".equals(viewHolder.tvOriginPrice.getText())) {
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvOriginPrice.setVisibility(View.GONE);
        } else {
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            viewHolder.tvOriginPrice.setVisibility(View.VISIBLE);
        }
		return convertView;
	}


    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated, not on
     * every bind.
     */
    class ViewHolder {
        ImageView ivMedicine; // 药品图片
        TextView tvCert; // 是否正品验证
        TextView tvName; // 药物名称
        TextView tvPoints; // 开处方获得积分
        TextView tvSpecification; // 规格
        TextView tvCompany; // 厂家
        TextView tvNoDrug; // 非处方
        TextView tvEmptyRep; // 是否有库存
        LinearLayout vAll;

        TextView tvPrice;
        TextView tvOriginPrice;
        LinearLayout layoutLabel;
    }

    /**
     * Fetches full details for one goods id and shows them in a dialog. The request carries
     * access_token and id. The dialog opens only if the result is a ViewGoodsEntity with result
     * code 1 and non-null data. The list-result and failure callbacks do nothing, so a failed
     * lookup gives no feedback.
     */
    private void getViewGoods(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", UserInfo.getInstance(mContext).getSesstion());
        params.put("id", id);
        new HttpManager<ViewGoodsEntity>().post(mContext, Constants.GET_VIEW_GOODS, ViewGoodsEntity.class, params, new HttpManager.OnHttpListener<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result != null && result.getResultCode() == 1 && result instanceof ViewGoodsEntity) {
                    ViewGoodsEntity.Data data = ((ViewGoodsEntity) result).data;
                    if (data != null) {
                        // Copies the detail fields into the MedicineInfo shape that
                        // GetMedieDetaiInfo takes. The dosage form's inner GoodForm is created
                        // first because only its name is assigned.
                        MedicineInfo medicineInfo = new MedicineInfo();
                        medicineInfo.goods$image = data.imageUrl;
                        medicineInfo.title = data.title;
                        medicineInfo.goods$specification = data.specification;
                        medicineInfo.goods$pack_specification = data.packSpecification;
                        medicineInfo.indicationsDes = data.indicationsText;
                        medicineInfo.goods$form = medicineInfo.new GoodForm(); // 剂型
                        medicineInfo.goods$form.name = data.formText;
                        medicineInfo.generalUsageDes = data.generalUsageDes; // 用量用法
                        medicineInfo.goods$number = data.number;
                        medicineInfo.manual = data.manual;
                        medicineInfo.goods$manufacturer = data.manufacturer;
                        new GetMedieDetaiInfo((Activity) mContext, medicineInfo).ShowDialog();
                    }
                }
            }

            @Override
            public void onSuccess(ArrayList<Result> results) {

            }

            @Override
            public void onFailure(Exception arg0, String arg1, int arg2) {

            }
        },false, 1);

    }
}
