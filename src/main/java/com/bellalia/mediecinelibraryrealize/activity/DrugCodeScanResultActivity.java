/*
 * Shows the outcome of scanning a drug code: it posts the code, with the stored session token and
 * user id, to the scan-points endpoint and shows either the points earned or the server's message.
 * The reply arrives in onSuccess as a DrugCodeScanResult; resultCode 1 counts as success and
 * broadcasts UPDATE_MY_POINT over EventBus. The activity also listens on EventBus for logout,
 * which closes the loading dialog, and for UPDATE_DRUG_SCAN, which repeats the request.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.DrugCodeScanResult;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventConstant;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventType;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 药品二维码扫描结果界面
 */
public class DrugCodeScanResultActivity extends BaseActivity implements View.OnClickListener, HttpManager.OnHttpListener<Result> {

    private TextView mTitleTv;
    private LinearLayout mScanLayout;
    private ImageView mScanResultIv;
    private TextView mScanResultTv;
    private TextView mNextScanTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts only as long as
        // the activity.
        EventBus.getDefault().register(this);
        // initView runs first because it sets the content view and finds the views that the reply
        // writes to.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrugEventType type) {
        if (DrugEventConstant.LOGOUT_TYPE == type.what) {
            closeLoadingDialog();
        }
        // Re-runs the whole load, showing the loading dialog again.
        if (DrugEventConstant.UPDATE_DRUG_SCAN == type.what) {
            // 重新请求扫码结果
            initData();
        }
    }

    private void initView() {
        setContentView(R.layout.activity_drug_code_scan_result);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setText("扫码结果");
        findViewById(R.id.rl_back).setOnClickListener(this);
        mScanLayout = (LinearLayout) findViewById(R.id.scan_layout);
        mScanResultIv = (ImageView) findViewById(R.id.code_iv);
        mScanResultTv = (TextView) findViewById(R.id.result_tv);
        mNextScanTv = (TextView) findViewById(R.id.next_scan_tv);
        mNextScanTv.setOnClickListener(this);
    }

    private void initData() {
        showLoadingDialog();
        getScanResult();
    }

    private void getScanResult() {
        HashMap<String, String> map = new HashMap<>();
        // The token and user id come from UserInfo, not from the intent extras.
        String sesstion = UserInfo.getInstance(this).getSesstion();
        String userId = UserInfo.getInstance(this).getId();
        map.put("access_token", sesstion);
        map.put("userId", userId);
        // drugCode is the extra set by openUI.
        map.put("drugCode", getIntent().getStringExtra("drugCode"));
        new HttpManager<>().post(this, Constants.SCAN_DRUG_CODE_POINTS, DrugCodeScanResult.class, map, this, false, 1);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Back and next-scan both just close the screen.
        if (R.id.rl_back == i) {
            finish();

        } else if (R.id.next_scan_tv == i) {
            finish();

        }
    }

    @Override
    public void onSuccess(Result result) {
        closeLoadingDialog();
        if (result != null) {
            // resultCode 1 is success: the text shows the earned points after a plus sign, e.g.
            // points "5" fill the string as "+5", rendered as HTML, and a points-update event is
            // posted; any other code disables the image, shows the message in grey and hides
            // next-scan.
            if (1 == result.getResultCode()) {
                if (result instanceof DrugCodeScanResult) {
                    DrugCodeScanResult scanResult = (DrugCodeScanResult) result;
                    if (scanResult.getData() != null) {
                        String getPoints = scanResult.getData().getGetPoints();
                        mScanResultTv.setText(Html.fromHtml(getString(R.string.drug_code_san_point, "+" + getPoints)));
                        EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_MY_POINT));
                    }
                }
                mScanResultIv.setEnabled(true);
                mNextScanTv.setVisibility(View.VISIBLE);
                mScanLayout.setVisibility(View.VISIBLE);

            } else {
                mScanResultIv.setEnabled(false);
                mScanResultTv.setText(result.getResultMsg());
                mScanResultTv.setTextColor(getResources().getColor(R.color.color_aaaaaa));
                mNextScanTv.setVisibility(View.GONE);
                mScanLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(ArrayList<Result> arrayList) {

    }

    @Override
    public void onFailure(Exception e, String s, int i) {
        // A failure only closes the loading dialog; the result views stay as they were.
        closeLoadingDialog();
    }

    /**
     * Starts the screen with the scanned code; getScanResult reads back only the drugCode extra.
     */
    public static void openUI(Context context, String userId, String drugCode) {
        Intent intent = new Intent(context, DrugCodeScanResultActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("drugCode", drugCode);
        context.startActivity(intent);
    }
}
