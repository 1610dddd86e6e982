/*
 * Shows a pharmacy's details, its drug list and its promotions in one of two modes, chosen by the
 * intent extra "mode". In shop-info mode, the store is loaded either by a public account (when
 * opened with EXTRA_MODE_FROM_IM) or by recipe and store ids, and the DrugShopResponse is rendered
 * by initShopData. In reminder mode, a reminder is loaded with the saved user location and
 * rendered by initReminderShopData, which then requests the reminded drug's details to make the
 * drug card open a detail dialog. Every HttpManager reply arrives in onSuccess(Result), which
 * dispatches on the reply's runtime type. Fields such as drugStoreId and the shop coordinates are
 * filled from the intent and some responses, then read by the click handlers.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.DrugItemAdapter;
import com.bellalia.mediecinelibraryrealize.adapter.RemiderDrugAdapter;
import com.bellalia.mediecinelibraryrealize.entity.DrugListSingleTon;
import com.bellalia.mediecinelibraryrealize.entity.FavorableBean;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;
import com.bellalia.mediecinelibraryrealize.entity.ReminderInfoEntity;
import com.bellalia.mediecinelibraryrealize.entity.ViewGoodsEntity;
import com.bellalia.mediecinelibraryrealize.model.results.DrugShopResponse;
import com.bellalia.mediecinelibraryrealize.utils.ImActivityUtils;
import com.bellalia.mediecinelibraryrealizedoctor.activity.GetMedieDetaiInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener and HttpManager listener, so the posts below pass this and their
 * replies come back to the onSuccess and onFailure overloads here.
 */
public class MedicineRemindActivity extends BaseActivity implements View.OnClickListener, HttpManager.OnHttpListener<Result> {

    /**
     * Mode values read from the "mode" extra; shop-info is the default when the extra is missing.
     */
    public static final int MODE_DRUG_SHOP_INFO = 1;
    public static final int MODE_BUY_DRUG_REMIND = 2;
    /**
     * Request id handled by the doInBackground and onSuccess(int, Object) overrides, a separate
     * path from the HttpManager posts.
     */
    private static final int REQUEST_GET_DRUG_SHOP_INFO = 0x1389;
    /**
     * Value of the "extra_mode" extra meaning the store is looked up by public account and the
     * consultation entry stays hidden.
     */
    public static final int EXTRA_MODE_FROM_IM = 0x65;
    RelativeLayout rl_back;
    TextView tv_title;
    ImageView ivShopPicture;
    TextView tvState;
    LinearLayout vDrugInfo;
    TextView tvShopName;
    TextView tvMedicalInsurance;
    TextView tvDoorService;
    TextView tvAddress;
    TextView tvPhone;
    TextView tvTime;
    ImageView ivMedicine;
    TextView tvName;
    TextView tvPoints;
    private TextView tvCert;
    TextView tvSpecification;
    TextView tvCompany;
    NoScrollerListView lvMedicine;
    TextView tvMedicineTop;
    RemiderDrugAdapter mRemiderDrugAdapter;
    DrugItemAdapter mDrugItemAdapter;
    DisplayImageOptions options;

