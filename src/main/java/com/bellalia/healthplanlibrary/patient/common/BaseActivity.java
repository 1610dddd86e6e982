/*
 * Base screen for the patient health-plan activities. It adds each activity to a shared observer
 * registry, the app's activity stack, a per-activity FastVolley request queue and an
 * AsyncTaskManager, and removes or stops them in onDestroy. Volley requests are tagged with a
 * per-instance hash string, so onDestroy cancels only this screen's calls. While the screen is in
 * the foreground, a broadcast receiver shows a medication reminder dialog. onIntercept checks
 * async results for result codes that log the user out or prompt an app update.
 */
package com.bellalia.healthplanlibrary.patient.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.bellalia.common.AppManager;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.toolbox.CommonUiToolsOld;
import com.bellalia.common.utils.FastVolley;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ObserverUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.PatientHelper;
import com.bellalia.imsdk.activities.ImBaseActivity;
import com.bellalia.imsdk.net.ImPolling;
import com.bellalia.medicine.common.utils.DrugRemind;
import com.bellalia.mediecinelibraryrealize.entity.DrugRemindDao;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends ImBaseActivity implements OnDataListener {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Static and shared with BaseFragment, which registers fragments in the same registry. The
     * static block creates it once when the class loads.
     */
    public static ObserverUtil mObserverUtil;

    protected Activity ui;
    private AsyncTaskManager mAsyncTaskManager;

    protected Context context;
    private FastVolley mFastVolley;

    static {
        if (mObserverUtil == null) {
            mObserverUtil = new ObserverUtil();
        }
    }

    protected Activity mThis;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui = this;
        mThis = this;
        // Until this line runs the manager is null, and request() silently drops calls.
        mAsyncTaskManager = AsyncTaskManager.getInstance(this);
        context = this;
        mObserverUtil.addObserverObject(this);
        AppManager.getAppManager().addActivity(this);
        initProgressDialog();
        // Created here so that onDestroy's cancelAll and stop have a queue to act on.
        mFastVolley = getFastVolley();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.w(TAG, "onCreate():getSimpleName:" + getClass().getSimpleName());
        Log.w(TAG, "onCreate():getCanonicalName:" + getClass().getCanonicalName());
    }


    public FastVolley getFastVolley() {
        if (mFastVolley == null) {
            // Double-checked creation. The lock is on the class, so it is shared by all activity
            // instances, and the queue is started once before it is returned.
            synchronized (BaseActivity.class) {
                if (mFastVolley == null) {
                    mFastVolley = new FastVolley(this);
                    mFastVolley.start();
                }
            }
        }
        return mFastVolley;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isCurrentShow = true;
        MobclickAgent.onResume(this);
        // The receiver is registered on every resume and unregistered in onPause, so reminder
        // dialogs appear only on the visible activity. The two calls must stay paired, because
        // unregisterReceiver throws for a receiver that is not registered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bellalia.dgrouppatient.DrugRemind");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isCurrentShow = false;
        MobclickAgent.onPause(this);
        unregisterReceiver(mReceiver);
        ImPolling.getInstance().onPause();//隐藏轮询 不请求未读状态了
    }




    @Override
    protected void onDestroy() {
        mObserverUtil.removeObserverObject(this);
        // Cancels only the requests tagged with this instance's HASHCODE, then stops the queue.
        mFastVolley.cancelAll(HASHCODE);//关闭所有的请求
        mFastVolley.stop();
        AppManager.getAppManager().finishActivity(this);
        isCurrentShow = false;
        dismissDialog();
        super.onDestroy();
    }

    public ProgressDialog mDialog;

    public boolean isCurrentShow = false;

    private View view;
    private boolean allowDestroy = true;

    private void initProgressDialog() {
        mDialog = new ProgressDialog(this, R.style.IMDialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在加载");
    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An id of -1 (the extra is missing), or an id with no stored reminder, falls back to
            // a generic reminder message instead of the patient and drug names.
            int id = intent.getIntExtra("id", -1);
            DrugRemind remind = null;
            if (id != -1) {
                remind = DrugRemindDao.getInstance(BaseActivity.this).queryById(id);
            }
            String tipsMsg = remind != null ? remind.patientName + "的用药：" + remind.drugName : "用药提醒";
            // Each broadcast builds and shows a new dialog.
            CustomDialog customDialog = new CustomDialog.Builder(BaseActivity.this, new CustomDialog.CustomClickEvent() {

                @Override
                public void onDismiss(CustomDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();

                }
            }).setMessage(tipsMsg).setPositive("不再提醒").setNegative("已吃药").create();
            customDialog.show();
        }
    };

    protected void dismissDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Hex form of hashCode() plus '@', computed when the activity is constructed, and used to
     * group this activity's Volley requests. For example, a hashCode of 255 gives "ff@".
     */
    private String HASHCODE = Integer.toHexString(hashCode()) + "@";

    /**
     * These request helpers use mFastVolley directly, so they must run after onCreate has set it.
     */
    public void addDefaultRequest(Request<?> req) {
        mFastVolley.addDefaultRequest(HASHCODE, req);
    }

    public void addShortRequest(Request<?> req) {
        mFastVolley.addShortRequest(HASHCODE, req);
    }

    public void addRequest(Request<?> req, RetryPolicy retryPolicy) {
        mFastVolley.addRequest(HASHCODE, req, retryPolicy);
    }

    public void cancelAll(Object tag) {
        mFastVolley.cancelAll(HASHCODE, tag);
    }

    public void cancelAll() {
        mFastVolley.cancelAll(HASHCODE);
    }


    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(View v, int id) {
        return (T) v.findViewById(id);
    }


    /**
     * 发起请求
     */
    public void request(int requestCode) {
        if (null != mAsyncTaskManager) {
            mAsyncTaskManager.request(requestCode, this);
        }
    }

    public void request(int requestCode, boolean cancelable) {
        if (null != mAsyncTaskManager) {
            mAsyncTaskManager.request(requestCode, cancelable, this);
        }
    }


    @Override
    public boolean onIntercept(int requestCode, Object result) {
        Logger.e("TAG", "----------onIntercept-----------");
        // Result codes 1030101 and 1030102 log the user out, and 101 shows the version update
        // prompt with the response message. In both cases the loading dialog is closed and true is
        // returned. Any other code, or a result that is not a BaseResponse, gives false.
        if (null != result && result instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) result;
            if ("1030101".equals(response.getResultCode()) || "1030102".equals(response.getResultCode())) {// 这两个结果码会退出登录
                PatientHelper.method.LoginOutApp();
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                return true;
            }else if("101".equals(response.getResultCode())){
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                CommonUiToolsOld.getInstance().appVersionUpdate(BaseActivity.this, response.getResultMsg());
                return true;
            }
        }
        return false;
    }


    /**
     * Empty defaults, so subclasses override only the callbacks they use.
     */
    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {

    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {

    }


    private boolean allowFullScreen = true;

    public boolean isAllowFullScreen() {
        return allowFullScreen;
    }

    public void setAllowFullScreen(boolean allowFullScreen) {
        this.allowFullScreen = allowFullScreen;
    }

    public void setAllowDestroy(boolean allowDestroy) {
        this.allowDestroy = allowDestroy;
    }

    public void setAllowDestroy(boolean allowDestroy, View view) {
        this.allowDestroy = allowDestroy;
        this.view = view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a view set, the back key goes to that view first. If allowDestroy is false, false
        // is returned and super.onKeyDown, the activity's default back handling, is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && view != null) {
            view.onKeyDown(keyCode, event);
            if (!allowDestroy)
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }
}
