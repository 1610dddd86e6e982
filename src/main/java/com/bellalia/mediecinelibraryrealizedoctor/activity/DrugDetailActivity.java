/*
 * Shows one drug's details and returns the user's choice to the screen that opened it. start()
 * launches this screen for a result with a MedicineInfo and a list position. onCreate binds the
 * views, reads the intent, and fetches the full record from "drug/goods/viewGoods" by goodId. The
 * callback converts the response into realMedicalInfo, which fillData renders. That object is the
 * shared state: the collect toggle and the prescription button act only after it is set, and both
 * exits send it back with setResult. requestCollect flips its is_doctor_cb, so the returned
 * KEY_IS_COLLECT reflects the last toggle.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.widget.TagCloudLayout;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.DrugDetailTagAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugCollectResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugDetailResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventConstant;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventType;
import com.bellalia.mediecinelibraryrealizedoctor.utils.Json.DrugChange;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter path under which this screen can be opened by navigation instead of through start().
 */
@Route(path = "/activitydrugdetail515391648/activity/DrugDetailActivity")
public class DrugDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys used both in the launch intent and in the result intent, so the caller reads its
     * result with these same names.
     */
    public static final String KEY_MEDICINE_INFO = "key_medicine_info";
    public static final String KEY_MEDICINE_INFO_POSITION = "key_medicine_info_position";
    public static final String KEY_IS_ADD_TO_PRESCRIPTION = "key_is_add_to_prescription";
    public static final String KEY_IS_COLLECT = "key_is_collect";

    RelativeLayout rl_back;
    TextView tv_title;
    private LinearLayout bottomLayout;

    private ImageView drugIv;
    private ImageView collectIv;
    private TextView drugSpecTv;
    private TextView drugNameTv;
    private WebView wv;
    private TagCloudLayout tagCloudLayout;

    private TextView tvIndicationDes;
    private TextView tv_sellclass, tv_num, tv_use;

    private DrugDetailTagAdapter drugDetailTagAdapter;
    /**
     * Stays null until a detail request succeeds; while null, collect and add-to-prescription do
     * nothing and back returns no result.
     */
    private MedicineInfo realMedicalInfo;
    /**
     * Defaults to -1 when the launch intent has no position; -2 hides layout_bottom. It is echoed
     * unchanged in the result so the caller can find the row it opened.
     */
    private int position;
    private String goodId;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     * code is the request code the caller later sees in onActivityResult.
     */
    public static void start(Context context, int position, MedicineInfo medicineInfo, int code) {
        Intent intent = new Intent(context, DrugDetailActivity.class);
        intent.putExtra(KEY_MEDICINE_INFO, medicineInfo);
        intent.putExtra(KEY_MEDICINE_INFO_POSITION, position);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView binds the views that initData uses (bottomLayout,
        // tagCloudLayout), and initData sets goodId before requestDrugDetail sends it.
        setContentView(R.layout.acitivity_drug_detail);
        initView();
        initData();
        requestDrugDetail();
    }

    private void initData() {
        // Only goodId is taken from the passed object; everything shown comes from the server
        // response. If the extra is absent, medicineInfo is null and reading goodId throws
        // NullPointerException.
        MedicineInfo medicineInfo = (MedicineInfo) getIntent().getSerializableExtra(KEY_MEDICINE_INFO);
        goodId = medicineInfo.goodId;
        position = getIntent().getIntExtra(KEY_MEDICINE_INFO_POSITION, -1);

        // A caller that passes position -2, e.g. start(ctx, -2, info, code), gets the screen
        // without layout_bottom.
        if (position == -2) {
            bottomLayout.setVisibility(View.GONE);
        }

        drugDetailTagAdapter = new DrugDetailTagAdapter(this);
        tagCloudLayout.setAdapter(drugDetailTagAdapter);
    }

    /**
     * Renders a converted MedicineInfo and ignores null. The four labelled rows are only ever made
     * VISIBLE here, never hidden again, so a row keeps whatever visibility the layout gave it when
     * its field is empty.
     */
    private void fillData(MedicineInfo medicineInfo) {
        if (medicineInfo != null) {
            if (!TextUtils.isEmpty(medicineInfo.manual)) {
                // The manual is HTML rendered as a page; a null encoding means the data is not
                // treated as base64.
                wv.loadData(medicineInfo.manual + "", "text/html; charset=UTF-8", null);
            }
            drugSpecTv.setText(medicineInfo.getDrugSpec());
            drugNameTv.setText(medicineInfo.title);

            String imgUrl = medicineInfo.getDrugImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // The placeholder and the error image are the same fail icon, so a slow load and a
                // failed load look alike; RESULT caches the resized image on disk.
                Glide.with(this).load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.image_download_fail_icon)
                        .error(R.drawable.image_download_fail_icon)
                        .dontAnimate()
                        .into(drugIv);
            } else {
                drugIv.setImageResource(R.drawable.image_download_fail_icon);
            }
            // The filled or empty star mirrors the server's collected flag for this doctor.
            if (medicineInfo.is_doctor_cb) {
                collectIv.setBackgroundResource(R.drawable.icon_bottom_collect_s);
            } else {
                collectIv.setBackgroundResource(R.drawable.icon_bottom_collect_n);
            }

            List<String> drugTagList = medicineInfo.getDrugTagList();
            drugDetailTagAdapter.setList(drugTagList);

            // Labels read dosage form, approval number, usual usage and indications; each row
            // appears only when its field has text.
            if (medicineInfo.goods$form != null && !TextUtils.isEmpty(medicineInfo.goods$form.name)) {
                tv_sellclass.setText("剂型：" + medicineInfo.goods$form.name);
                tv_sellclass.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(medicineInfo.goods$number)) {
                tv_num.setText("批准文号：" + medicineInfo.goods$number);
                tv_num.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(medicineInfo.generalUsageDes)) {
                tv_use.setText("常规用法：" + medicineInfo.generalUsageDes);
                tv_use.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(medicineInfo.indicationsDes)) {
                tvIndicationDes.setText("适应症：" + medicineInfo.indicationsDes);
                tvIndicationDes.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up every view once and wires the click handlers; the title reads "drug details".
     * JavaScript is enabled in the WebView that shows the manual HTML.
     */
    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("药品详情");
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);

        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        drugNameTv = (TextView) findViewById(R.id.tv_name);
        drugSpecTv = (TextView) findViewById(R.id.tv_weight);
        collectIv = (ImageView) findViewById(R.id.iv_collect);
        drugIv = (ImageView) findViewById(R.id.iv_drug);
        tagCloudLayout = (TagCloudLayout) findViewById(R.id.drug_tag);
        tv_sellclass = (TextView) findViewById(R.id.tv_sellclass);
        tvIndicationDes = (TextView) findViewById(R.id.tvIndicationDes);
        tv_use = (TextView) findViewById(R.id.tv_use);
        tv_num = (TextView) findViewById(R.id.tv_num);

        findViewById(R.id.layout_collect).setOnClickListener(this);
        findViewById(R.id.tv_add_to_prescription).setOnClickListener(this);

        wv = (WebView) findViewById(R.id.wv_drug_detail);
        wv.getSettings().setJavaScriptEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Maps densityDpi 120, 160 and 240 to CLOSE, MEDIUM and FAR zoom. Any other density, such
        // as 320, keeps the WebView's default zoom.
        int mDensity = metrics.densityDpi;
        if (mDensity == 120) {
            wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    /**
     * Picks the endpoint from the current is_doctor_cb. If the drug is not collected, it adds it
     * with goodsId, userType and userId; otherwise it deletes it with userId and goodsId. The id
     * comes from medicineInfo.goods, not from the goodId used to load the detail.
     */
    private void requestCollect(final ImageView ivStar, final MedicineInfo medicineInfo) {
        String goodsId = medicineInfo.goods.id;

        final String url;
        final HashMap<String, String> map = new HashMap<>();
        if (!medicineInfo.is_doctor_cb) {
            url = Constants.ADD_STANDING_DRUG;
            map.put("goodsId", goodsId);
            map.put("userType", UserInfo.getInstance(this).getUserType());
            map.put("userId", UserInfo.getInstance(this).getId());
        } else {
            url = Constants.DELETE_DRUG_BY_ID;
            map.put("userId", UserInfo.getInstance(this).getId());
            map.put("goodsId", goodsId);
        }
        QuiclyHttpUtils.createMap(map).post()
                .request(url, DrugCollectResponse.class, new QuiclyHttpUtils.Callback<DrugCollectResponse>() {
                    @Override
                    public void call(boolean success, DrugCollectResponse drugCollectResponse, String s) {
                        // The raw response string is parsed before success is checked. When data
                        // is the string "success" the favourite was removed; any other data is
                        // read as an object, i.e. it was added. The shown state follows the
                        // response shape, not the is_doctor_cb value the request was built from.
                        // success stays unread: a removal's data "success" does not parse into
                        // DrugCollectResponse, so it comes as false. No body leaves the state.
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        if (jsonObject == null) {
                            return;
                        }
                        int resultCode = jsonObject.getIntValue("resultCode");
                        String data = jsonObject.getString("data");
                        // resultCode 1 means the server accepted the request; any other code shows
                        // the server's message and leaves the star and the flag unchanged.
                        if (resultCode == 1) {
                            if ("success".equals(data)) {
                                ivStar.setBackgroundResource(R.drawable.icon_bottom_collect_n);
                                ToastUtils.showToast(DrugDetailActivity.this, getString(R.string.cancelcollection));
                                // The broadcast tells other screens subscribed to
                                // UPDATE_COLLECT_DRUG that the favourites changed.
                                EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_COLLECT_DRUG));
                                // Updating the shared object matters: the next tap then picks the
                                // opposite endpoint, and the result intent carries the new state.
                                medicineInfo.is_doctor_cb = false;
                            } else {
                                jsonObject.getJSONObject("data").getString("drugCollectionId");
                                ivStar.setBackgroundResource(R.drawable.icon_bottom_collect_s);
                                ToastUtils.showToast(DrugDetailActivity.this, getString(R.string.havecollection));
                                EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_COLLECT_DRUG));
                                medicineInfo.is_doctor_cb = true;
                            }
                        } else {
                            ToastUtils.showToast(DrugDetailActivity.this, drugCollectResponse.getResultMsg());
                        }
                    }
                });
    }

    /**
     * The loading dialog is closed in the callback on success or failure. After a failure the
     * screen stays empty and realMedicalInfo stays null.
     */
    private void requestDrugDetail() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", goodId);

        QuiclyHttpUtils.createMap(map).get().
                request("drug/goods/viewGoods", DrugDetailResponse.class, new QuiclyHttpUtils.Callback<DrugDetailResponse>() {
                    @Override
                    public void call(boolean success, DrugDetailResponse drugDetailResponse, String s) {
                        closeLoadingDialog();
                        if (success) {
                            // DrugChange converts the response payload into the MedicineInfo used
                            // by every later step.
                            realMedicalInfo = DrugChange.getMedicine(drugDetailResponse.data);
                            fillData(realMedicalInfo);
                        }
                    }
                });
    }

    /**
     * With details loaded, returns RESULT_OK with the info, position, add flag false and collect
     * state. Otherwise it finishes without setting a result, so the caller gets the default
     * cancelled result.
     */
    @Override
    public void onBackPressed() {
        if (realMedicalInfo != null) {
            Intent intent = new Intent();
            intent.putExtra(KEY_MEDICINE_INFO, realMedicalInfo);
            intent.putExtra(KEY_MEDICINE_INFO_POSITION, position);
            intent.putExtra(KEY_IS_ADD_TO_PRESCRIPTION, false);
            intent.putExtra(KEY_IS_COLLECT, realMedicalInfo.is_doctor_cb);
            setResult(RESULT_OK, intent);
            super.finish();
        } else {
            super.finish();
        }

    }

    /**
     * The back control goes through onBackPressed, so both ways of leaving return the same result.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // onBackPressed calls finish directly without super.onBackPressed, so the result set
            // just before is what the caller receives.
            onBackPressed();
        } else if (v.getId() == R.id.layout_collect) {
            if (realMedicalInfo != null) {
                requestCollect(collectIv, realMedicalInfo);
            }
        } else if (v.getId() == R.id.tv_add_to_prescription) {
            // Returns the same extras as back but with the add flag true, so the caller can tell
            // "add to prescription" from a plain exit.
            if (realMedicalInfo != null) {
                Intent intent = new Intent();
                intent.putExtra(KEY_MEDICINE_INFO, realMedicalInfo);
                intent.putExtra(KEY_MEDICINE_INFO_POSITION, position);
                intent.putExtra(KEY_IS_ADD_TO_PRESCRIPTION, true);
                intent.putExtra(KEY_IS_COLLECT, realMedicalInfo.is_doctor_cb);
                setResult(RESULT_OK, intent);
                super.finish();
            }
        }
    }
}
