/*
 * Shows one prescription: its drug list, the prescribing doctor and a paged list of recommended
 * pharmacies near the user, and lets the user cancel a pharmacy order, place an order or set dose
 * reminders. onCreate binds the views, requests the drug list and then starts location; the first
 * usable fix stores the coordinates and requests page 0 of the shops. Each request code becomes an
 * mAction call in doInBackground, and onSuccess or onFailure handles the outcome by the same code.
 * The fields pageIndex, orderId, mLatitude and mLongitude carry state between the UI callbacks and
 * those requests. A "from" extra of "card" keeps the shop, tip and doctor panels hidden.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.media.view.CircleImageView;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.medicine.common.utils.DrugRemind;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.DrugShopAdapter;
import com.bellalia.mediecinelibraryrealize.adapter.MediecDetialAdapter;
import com.bellalia.mediecinelibraryrealize.entity.AlarmBusiness;
import com.bellalia.mediecinelibraryrealize.entity.AlarmInfo;
import com.bellalia.mediecinelibraryrealize.entity.BaiduMapData;
import com.bellalia.mediecinelibraryrealize.entity.DrugListSingleTon;
import com.bellalia.mediecinelibraryrealize.entity.DrugRemindDao;
import com.bellalia.mediecinelibraryrealize.entity.MediceDetialResponse;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;
import com.bellalia.mediecinelibraryrealize.utils.BaiduMapHelper;
import com.bellalia.mediecinelibraryrealize.utils.GetDataFromServerUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on its own views and item clicks on the pharmacy list; the drug list and pharmacy
 * list each get an adapter subclass whose callbacks open other screens or start requests here.
 */
public class MediecDetialActivity extends BaseActivity implements OnClickListener, OnItemClickListener {
    /**
     * Request codes passed to request(); each selects one server call in doInBackground and one
     * branch in onSuccess.
     */
    private static final int REQUEST_DRUG_INFO = 1001;
    private static final int REQUEST_DRUG_LIST = 1002;
    private static final int REQUEST_CANCEL_ORDER = 1003;
    private static final int REQUEST_ABANDON_ORDER = 1004;

    /**
     * Used as the request code both for ConfirmOrderActivity and for the shop-info screen; an OK
     * result from either closes this screen in onActivityResult.
     */
    public static final int RETURN_ORDER = 104;
    /**
     * Request code for SetAlertActivity; an OK result reloads the drug list so reminder flags are
     * refreshed.
     */
    private static final int REQUEST_SET_REMIND = 11;
    private NoScrollerListView lvMediec;
    private MediecDetialAdapter mMediecDetialAdapter;
    /**
     * Replaced in initData by the "recipe_id" extra, which is null if the starting intent lacks
     * it.
     */
    private String recipe_id = "";
    private PullToRefreshScrollView refreshScrollView;

    private RelativeLayout rl_titledoctor;

    private RelativeLayout vDrugInfo;
    private NoScrollerListView lvDrugShop;
    private DrugShopAdapter mDrugShopAdapter;

    /**
     * Only the first usable location fix triggers a shop request; later fixes just stop location
     * updates.
     */
    private boolean isFirstLoc = true;

    private TextView tv_title;
    private RelativeLayout layout_info;
    private TextView name_txt;
    private TextView title_txt;
    private CircleImageView head_img;
    private TextView department_txt;
    private TextView drug_list_count_txt;
    private LinearLayout bottom_layout;
    private TextView bottom_txt;
    private TextView recommend_shop_str_txt;
    private TextView drug_shop_order_state_txt;
    private LinearLayout drug_list_tip_layout;
    private BaiduMapHelper mapHelper;
    private ImageView ivMap;
    /**
     * Request code for the app detail settings screen opened from the location-failure dialog.
     */
    private static final int GPS_AUTH = 101;
    private MessageDialog messageDialog;
    /**
     * Set on the first location failure, so the settings dialog is offered at most once per
     * activity instance.
     */
    private boolean isJumpSetting = false;

