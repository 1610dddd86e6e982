/*
 * Binds each MedicineInfo to one drug row: supplier, spec, title, manufacturer and an image loaded
 * by Glide, with a fallback icon. Tapping the title or image opens the drug detail screen. A
 * quantity stepper is seeded from drugIdNumMap by goodId, and each change is written into the item
 * and passed to the optional count listener. The star icon mirrors is_doctor_cb, and tapping it
 * posts an add or delete request whose result flips the icon, shows a toast and posts a drug event
 * on EventBus. The adapter's context must be a BaseActivity, because the collect request casts it
 * to show and close the loading dialog.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellalia.common.adapter.quickutil.QuickRecyclerAdapter;
import com.bellalia.common.adapter.quickutil.QuickRecyclerHolder;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.activity.BaseActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.DrugDetailActivity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugCollectResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventConstant;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventType;
import com.bellalia.mediecinelibraryrealizedoctor.widget.GoodsCarEditView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UnionMedicineAdapter extends QuickRecyclerAdapter<MedicineInfo> {

    /**
     * Selected count per goodId. A missing key means 0. The map is read on every bind, so it, not
     * MedicineInfo.num, decides what the stepper shows.
     */
    private HashMap<String,Integer> drugIdNumMap;
    private DrugSelectCountChangeListener drugSelectCountChangeListener;
    private int color;


    /**
     * May stay null. Quantity changes then still update the item, but no one else is told.
     */
    public void setDrugSelectCountChangeListener(DrugSelectCountChangeListener drugSelectCountChangeListener){
        this.drugSelectCountChangeListener = drugSelectCountChangeListener;
    }

    public UnionMedicineAdapter(Context context) {
        super(context, R.layout.item_union_drug);
        drugIdNumMap = new HashMap<String,Integer>();
    }

    /**
     * Stores the caller's map reference as given, so later changes to that map show up on the next
     * bind. A null map would make convert fail at its lookup.
     */
    public void setDrugIdNumMap(HashMap<String,Integer> drugIdNumMap){
        this.drugIdNumMap = drugIdNumMap;
    }

    /**
     * Views are reused across binds, so every listener and icon is set again here. Otherwise a row
     * would keep the handlers or image of the item it showed before.
     */
    @Override
    public void convert(QuickRecyclerHolder holder, final MedicineInfo media, final int position) {
        ImageView ivSource = (ImageView) holder.getView(R.id.img_listview);
        TextView tvForm = (TextView) holder.getView(R.id.tv_drug_platform);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_medicine_name);
        TextView tv_company = (TextView) holder.getView(R.id.tv_company);
        GoodsCarEditView gceSubview = (GoodsCarEditView) holder.getView(R.id.subview_add);

        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPackages = (TextView) holder.getView(R.id.tv_packages);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);

        tvForm.setText(media.supplierName);
        tvPackages.setText(media.getDrugSpec());
        tvTitle.setText(media.title);
        tv_company.setText(media.goods$manufacturer);

        String imgUrl = media.getDrugImageUrl();
        // A null or empty URL sets the fallback icon directly, so the view never keeps an image
        // from an earlier bind.
        if (!TextUtils.isEmpty(imgUrl)) {
            // RESULT caches the transformed image on disk. The placeholder and error drawables are
            // the same fail icon, so a pending load and a failed load look alike.
            Glide.with(context).load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.image_download_fail_icon)
                    .error(R.drawable.image_download_fail_icon).dontAnimate().into(ivSource);
        } else {
            ivSource.setImageResource(R.drawable.image_download_fail_icon);
        }

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDrugDetail(position, media);
            }
        });
        ivSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDrugDetail(position, media);
            }
        });

        // With the map {"g1": 3}, an item with goodId "g1" gets num 3 and one with "g2" gets 0.
        // The item's num is overwritten on each bind, so a stepper change lasts past rebinding
        // only if the listener records it in the map.
        Integer num = drugIdNumMap.get(media.goodId);
        if (num == null) {
            media.num = 0;
        } else {
            media.num = num;
        }

        gceSubview.setNumber(media.num);
        gceSubview.setOnNumberChangeListener(new GoodsCarEditView.OnNumberChangerListener() {
            @Override
            public void onNumberChange(int number) {
                // The item is updated before the listener runs, so the listener receives the new
                // count.
                media.num = number;
                if(drugSelectCountChangeListener != null){
                    drugSelectCountChangeListener.onNumChange(media);
                }
            }
        });

        // requestCollect flips is_doctor_cb on this same item object, so a later rebind shows the
        // updated star.
        if (media.is_doctor_cb) {
            ivImage.setBackgroundResource(R.drawable.icon_item_collect_s);
        } else {
            ivImage.setBackgroundResource(R.drawable.icon_item_collect_n);
        }
        // The listener captures this row's star view and item, so the request result updates the
        // right icon and flag.
        ivImage.setOnClickListener(new CollectClickListener(ivImage, media));
    }

    private void requestCollect(final ImageView ivStar, final MedicineInfo medicineInfo) {
        // Cast assumes the adapter was built with a BaseActivity, which owns the loading dialog.
        final BaseActivity actContext = (BaseActivity) context;
        actContext.showLoadingDialog();
        String meGoodsId = medicineInfo.goods.id;
        String method;
        HashMap params = new HashMap<>();
        // An uncollected item sends an add with goodsId, userType and userId. A collected one
        // sends a delete with userId and goodsId only. Both use goods.id, not the goodId that keys
        // the count map.
        if (!medicineInfo.is_doctor_cb) {
            method = Constants.ADD_STANDING_DRUG;
            params.put("goodsId",meGoodsId);
            params.put("userType", UserInfo.getInstance(context).getUserType());
            params.put("userId",UserInfo.getInstance(context).getId());
        } else {
            method = Constants.DELETE_DRUG_BY_ID;
            params.put("userId",UserInfo.getInstance(context).getId());
            params.put("goodsId",meGoodsId);
        }
        QuiclyHttpUtils.createMap(params).post()
                .request(method, DrugCollectResponse.class, new QuiclyHttpUtils.Callback<DrugCollectResponse>() {
                    @Override
                    public void call(boolean isSuccess, final DrugCollectResponse response,final String mResult) {
                        // Closed before parsing, so the dialog goes away on every outcome,
                        // including an unparseable body.
                        actContext.closeLoadingDialog();

                        // The raw body decides the outcome. resultCode 1 is success, and data
                        // equal to the string "success" marks a removal, while any other data is
                        // taken as an add. isSuccess is false for a removal, whose data does not
                        // parse into DrugCollectResponse. No body or one that is not JSON is dropped.
                        JSONObject json = null;
                        try {
                            json = JSONObject.parseObject(mResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (json == null) {
                            return;
                        }
                        int resultCode = json.getIntValue("resultCode");
                        String data = json.getString("data");
                        if (resultCode == 1) {
                            if ("success".equals(data)) {//取消标准用药关联
                                ivStar.setBackgroundResource(R.drawable.icon_item_collect_n);
                                ToastUtils.showToast(context, context.getString(R.string.cancelcollection));
                                // Posts UPDATE_COLLECT_DRUG so subscribers to drug events learn
                                // that the collection changed.
                                EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_COLLECT_DRUG));
                                // Flag flipped so the next tap sends the opposite request.
                                medicineInfo.is_doctor_cb = false;
                            } else {
                                json.getJSONObject("data").getString("drugCollectionId");
                                ivStar.setBackgroundResource(R.drawable.icon_item_collect_s);
                                ToastUtils.showToast(context, context.getString(R.string.havecollection));
                                EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_COLLECT_DRUG));
                                medicineInfo.is_doctor_cb = true;
                            }
                        } else {
                            ToastUtils.showToast(context, response.getResultMsg());
                        }
                    }
                });
    }

    /**
     * Passes the row position, the item and the fixed request code 200 to the detail screen.
     */
    private void goToDrugDetail(int position, MedicineInfo media) {
        DrugDetailActivity.start(context, position, media,200);
    }

    /**
     * Holds the star view and item from bind time, so a click acts on the row that was bound.
     */
    private class CollectClickListener implements View.OnClickListener {

        private ImageView ivStar;

        private MedicineInfo medicineInfo;

        public CollectClickListener(ImageView ivStar, MedicineInfo medicineInfo) {
            this.ivStar = ivStar;
            this.medicineInfo = medicineInfo;
        }

        @Override
        public void onClick(View v) {
            requestCollect(ivStar, medicineInfo);
        }
    }

    private void showSettingDialog(MedicineInfo mediaInfo, int position) {
        CustomDialog dialog = new CustomDialog.Builder(getContext(), new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
            }
        }).setMessage("该服务尚未设置价格和服务次数，请先设置").setPositive("去设置").create();
        dialog.show();
    }

    /**
     * Called after a stepper change, with the item whose num already holds the new count.
     */
    public interface DrugSelectCountChangeListener{
        void onNumChange(MedicineInfo medicineInfo);
    }
}