    /**
     * Set once in initData and decides which adapter exists: mDrugItemAdapter in shop-info mode,
     * mRemiderDrugAdapter in reminder mode.
     */
    private int mMode;
    /**
     * Comes from the intent; in reminder mode it is replaced by the response's store id when that
     * id is non-empty.
     */
    String drugStoreId;
    String recipeId;
    String reminderId;
    /**
     * User coordinates read from SharedPreferences with "0" as the default, sent with the reminder
     * request and passed on for route planning.
     */
    String mLatitude;
    String mLongitude;
    /**
     * Store coordinates from the intent, overwritten by the reminder response; route planning
     * requires both to be non-empty.
     */
    String mShopLatitude;
    String mShopLongitude;
    String mFrom;
    RelativeLayout vAddress;
    RelativeLayout vPhone;
    private View mFavorableLayout;
    /**
     * Set by setFavorableView and handed to FavorableDetailActivity; it is null until a response
     * has been rendered.
     */
    private ArrayList<FavorableBean> mFavorableBeanList;
    private TextView mFavorableTv1;
    private TextView mFavorableTv2;
    private ImageView mCommunicationIv;
    private LinearLayout consultation_layout;
    private TextView mEmptyRepTv;
    private LinearLayout mLabelLayout;
    private TextView mPriceTv;
    private TextView mOriginPriceTv;
    PullToRefreshScrollView refreshScrollView;
    /**
     * Comes from the "orderStatus" extra with default 3; only 0 shows the confirm-order bar.
     */
    private int orderStatus;
    private RelativeLayout confirm_layout;
    private Button confirm_btn;
    private int mExtraMode;
    private String patientId;
    private String patientName;
    /**
     * Request code for ConfirmOrderActivity; a RESULT_OK reply under this code closes this screen
     * too.
     */
    public static final int RETURN_UP_PAGE = 0x66;
    private TextView special_offers_count_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData sets text and visibility on the
        // views and adapters that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_remind);
        initView();
        initData();
    }

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ivShopPicture = (ImageView) findViewById(R.id.ivShopPicture);
        tvShopName = (TextView) findViewById(R.id.tvShopName);
        tvMedicalInsurance = (TextView) findViewById(R.id.tvMedicalInsurance);
        tvDoorService = (TextView) findViewById(R.id.tvDoorService);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvTime = (TextView) findViewById(R.id.tvTime);
        ivMedicine = (ImageView) findViewById(R.id.ivMedicine);
        tvName = (TextView) findViewById(R.id.tvName);
        tvPoints = (TextView) findViewById(R.id.tvPoints);
        tvCert = (TextView) findViewById(R.id.tvCert);
        tvSpecification = (TextView) findViewById(R.id.tvSpecification);
        tvCompany = (TextView) findViewById(R.id.tvCompany);
        lvMedicine = (NoScrollerListView) findViewById(R.id.lvMedicine);
        vDrugInfo = (LinearLayout) findViewById(R.id.vDrugInfo);
        tvState = (TextView) findViewById(R.id.tvState);
        tvMedicineTop = (TextView) findViewById(R.id.tvMedicineTop);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refreshScrollView);
        // Pull-to-refresh is turned off, so the scroll view only scrolls and never asks for a
        // reload.
        refreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        vAddress = (RelativeLayout) findViewById(R.id.vAddress);
        vPhone = (RelativeLayout) findViewById(R.id.vPhone);
        rl_back.setOnClickListener(this);
        vAddress.setOnClickListener(this);
        vPhone.setOnClickListener(this);
        mFavorableLayout = findViewById(R.id.favorable_layout);
        mFavorableLayout.setOnClickListener(this);
        mFavorableTv1 = (TextView) findViewById(R.id.favorable_tv_1);
        mFavorableTv2 = (TextView) findViewById(R.id.favorable_tv_2);
        mCommunicationIv = (ImageView) findViewById(R.id.communication_iv);
        consultation_layout = (LinearLayout) findViewById(R.id.consultation_layout);
        consultation_layout.setOnClickListener(this);
        mEmptyRepTv = (TextView) findViewById(R.id.empty_rep_tv);
        mLabelLayout = (LinearLayout) findViewById(R.id.label_layout);
        mPriceTv = (TextView) findViewById(R.id.price_tv);
        mOriginPriceTv = (TextView) findViewById(R.id.original_price_tv);
        confirm_layout = (RelativeLayout) findViewById(R.id.confirm_layout);
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(this);
        special_offers_count_txt = (TextView) findViewById(R.id.special_offers_count_txt);
    }

    private void initData() {

        mMode = getIntent().getIntExtra("mode", MODE_DRUG_SHOP_INFO);
        recipeId = getIntent().getStringExtra("recipeId");
        drugStoreId = getIntent().getStringExtra("drugStoreId");
        mLatitude = SharedPreferenceUtil.getString(this, "mLatitude", "0");
        mLongitude = SharedPreferenceUtil.getString(this, "mLongitude", "0");
        mShopLatitude = getIntent().getStringExtra("mShopLatitude");
        mShopLongitude = getIntent().getStringExtra("mShopLongitude");
        mFrom = getIntent().getStringExtra("from");
        orderStatus = getIntent().getIntExtra("orderStatus", 3);
        patientId = getIntent().getStringExtra("patientId");
        patientName = getIntent().getStringExtra("patientName");
        // Any orderStatus other than 0, including a missing extra (default 3), hides the confirm
        // bar.
        if (orderStatus == 0) {
            confirm_layout.setVisibility(View.VISIBLE);
        } else {
            confirm_layout.setVisibility(View.GONE);
        }
        // In shop-info mode the single-drug card is hidden and the list uses DrugItemAdapter;
        // initShopData depends on that adapter, so DrugShopResponse data is only rendered
        // correctly in this mode.
        if (MODE_DRUG_SHOP_INFO == mMode) {
            tv_title.setText("药店详情");
            tvMedicineTop.setText("我的药品清单");
            vDrugInfo.setVisibility(View.GONE);
            mDrugItemAdapter = new DrugItemAdapter(this);
            lvMedicine.setAdapter(mDrugItemAdapter);
            mExtraMode = getIntent().getIntExtra("extra_mode", 0);
            // Opened with EXTRA_MODE_FROM_IM: consultation is hidden and the store is fetched by
            // the "pubAcct" extra instead of by recipe and store id.
            if (mExtraMode == EXTRA_MODE_FROM_IM) {
                consultation_layout.setVisibility(View.GONE);
                tvMedicineTop.setText("为你推荐");
                String pubAcct = getIntent().getStringExtra("pubAcct");
                getStoreInfo(pubAcct);
            } else {
                // The header text changes only when "isFromHome" is true; the request is the same
                // either way.
                if (getIntent().getBooleanExtra("isFromHome", false)) {
                    tvMedicineTop.setText("为你推荐");
                }
                getMedicieList();
            }
        } else {
            // Reminder mode shows the single-drug card and loads the reminder by the "reminderId"
            // extra.
            tv_title.setText("购药提醒");
            tvMedicineTop.setText("为你推荐");
            vDrugInfo.setVisibility(View.VISIBLE);
            reminderId = getIntent().getStringExtra("reminderId");
            mRemiderDrugAdapter = new RemiderDrugAdapter(this);
            lvMedicine.setAdapter(mRemiderDrugAdapter);
            getRemindDrugList();
        }
        // Shop logos use a rounded display with radius 10 and the shop icon while loading, for an
        // empty URI and on failure; both render methods pass these options to the image loader.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_shop).showImageForEmptyUri(R.drawable.icon_shop).showImageOnFail(R.drawable.icon_shop).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
                .cacheInMemory(true).considerExifParams(true).delayBeforeLoading(1).displayer(new RoundedBitmapDisplayer(10)).build();
    }

    /**
     * Posts the access token and public account; the DrugShopResponse reply is rendered in
     * onSuccess(Result) through initShopData.
     */
    private void getStoreInfo(String pubAcct) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", UserInfo.getInstance(this).getSesstion());
        params.put("pubAcct", pubAcct);
        showLoadingDialog();
        new HttpManager<Result>().post(this, Constants.GET_DRUG_STORE_BY_PUB_ACCT, DrugShopResponse.class, params, this, false, 1);
    }

    /**
     * Sends the reminder id with the user's stored coordinates; the ReminderInfoEntity reply
     * drives initReminderShopData.
     */
    private void getRemindDrugList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", UserInfo.getInstance(this).getSesstion());
        params.put("id", reminderId);
        params.put("latitude", mLatitude);
        params.put("longitude", mLongitude);
        showLoadingDialog();
        new HttpManager<Result>().post(this, Constants.GET_REMINDER, ReminderInfoEntity.class, params, this, false, 1);
    }

    /**
     * Asks for the store and its recommended drugs for the given recipe; the reply has the same
     * DrugShopResponse type as the public-account lookup and is handled the same way.
     */
    private void getMedicieList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", UserInfo.getInstance(this).getSesstion());
        params.put("recipeId", recipeId);
        params.put("drugStoreId", drugStoreId);
        showLoadingDialog();
        new HttpManager<Result>().post(this, Constants.GET_RECOMMEND_DRUG_STORE, DrugShopResponse.class, params, this, false, 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.vAddress) {
            // Navigation needs all four coordinates; if any one is empty the tap is ignored. The
            // user's pair defaults to "0", so it is usually the store pair that is missing.
            if (TextUtils.isEmpty(mLatitude) || TextUtils.isEmpty(mLongitude) || TextUtils.isEmpty(mShopLatitude) || TextUtils.isEmpty(mShopLongitude)) {
                return;
            }
            Intent intent = new Intent(this, RoutePlanActivity.class);
            intent.putExtra("mLatitude", mLatitude);
            intent.putExtra("mLongitude", mLongitude);
            intent.putExtra("mShopLatitude", mShopLatitude);
            intent.putExtra("mShopLongitude", mShopLongitude);
            startActivity(intent);
        } else if (id == R.id.vPhone) {
            final String phone = tvPhone.getText().toString().trim();
            // When the store has no phone, initShopData and initReminderShopData put placeholder
            // text containing "电话" into tvPhone, so this check skips dialing the placeholder.
            if (!TextUtils.isEmpty(phone) && !phone.contains("电话")) {
                // The call starts only inside the permission callback, and only when isPermisAllow
                // is true; a denial does nothing.
                RequesPermission.requestCallPhone(this, new RequesPermission.RequestPermissionCallback() {
                    @Override
                    public void onResultPermission(boolean isPermisAllow, boolean isHasPermission, boolean b2) {
                        if (isPermisAllow) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }
                });
            }
        } else if (id == R.id.favorable_layout) {
            // The list may be null if no response has been rendered yet.
            Intent intent = new Intent(this, FavorableDetailActivity.class);
            intent.putExtra("data", mFavorableBeanList);
            startActivity(intent);
        } else if (id == R.id.consultation_layout) {
            // In reminder mode drugStoreId may by now hold the store id from the response, not the
            // one from the intent.
            ImActivityUtils.jumpImActivity(this, drugStoreId, mFrom);
        } else if (id == R.id.confirm_btn) {
            // Opened for a result so that a completed order (RESULT_OK under RETURN_UP_PAGE) also
            // closes this screen in onActivityResult.
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("shop_id", drugStoreId);
            intent.putExtra("recipe_id", recipeId);
            intent.putExtra("patientId", patientId);
            intent.putExtra("patientName", patientName);
            startActivityForResult(intent, RETURN_UP_PAGE);
        }
    }

    @Override
    public Object doInBackground(int requestId) throws HttpException {
        if (requestId == REQUEST_GET_DRUG_SHOP_INFO) {
            showLoadingDialog();
            return mAction.getDrugShopInfo(recipeId, drugStoreId, mLatitude, mLongitude);
        }
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object obj) {
        super.onSuccess(requestId, obj);
        closeLoadingDialog();
        if (requestId == REQUEST_GET_DRUG_SHOP_INFO) {
            if (obj != null && obj instanceof DrugShopResponse) {
                DrugShopResponse response = (DrugShopResponse) obj;
                RecomendData demandInfoEntity = response.data;
                if (demandInfoEntity != null) {
                    DrugListSingleTon.setOrdered(demandInfoEntity.orderStatus);
                    initShopData(demandInfoEntity);
                }
            }
        }
    }

    @Override
    public void onFailure(int requestId, int state, Object obj) {
        super.onFailure(requestId, state, obj);
        closeLoadingDialog();
        ToastUtils.showToast(MedicineRemindActivity.this, obj.toString());
    }

    /**
     * Fills the store header and recommended list from a DrugShopResponse. Flags count only when
     * exactly "1"; null or any other value hides the tag. Missing phone or hours get placeholder
     * text shown in grey.
     */
    private void initShopData(RecomendData demandInfoEntity) {
        String address = demandInfoEntity.address;
        String companyName = demandInfoEntity.companyName;
        String contactPhone = demandInfoEntity.contactPhone;
        String doorService = demandInfoEntity.doorService;
        String medicalInsurance = demandInfoEntity.medicalInsurance;
        String openingTime = demandInfoEntity.openingTime;
        String closingTime = demandInfoEntity.closingTime;
        String logoUrl = demandInfoEntity.logoUrl;
        String pharmacyStatus = demandInfoEntity.businessText;
        ImageLoaderHelper.getInstance().displayImage(logoUrl, ivShopPicture, options);
        ivShopPicture.setBackgroundResource(R.drawable.btn_bulk_d6d6d6);
        // An empty or null business text falls back to a fixed status string instead of showing a
        // blank.
        tvState.setText(TextUtils.isEmpty(pharmacyStatus) ? "休息中" : pharmacyStatus);

        tvAddress.setText(address);
        if ("1".equals(doorService)) {
            tvDoorService.setVisibility(View.VISIBLE);
        } else {
            tvDoorService.setVisibility(View.GONE);
        }
        if ("1".equals(medicalInsurance)) {
            tvMedicalInsurance.setVisibility(View.VISIBLE);
        } else {
            tvMedicalInsurance.setVisibility(View.GONE);
        }
        tvShopName.setText(companyName);
        if (!TextUtils.isEmpty(contactPhone)) {
            tvPhone.setText(contactPhone);
        } else {
            tvPhone.setText("未填写联系电话");
            tvPhone.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        }
        // Both ends are required: opening "08:00" and closing "22:00" show "08:00-22:00"; if
        // either is empty the placeholder is shown.
        if (!TextUtils.isEmpty(openingTime) && !TextUtils.isEmpty(closingTime)) {
            tvTime.setText(openingTime + "-" + closingTime);
        } else {
            tvTime.setText("未设置营业时间");
            tvTime.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        }
        // A null or empty goods list hides the list header; otherwise the goods are passed to
        // mDrugItemAdapter.
        if (null != demandInfoEntity.goodsList && demandInfoEntity.goodsList.size() > 0) {
            tvMedicineTop.setVisibility(View.VISIBLE);
            mDrugItemAdapter.addDrugData(demandInfoEntity.goodsList);
        } else {
            tvMedicineTop.setVisibility(View.GONE);
        }
        // In IM mode initData has hidden consultation, and this check keeps it hidden whatever
        // existsPubAcct says.
        if (mExtraMode != EXTRA_MODE_FROM_IM) {
            consultation_layout.setVisibility(demandInfoEntity.existsPubAcct == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 填写购药提醒返回的详情
     *
     * @param demandInfoEntity
     */
    private void initReminderShopData(ReminderInfoEntity.Data demandInfoEntity) {
        // Keeps the intent's store id when the response has none, so consultation and ordering
        // still have an id.
        if (!TextUtils.isEmpty(demandInfoEntity.drugStoreId)) {
            drugStoreId = demandInfoEntity.drugStoreId;
        }
        String address = demandInfoEntity.address;
        String companyName = demandInfoEntity.drugStoreName;
        String contactPhone = demandInfoEntity.contactPhone;
        String doorService = demandInfoEntity.doorService;
        String medicalInsurance = demandInfoEntity.medicalInsurance;
        String openingTime = demandInfoEntity.openingTime;
        String closingTime = demandInfoEntity.closingTime;
        String logoUrl = demandInfoEntity.drugStorelogo;
        ImageLoaderHelper.getInstance().displayImage(logoUrl, ivShopPicture, options);
        ivShopPicture.setBackgroundResource(R.drawable.btn_bulk_d6d6d6);
        String pharmacyStatus = demandInfoEntity.businessText;
        // Unlike initShopData, the status text is used as given, with no fallback for empty.
        tvState.setText(pharmacyStatus);
        tvAddress.setText(address);
        if ("1".equals(doorService)) {
            tvDoorService.setVisibility(View.VISIBLE);
        } else {
            tvDoorService.setVisibility(View.GONE);
        }
        if ("1".equals(medicalInsurance)) {
            tvMedicalInsurance.setVisibility(View.VISIBLE);
        } else {
            tvMedicalInsurance.setVisibility(View.GONE);
        }
        tvShopName.setText(companyName);
        if (!TextUtils.isEmpty(contactPhone)) {
            tvPhone.setText(contactPhone);
        } else {
            tvPhone.setText("未填写联系电话");
            tvPhone.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        }
        if (!TextUtils.isEmpty(openingTime) && !TextUtils.isEmpty(closingTime)) {
            tvTime.setText(openingTime + "-" + closingTime);
        } else {
            tvTime.setText("未设置营业时间");
            tvTime.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        }
        // Replaces the store coordinates used by the address tap, so route planning works even
        // when the intent carried none.
        mShopLatitude = demandInfoEntity.latitude;
        mShopLongitude = demandInfoEntity.longtitude;
        String goodsImageUrl = demandInfoEntity.goodsImageUrl;
        String title = demandInfoEntity.title;
        String specification = demandInfoEntity.specification;
        String packSpecification = demandInfoEntity.packSpecification;
        String company = demandInfoEntity.manufacturer;
        String prescriptionDrug = demandInfoEntity.hasPoints;
        String goodsId = demandInfoEntity.goodsId;
        // 是否有有效、相关药品
        Integer isOwn = demandInfoEntity.isOwn;
        // The specification is shortened with a limit of 12 and the pack specification is appended
        // after two spaces; if this throws, the error is only printed and the old text stays.
        try {
            String specStr = CommonUtils.getLengthString(specification, 12);
            tvSpecification.setText(specStr + "  " + packSpecification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvName.setText(title);

        // isOwn and valid are Integer and may be null, so each is null-checked first; the
        // empty-drug notice shows when isOwn is 0 or valid is 1.
        if ((isOwn != null && isOwn == 0) || (demandInfoEntity.valid != null && demandInfoEntity.valid == 1)) {
            mEmptyRepTv.setVisibility(View.VISIBLE);
        } else {
            mEmptyRepTv.setVisibility(View.GONE);
        }

        if ("1".equals(prescriptionDrug)) {
            tvPoints.setVisibility(View.VISIBLE);
        } else {
            tvPoints.setVisibility(View.GONE);
        }
        // The certificate tag shows only when certState is 9.
        tvCert.setVisibility(9 == demandInfoEntity.certState ? View.VISIBLE : View.GONE);
        tvCompany.setText(company);
        CustomImagerLoader.getInstance().loadImage(ivMedicine, goodsImageUrl, R.drawable.image_download_fail_icon, R.drawable.image_download_fail_icon);
        if (null != demandInfoEntity.relevantGoods && demandInfoEntity.relevantGoods.size() > 0) {
            tvMedicineTop.setVisibility(View.VISIBLE);
            mRemiderDrugAdapter.addDrugData(demandInfoEntity.relevantGoods);
        } else {
            tvMedicineTop.setVisibility(View.GONE);
        }
        consultation_layout.setVisibility(demandInfoEntity.existsPubAcct == 1 ? View.VISIBLE : View.GONE);
        // The drug-detail request is posted only after a reminder has been rendered, and without a
        // loading dialog; its reply wires the drug card's click.
        getViewGoods(goodsId);
        // Must run after the tvCert and tvPoints visibilities are set: the label row hides only
        // when both tags are hidden.
        mLabelLayout.setVisibility(tvCert.getVisibility() == View.GONE && tvPoints.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        // The original price is drawn struck through and anti-aliased.
        mOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mPriceTv.setText("￥" + StringUtils.getDecimalFormatMoney(demandInfoEntity.price));
        mOriginPriceTv.setText("￥" + StringUtils.getDecimalFormatMoney(demandInfoEntity.originalPrice));
        // Both prices are hidden only when both format to "￥0.00"; for example price 12.5 with
        // original 0 keeps both visible.
        if ("￥0.00".equals(mPriceTv.getText()) && "￥0.00".equals(mOriginPriceTv.getText())) {
            mPriceTv.setVisibility(View.GONE);
            mOriginPriceTv.setVisibility(View.GONE);
        } else {
            mPriceTv.setVisibility(View.VISIBLE);
            mOriginPriceTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询详情
     *
     * @param goodsId
     */
    private void getViewGoods(String goodsId) {
        // Sends the access token and goods id; the ViewGoodsEntity reply is handled in
        // onSuccess(Result).
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", UserInfo.getInstance(this).getSesstion());
        params.put("id", goodsId);
        new HttpManager<Result>().post(this, Constants.GET_VIEW_GOODS, ViewGoodsEntity.class, params, this, false, 1);
    }

    @Override
    public void onSuccess(ArrayList<Result> list) {

    }

    @Override
    public void onSuccess(Result result) {
        closeLoadingDialog();
        if (null != result) {
            if (result.getResultCode() == 1) {
                if (result instanceof DrugShopResponse) {
                    DrugShopResponse storeDetaiInfo = (DrugShopResponse) result;
                    if (null != storeDetaiInfo.data) {
                        initShopData(storeDetaiInfo.data);
                        setFavorableView(storeDetaiInfo.data.activityList);
                    }
                } else if (result instanceof ReminderInfoEntity) {
                    ReminderInfoEntity reminderInfo = (ReminderInfoEntity) result;
                    if (null != reminderInfo.data) {
                        initReminderShopData(reminderInfo.data);
                        setFavorableView(reminderInfo.data.activityList);
                    }
                } else if (result instanceof ViewGoodsEntity) {
                    ViewGoodsEntity entity = (ViewGoodsEntity) result;
                    if (null != entity.data) {
                        // Copies the goods detail into a MedicineInfo for GetMedieDetaiInfo.
                        // GoodForm is an inner class, so it is created through the MedicineInfo
                        // instance.
                        final MedicineInfo medcineDetaiInfo = new MedicineInfo();
                        medcineDetaiInfo.goods$image = entity.data.imageUrl;
                        medcineDetaiInfo.title = entity.data.title;
                        medcineDetaiInfo.goods$specification = entity.data.specification;
                        medcineDetaiInfo.goods$pack_specification = entity.data.packSpecification;
                        medcineDetaiInfo.indicationsDes = entity.data.indicationsText;
                        medcineDetaiInfo.goods$form = medcineDetaiInfo.new GoodForm();
                        medcineDetaiInfo.goods$form.name = entity.data.formText;
                        medcineDetaiInfo.generalUsageDes = entity.data.generalUsageDes;
                        medcineDetaiInfo.goods$number = entity.data.number;
                        medcineDetaiInfo.manual = entity.data.manual;
                        medcineDetaiInfo.goods$manufacturer = entity.data.manufacturer;
                        final GetMedieDetaiInfo detailInfo = new GetMedieDetaiInfo(this, medcineDetaiInfo);
                        // vDrugInfo gets no click listener in initView, so tapping the drug card
                        // does nothing until this detail reply has arrived.
                        vDrugInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                detailInfo.ShowDialog();
                            }
                        });
                    }
                }
            } else {
                ToastUtils.showToast(this, result.getResultMsg());
            }
        }
    }

    /**
     * Shows a summary of the promotions: the count and the titles of the first two.
     */
    private void setFavorableView(List<FavorableBean> activityList) {

        // Stored before the empty check, so an empty or null reply also replaces the old list. The
        // cast requires the list to be an ArrayList or null.
        mFavorableBeanList = (ArrayList<FavorableBean>) activityList;
        if (activityList == null || activityList.isEmpty()) {
            mFavorableLayout.setVisibility(View.GONE);
        } else {
            mFavorableLayout.setVisibility(View.VISIBLE);
            FavorableBean bean = activityList.get(0);
            mFavorableTv1.setText(getFavorableTitle(bean));
            special_offers_count_txt
                    .setText(String.format(getResources().getString(R.string.sepcial_offers_count), String.valueOf(activityList.size())));
            // With exactly one promotion the second line is hidden; with two or more only the
            // second entry is shown, and the count string gives the full size.
            if (activityList.size() >= 2) {
                bean = activityList.get(1);
                mFavorableTv2.setText(getFavorableTitle(bean));
            } else {
                mFavorableTv2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a title: a date range prefix, then the activity name (empty if the name is empty or
     * null).
     */
    private String getFavorableTitle(FavorableBean bean) {

        String activityDate = "";
        if (bean.getStartDate() != null && bean.getEndDate() != null) {
            String[] startArr = bean.getStartDate().split("-");
            String[] endArr = bean.getEndDate().split("-");
            // Only dates that split into exactly three parts on "-" give a prefix. For example,
            // start "A-B-C" and end "D-E-F" give "B.C-E.F  " before the name. A null date or any
            // other part count gives no prefix.
            if (startArr != null && startArr.length == 3 && endArr != null && endArr.length == 3) {
                activityDate = startArr[1] + "." + startArr[2] + "-" + endArr[1] + "." + endArr[2] + "  ";
            }

        }
        return activityDate + (TextUtils.isEmpty(bean.getActivityName()) ? "" : bean.getActivityName());
    }

    @Override
    public void onFailure(Exception exception, String msg, int requestId) {
        closeLoadingDialog();
        ToastUtils.showToast(MedicineRemindActivity.this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a successful order back to this screen's caller with RESULT_OK and closes this
        // screen too.
        if (resultCode == RESULT_OK && requestCode == RETURN_UP_PAGE){
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }
}