    private MessageDialog cancelOrderDialog;
    private String patientId;
    private String patientName;
    /**
     * Written by the shop adapter's cancelOrder before the cancel or abandon request is sent,
     * because doInBackground reads it from here.
     */
    private String orderId;
    /**
     * Filled from the drug list response; while it is empty, taps on the doctor card are ignored.
     */
    private String doctorId;
    /**
     * Reset to null on every drug list response and set again only when that response has at least
     * one drug.
     */
    private MediceDetialResponse drugListResponse;
    private ImageView mCodeIV;

    /**
     * Puts only "from" and "recipe_id"; initData reads the patient id and name from the
     * "Patientid" and "name" extras, so they stay null when the screen is opened this way.
     */
    public static void start(Context context,String from, String recipeId) {
        Intent intent = new Intent(context, MediecDetialActivity.class);
        intent.putExtra("from",from);
        intent.putExtra("recipe_id", recipeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData uses the views bound by initView, and initLocation creates the
        // failure dialog before the location callback can need it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mediec_detial);
        initView();
        initData();
        initLocation();
    }

    private void initView() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("药方详情");
        lvMediec = (NoScrollerListView) findViewById(R.id.lvMediec);
        rl_titledoctor = (RelativeLayout) findViewById(R.id.rl_titledoctor);

        vDrugInfo = (RelativeLayout) findViewById(R.id.vDrugInfo);
        lvDrugShop = (NoScrollerListView) findViewById(R.id.lvDrugShop);
        vDrugInfo.setVisibility(View.GONE);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refreshScrollView);
        // Only pull-down is enabled here; doPageInfo gets the scroll view later with the page
        // counts.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ivMap = (ImageView) findViewById(R.id.ivMap);
        // User type "1" can show the code icon when the recipe's buyStatus is 1; type "3" hides
        // the doctor card and the drug tip.
        mUserType = UserInfo.getInstance(this).getUserType();
        ivMap.setOnClickListener(this);
        // Pull-down resets the shop page to 0 and reloads the drug list; pull-up advances the page
        // and fetches the next shop page with the stored coordinates.
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageIndex = 0;
                showLoadingDialog();
                request(REQUEST_DRUG_LIST);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageIndex++;
                showLoadingDialog();
                request(REQUEST_DRUG_INFO);
            }
        });
        mCodeIV = (ImageView)findViewById(R.id.code_iv);
        mCodeIV.setOnClickListener(this);
        layout_info = (RelativeLayout) findViewById(R.id.layout_info);
        layout_info.setOnClickListener(this);
        head_img = (CircleImageView) findViewById(R.id.head_img);
        name_txt = (TextView) findViewById(R.id.name_txt);
        title_txt = (TextView) findViewById(R.id.title_txt);
        department_txt = (TextView) findViewById(R.id.department_txt);
        drug_list_count_txt = (TextView) findViewById(R.id.drug_list_count_txt);
        drug_shop_order_state_txt = (TextView) findViewById(R.id.drug_shop_order_state_txt);
        drug_list_tip_layout = (LinearLayout) findViewById(R.id.drug_list_tip_layout);
        bottom_layout = (LinearLayout) findViewById(R.id.bottom_layout);
        bottom_txt = (TextView) findViewById(R.id.bottom_txt);
        recommend_shop_str_txt = (TextView) findViewById(R.id.recommend_shop_str_txt);
    }

    private void initData() {
        // Read first because the "card" checks below and in onSuccess depend on it.
        mFrom = getIntent().getStringExtra("from");
        // MyAdapter routes reminder taps back into this activity.
        mMediecDetialAdapter = new MyAdapter(this);
        lvMediec.setAdapter(mMediecDetialAdapter);

        // Shop list adapter whose cancelOrder and addOrder callbacks open a confirmation dialog or
        // the order screen.
        mDrugShopAdapter = new DrugShopAdapter(this, 1) {
            @Override
            public void cancelOrder(final RecomendData info) {
                super.cancelOrder(info);
                // Kept in the field so the request started from the dialog cancels this shop's
                // order.
                orderId = info.orderId;
                // A fresh dialog is built on each cancel, so its listeners close over the tapped
                // shop's info.
                cancelOrderDialog = new MessageDialog(MediecDetialActivity.this, getString(R.string.order_cancel_title), getString(R.string.order_confirm), getString(R.string.order_cancel), getString(R.string.order_cancel_content), false);
                cancelOrderDialog.setBtn2ClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrderDialog.dismiss();
                    }
                });
                cancelOrderDialog.setBtn1ClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the loading dialog appears; onSuccess
                        // closes the loading dialog, or reloads shops on success.
                        cancelOrderDialog.dismiss();
                        showLoadingDialog();
                        // 5: the shop refused the order
                        if (info.orderStatus == 5) {
                            request(REQUEST_ABANDON_ORDER);
                        } else {
                            request(REQUEST_CANCEL_ORDER);
                        }
                    }
                });
                cancelOrderDialog.show();
            }

            @Override
            public void addOrder(RecomendData data) {
                super.addOrder(data);
                // Passes this recipe and patient to the order screen; an OK result there finishes
                // this activity.
                Intent intent = new Intent(MediecDetialActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("shop_id", data.id);
                intent.putExtra("recipe_id", recipe_id);
                intent.putExtra("patientId", patientId);
                intent.putExtra("patientName", patientName);
                startActivityForResult(intent, RETURN_ORDER);

            }
        };
        lvDrugShop.setAdapter(mDrugShopAdapter);
        lvDrugShop.setOnItemClickListener(this);


        // The extra keys differ in case from those used in start and in the extras sent to other
        // screens ("Patientid" here, "patientId" elsewhere).
        recipe_id = getIntent().getStringExtra("recipe_id");
        patientId = getIntent().getStringExtra("Patientid");
        patientName = getIntent().getStringExtra("name");
        // Opened from a card: the shop list, shop panel, drug tip and doctor card start hidden,
        // and onSuccess keeps them hidden.
        if(!TextUtils.isEmpty(mFrom)&&mFrom.equals("card")){
            lvDrugShop.setVisibility(View.GONE);
            vDrugInfo.setVisibility(View.GONE);
            drug_list_tip_layout.setVisibility(View.GONE);
            layout_info.setVisibility(View.GONE);
        }
        // The shop adapter needs the recipe id for its own actions before any shop data arrives.
        mDrugShopAdapter.setReceipt(recipe_id);
        // Stores the patient in the shared singleton so other screens can read it.
        DrugListSingleTon.setPatientId(patientId);
        DrugListSingleTon.setPatientName(patientName);
        // First drug list load; the shop list waits for a location fix.
        showLoadingDialog();
        request(REQUEST_DRUG_LIST);
    }

    private void initLocation() {
        // Must run before requestLocation so jumpGPSSetting has a dialog to show.
        initMessageDialog();
        mapHelper = new BaiduMapHelper();
        mapHelper.setRequestLocationListener(new BaiduMapHelper.OnLocSuccess() {

            @Override
            public void locSuccess(BDLocation location) {
                // A null fix is ignored with no message and no request.
                if (location == null) {
                    return;
                } else {
                    // Only GPS, network and cached fixes count as usable positions.
                    if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                            || location.getLocType() == BDLocation.TypeCacheLocation) {
                        // On the first usable fix the coordinates are saved as strings to shared
                        // preferences and page 0 of the shops is requested, since pageIndex is
                        // still 0.
                        if (isFirstLoc) {
                            isFirstLoc = false;
                            mLatitude = String.valueOf(location.getLatitude());
                            mLongitude = String.valueOf(location.getLongitude());
                            SharedPreferenceUtil.putString(MediecDetialActivity.this, "mLongitude", mLongitude);
                            SharedPreferenceUtil.putString(MediecDetialActivity.this, "mLatitude", mLatitude);

                            request(REQUEST_DRUG_INFO);
                        } else {
                            // Updates stop only when a second usable fix arrives; the first fix
                            // leaves the location request running.
                            if (mapHelper != null) {
                                mapHelper.locationFinish();
                            }
                        }
                    } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                        // 定位失败
                        closeLoadingDialog();
                        ToastUtil.showToast(MediecDetialActivity.this, "定位失败");
                    } else {
                        // 定位失败
                        closeLoadingDialog();
                        jumpGPSSetting();
                    }
                }
            }
        });
        // Starts the location request whose results arrive in locSuccess above.
        mapHelper.requestLocation(this, 0);
    }

    private void jumpGPSSetting() {
        // The flag is set even when the dialog is missing or already showing, so later failures
        // never reopen it.
        if (!isJumpSetting) {
            isJumpSetting = true;
            if (messageDialog != null && !messageDialog.isShowing()) {
                messageDialog.show();
            }
        }
    }

    private void initMessageDialog() {
        // Title is empty; the second button opens the app's detail settings for result GPS_AUTH
        // and the first just dismisses.
        messageDialog = new MessageDialog(this, "", getResources().getString(R.string.cancel), getResources()
                .getString(R.string.setting), getResources().getString(R.string.gps_failed_str), false);
        // Centers the empty title text in the dialog.
        messageDialog.tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        messageDialog.setBtn2ClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = CommonUtils.getAppDetailSettingIntent(getPackageName());
                startActivityForResult(intent, GPS_AUTH);
                messageDialog.dismiss();
            }
        });
        messageDialog.setBtn1ClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });
    }

    /**
     * Reused buffer of the dose reminders from the latest drug list; refilled by
     * onGetAlarmInfoList.
     */
    List<AlarmInfo> listAlarm = new ArrayList<AlarmInfo>();
    private String mUserType;


    /**
     * Inner class so reminder taps can read this activity's patient fields and start
     * SetAlertActivity for result.
     */
    class MyAdapter extends MediecDetialAdapter {

        public MyAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public void onClickRemind(MediceDetialResponse.Data.RecipeDetailList reminder) {
            int isSetDoseReminder = reminder.isSetDoseReminder; //是否设置 1已经设置
            int doseReminderStatus = reminder.doseReminderStatus; //疗程结束字段
            int doseReminderState = reminder.doseReminderState;   //重新设置 1 可以重设
            int periodTimes = reminder.periodTimes;    //每天次数
            int doseDays =reminder.doseDays; //疗程天数
            String drugKitName = reminder.goodsTitle;//药品名称
            int mode = 1;
            if (doseReminderState == 1 || isSetDoseReminder == 1) {
                mode = 2;
            }
            Intent intent = new Intent(MediecDetialActivity.this, SetAlertActivity.class);
            intent.putExtra("from", "MediecDetialActivity");
            intent.putExtra("mode", mode);
            intent.putExtra("name", drugKitName);
            intent.putExtra("Patientid", patientId);
            intent.putExtra("Patientname", patientName);
            intent.putExtra("goodsId", reminder.goodsId);
            intent.putExtra("periodTimes", periodTimes);
            intent.putExtra("doseDays", doseDays);
            // The existing reminder goes inside a Bundle under the "doseReminder" key and is
            // omitted when there is none.
            if (reminder.doseReminder != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("doseReminder", reminder.doseReminder);
                intent.putExtra("doseReminder", bundle);
            }
            // An OK result reloads the drug list through onActivityResult.
            startActivityForResult(intent, REQUEST_SET_REMIND);
        }

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id: back closes, the map icon opens the recommended-shop screen, the
        // code icon opens the code screen with the recipe id, and the doctor card opens the
        // doctor's profile.
        if (v.getId() == R.id.back_btn) {
            finish();
        }
        else if (v.getId() == R.id.ivMap) {
            Intent intent = new Intent(this, RecommendShopActivity.class);
            intent.putExtra("from", "MediecDetialActivity");
            intent.putExtra("code", recipe_id);
            startActivity(intent);
        } else if (v.getId() == R.id.code_iv){
            Intent intent=new Intent(MediecDetialActivity.this, ErcordingProductActivity.class);
            intent.putExtra("ercode", recipe_id);
            startActivity(intent);
        }else if (v.getId() == R.id.layout_info){
            // The id is cleared or never set when the response has no doctor data, so the tap does
            // nothing.
            if (TextUtils.isEmpty(doctorId)){
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("ownerId", UserInfo.getInstance(this).getId());
            intent.putExtra("friendId", doctorId);
            // Opens the doctor screen by class name, passing the current user as owner and the
            // doctor as friend.
            JumpHelper.jump(this,intent,"DoctorInfoActivity",0);
        }
    }

    private String mFrom;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecomendData info = (RecomendData) parent.getAdapter().getItem(position);
        if (info != null) {
            if (info.orderStatus == 0) {
                Intent intent = new Intent(this, MedicineRemindActivity.class);
                intent.putExtra("mode", MedicineRemindActivity.MODE_DRUG_SHOP_INFO);
                intent.putExtra("recipeId", recipe_id);
                intent.putExtra("drugStoreId", info.id);
                // The shop coordinates go to the shop-info screen as strings, while the order
                // detail screen below gets them unconverted.
                intent.putExtra("mShopLatitude", "" + info.latitude);
                intent.putExtra("mShopLongitude", "" + info.longtitude);
                intent.putExtra("orderStatus", info.orderStatus);
                intent.putExtra("from", "medicineDetail");
                intent.putExtra("patientId", patientId);
                intent.putExtra("patientName", patientName);
                startActivityForResult(intent, RETURN_ORDER);
            } else {
                Intent intent = new Intent(this, MediecOrderDetailActivity.class);
                intent.putExtra("orderId", info.orderId);
                intent.putExtra("longitude", info.longtitude);
                intent.putExtra("latitude", info.latitude);
                intent.putExtra("flag", 1);    //从药品详情进入
                startActivity(intent);
            }
        }
    }

    /**
     * Zero-based shop page; onSuccess and onFailure step it back when a later page brings no
     * shops, so pull-up retries the same page.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Both stay null until the first usable fix, and shop requests send whatever values they hold.
     */
    private String mLatitude;
    private String mLongitude;

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case REQUEST_DRUG_INFO:  //获取推荐药店
                return mAction.getMedicineShop(recipe_id, mLatitude, mLongitude, pageIndex, pageSize);
            case REQUEST_DRUG_LIST: //获取药品列表
                return mAction.getDrugList(recipe_id);
            case REQUEST_CANCEL_ORDER:  //取消订单
                return mAction.cancelOrder(orderId);
            case REQUEST_ABANDON_ORDER:  //放弃订单
                return mAction.abandonOrder(orderId);
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        closeLoadingDialog();
        switch (requestCode) {
            case REQUEST_DRUG_INFO: {
                // Hidden first on page 0, so a failed response, an empty page or a non-BaiduMapData
                // result leaves the shop panel hidden. A later page without shops keeps the loaded
                // ones and steps the page index back.
                if (pageIndex == 0) {
                    vDrugInfo.setVisibility(View.GONE);
                }
                if (result instanceof BaiduMapData) {
                    BaiduMapData baiduMapData = (BaiduMapData) result;
                    // Only a successful response with at least one shop updates the list and the
                    // order-state views.
                    if (baiduMapData.isSuccess() && baiduMapData.getData().getPageData() != null && baiduMapData.getData().getPageData().size() > 0) {
                        // Page 0 replaces the list so a refresh does not append to old shops.
                        if (pageIndex == 0) {
                            mDrugShopAdapter.clear();
                        }
                        vDrugInfo.setVisibility(View.VISIBLE);
                        // Card mode hides the panel again after the data is loaded.
                        if(!TextUtils.isEmpty(mFrom)&&mFrom.equals("card")){
                            vDrugInfo.setVisibility(View.GONE);
                        }
                        List<RecomendData> shopList = baiduMapData.getData().getPageData();
                        mDrugShopAdapter.addData(shopList);

                        // The generic recommendation text is set first and replaced only in the
                        // single-shop case below.
                        recommend_shop_str_txt.setText(getResources().getString(R.string.drug_shop_tip));
                        // A single shop is shown with its order state and the map icon is hidden,
                        // except when its status is not one of the four below.
                        if (shopList.size() == 1) {
                            RecomendData shopInfo = shopList.get(0);
                            recommend_shop_str_txt.setText(getResources().getString(R.string.shop_info_str));
                            // orderStatus: 1 waiting, 2 accepted, 5 refused, 3 done
                            if (1 == shopInfo.orderStatus) {
                                ivMap.setVisibility(View.GONE);
                                drug_shop_order_state_txt.setVisibility(View.VISIBLE);
                                drug_shop_order_state_txt.setTextColor(getResources().getColor(R.color.color_F5A623));
                                drug_shop_order_state_txt.setText(getString(R.string.wait_order));
                                bottom_layout.setVisibility(View.GONE);
                            } else if (2 == shopInfo.orderStatus) {
                                ivMap.setVisibility(View.GONE);
                                drug_shop_order_state_txt.setVisibility(View.VISIBLE);
                                drug_shop_order_state_txt.setTextColor(getResources().getColor(R.color.color_F5A623));
                                // deliveryType: 1 self pick-up, 2 delivered by the shop
                                if(1 == shopInfo.deliveryType){
                                    drug_shop_order_state_txt.setText(getResources().getString(R.string.oneself_get));
                                    bottom_layout.setVisibility(View.GONE);
                                }else if(2 == shopInfo.deliveryType){
                                    drug_shop_order_state_txt.setText(getResources().getString(R.string.wait_drug_shop));
                                    bottom_layout.setVisibility(View.VISIBLE);
                                    // A missing or zero delivery time shows the undetermined text
                                    // instead of a formatted time.
                                    if(null != shopInfo.deliveryTime && shopInfo.deliveryTime != 0){
                                        bottom_txt.setText(String.format(getResources().getString(R.string.deliver_time), TimeUtils.md_long_2_str(shopInfo.deliveryTime)));
                                    }else{
                                        bottom_txt.setText(getResources().getString(R.string.deliver_time_undetermined));
                                    }
                                }


                            } else if (5 == shopInfo.orderStatus) {
                                ivMap.setVisibility(View.GONE);
                                drug_shop_order_state_txt.setVisibility(View.VISIBLE);
                                drug_shop_order_state_txt.setTextColor(getResources().getColor(R.color.color_FF7D86));
                                drug_shop_order_state_txt.setText(getString(R.string.drug_shop_refuse));
                                // Without a reason the bottom bar keeps its previous visibility
                                // and text.
                                if(!TextUtils.isEmpty(shopInfo.reason)){
                                    bottom_layout.setVisibility(View.VISIBLE);
                                    bottom_txt.setText(String.format(getResources().getString(R.string.refuse_reason), shopInfo.reason));
                                }
                            }  else if (3 == shopInfo.orderStatus) {
                                ivMap.setVisibility(View.GONE);
                                drug_shop_order_state_txt.setVisibility(View.VISIBLE);
                                drug_shop_order_state_txt.setTextColor(getResources().getColor(R.color.color_F5A623));
                                drug_shop_order_state_txt.setText(getString(R.string.order_done));
                                bottom_layout.setVisibility(View.GONE);
                            } else {
                                // Any other status, such as 0 for no order yet, is shown like the
                                // multi-shop case with the map icon.
                                recommend_shop_str_txt.setText(getResources().getString(R.string.drug_shop_tip));
                                ivMap.setVisibility(View.VISIBLE);
                                bottom_layout.setVisibility(View.GONE);
                                drug_shop_order_state_txt.setVisibility(View.GONE);
                            }
                        } else {
                            // Several shops: the map icon is shown and the order-state text and
                            // bottom bar are hidden.
                            ivMap.setVisibility(View.VISIBLE);
                            bottom_layout.setVisibility(View.GONE);
                            drug_shop_order_state_txt.setVisibility(View.GONE);
                        }
                        // Passes the total count and page size so paging on the scroll view can
                        // follow the loaded pages.
                        baiduMapData.doPageInfo(refreshScrollView, pageIndex, baiduMapData.getData().getTotal(), pageSize);
                    } else if (pageIndex > 0) {
                        pageIndex--;
                    }
                }
                // Runs for every shop result, so the pull indicator stops even when nothing was
                // shown.
                refreshScrollView.onRefreshComplete();

            }
            break;
            case REQUEST_DRUG_LIST: { //获取药方信息

                // The tip stays hidden unless the response has at least one drug.
                drugListResponse = null;
                closeLoadingDialog();
                drug_list_tip_layout.setVisibility(View.GONE);
                if (result instanceof MediceDetialResponse) {
                    MediceDetialResponse drugDetailResp = (MediceDetialResponse) result;
                    if (drugDetailResp.isSuccess()) {
                        if (drugDetailResp.data != null) {
                            //保存对象到单例类里面
                            DrugListSingleTon.setRecomendData(drugDetailResp);
                            // The code icon is only ever made visible here, when the recipe's
                            // buyStatus is 1 and the user type is "1".
                            if (drugDetailResp.data.buyStatus==1 && "1".equals(mUserType)){
                                mCodeIV.setVisibility(View.VISIBLE);
                            }
                            MediceDetialResponse.Data data = drugDetailResp.data;
                            // With all five doctor fields empty the card is hidden and doctorId
                            // cleared, so card taps are ignored.
                            if (TextUtils.isEmpty(data.getDoctorHeadPicFileName()) &&
                                    TextUtils.isEmpty(data.getDoctorName()) &&
                                    TextUtils.isEmpty(data.getDoctorTitle()) &&
                                    TextUtils.isEmpty(data.getDoctorHospital()) &&
                                    TextUtils.isEmpty(data.getDoctorDepartments())){
                                doctorId = "";
                                layout_info.setVisibility(View.GONE);
                            }else{
                                if(!TextUtils.isEmpty(mFrom)&&mFrom.equals("card")){
                                    layout_info.setVisibility(View.GONE);
                                }else{
                                    layout_info.setVisibility(View.VISIBLE);
                                    // User type "3" hides the card, though doctorId is still set
                                    // from the data.
                                    if ("3".equals(mUserType)){
                                        layout_info.setVisibility(View.GONE);
                                    }

                                    doctorId = data.getDoctorId();
                                    if (!TextUtils.isEmpty(data.getDoctorHeadPicFileName())){
                                        ImageLoader.getInstance().displayImage(data.getDoctorHeadPicFileName(), head_img, CommonUtils.getCircleOptions());
                                    }else{
                                        head_img.setImageResource(R.drawable.ic_default_head);
                                    }
                                    if (!TextUtils.isEmpty(data.getDoctorName())){
                                        name_txt.setText(data.getDoctorName());
                                    }
                                    if (!TextUtils.isEmpty(data.getDoctorTitle())){
                                        title_txt.setText(data.getDoctorTitle());
                                    }
                                    // Joins hospital and department with " | "; with only a
                                    // department the text starts with the separator, for example "
                                    // | Surgery".
                                    StringBuffer buffer = new StringBuffer();
                                    if (!TextUtils.isEmpty(data.getDoctorHospital())){
                                        buffer.append(data.getDoctorHospital());
                                    }
                                    if (!TextUtils.isEmpty(data.getDoctorDepartments())){
                                        buffer.append(" | ");
                                        buffer.append(data.getDoctorDepartments());
                                    }

                                    // Views whose value is empty keep the text they already had.
                                    if (buffer != null && !TextUtils.isEmpty(buffer.toString())){
                                        department_txt.setText(buffer.toString());
                                    }
                                }
                            }
                        }
                        if (drugDetailResp.data != null && drugDetailResp.data.recipeDetailList!=null&&drugDetailResp.data.recipeDetailList.size()>0){
                            drugListResponse = drugDetailResp;
                            if(TextUtils.isEmpty(mFrom)||!mFrom.equals("card")){
                                drug_list_tip_layout.setVisibility(View.VISIBLE);
                            }
                            // User type "3" hides the tip even outside card mode.
                            if ("3".equals(mUserType)){
                                drug_list_tip_layout.setVisibility(View.GONE);
                            }
                            // The count comes from the list size, for example 3 drugs give the
                            // count string formatted with "3".
                            drug_list_count_txt.setText(String.format(getResources().getString(R.string.drug_list_count), String.valueOf(drugDetailResp.data.recipeDetailList.size())));
                            if(!TextUtils.isEmpty(mFrom)&&mFrom.equals("card")){
                                // Card mode passes -1 to the adapter in place of the recipe's
                                // type.
                                mMediecDetialAdapter.addData(drugDetailResp.data.recipeDetailList,-1);
                            }else{
                                mMediecDetialAdapter.addData(drugDetailResp.data.recipeDetailList,drugDetailResp.data.type);
                            }
                            mMediecDetialAdapter.notifyDataSetChanged();
                            // Also rewrites the patient's local reminder alarms from the reminders
                            // in this list.
                            onGetAlarmInfoList(drugDetailResp.data.recipeDetailList);
                        }
                    } else {
                        // A failed response only shows its message; the views keep their earlier
                        // contents.
                        ToastUtil.showToast(this, drugDetailResp.getResultMsg());

                    }
                }
                refreshScrollView.onRefreshComplete();

            }
            break;
            case REQUEST_CANCEL_ORDER: // 取消订单
            // Cancel and abandon share handling; on success page 0 of the shops is reloaded and
            // the method returns with the loading dialog still showing for that reload.
            case REQUEST_ABANDON_ORDER: {
                if (result instanceof BaseResponse) {
                    BaseResponse drugDetailResp = (BaseResponse) result;
                    if (drugDetailResp.isSuccess()) {
                        ToastUtils.showToast(this, getString(R.string.order_cancel_succ));
                        pageIndex = 0;
                        showLoadingDialog();
                        request(REQUEST_DRUG_INFO);
                        return;
                    } else {
                        // Falls back to a generic message when the server returned none.
                        ToastUtils.showToast(this, TextUtils.isEmpty(drugDetailResp.getResultMsg()) ? getString(R.string.cancel_failed) : drugDetailResp.getResultMsg());
                    }
                }
                closeLoadingDialog();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        closeLoadingDialog();
        if (requestCode == REQUEST_DRUG_INFO && pageIndex > 0) {
            pageIndex--;
        }
        refreshScrollView.onRefreshComplete();
        ToastUtils.showToast(MediecDetialActivity.this, result.toString());
    }

    /**
     * 处理数据并入库
     */
    private void onGetAlarmInfoList(List<MediceDetialResponse.Data.RecipeDetailList> lists) {
        // Cleared first so reminders from an earlier response are not kept.
        listAlarm.clear();
        for (int i = 0; i < lists.size(); i++) {
            MediceDetialResponse.Data.RecipeDetailList item = lists.get(i);
            AlarmInfo alarmInfo = item.doseReminder;
            if (alarmInfo!=null){
                listAlarm.add(alarmInfo);
            }
        }
        if (listAlarm.size() > 0) {
            //取消药品本地的闹钟
            List<DrugRemind>  list = DrugRemindDao.getInstance(this).queryByPatientId(patientId);
            if (null != list && list.size() >= 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Cancels the scheduled alarms of each stored reminder before its rows are
                    // deleted.
                    AlarmBusiness.cancelAlarms(this, list.get(i).alarms);
                }
            }
            //删除本地同一病人的闹钟
            DrugRemindDao.getInstance(this).clearAll(patientId);
            // The store rewrite runs off the main thread. It reads its own copy of listAlarm, so
            // the next call to this method can clear and refill that list safely.
            final List<AlarmInfo> alarmsCopy = new ArrayList<AlarmInfo>(listAlarm);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Also clears the entries stored under this fixed id for the patient before
                    // the reminders are written again.
                    DrugRemindDao.getInstance(MediecDetialActivity.this).clearByID("##112233##", patientId);
                    for(int j=0; j<alarmsCopy.size(); j++){
                        AlarmInfo item = alarmsCopy.get(j);
                        // Each reminder is processed with the flag true, one after another on the
                        // worker thread.
                        GetDataFromServerUtils.processData(MediecDetialActivity.this, item, true);
                    }
                }
            });
            thread.start();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SET_REMIND && resultCode == RESULT_OK) {
            // 有设置提醒
            showLoadingDialog();
            request(REQUEST_DRUG_LIST);
        } else if (requestCode == RETURN_ORDER && resultCode == RESULT_OK) {
            finish();
        }
    }

}
