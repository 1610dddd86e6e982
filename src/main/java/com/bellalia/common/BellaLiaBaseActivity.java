package com.bellalia.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.NetCheckIntercept;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.widget.dialog.BellaliaProgressDialog;

/**
 * Base screen: keeps itself in AppManager's stack while alive, owns a loading dialog, stays in
 * portrait unless a subclass clears isPortrait before onCreate, and runs background requests
 * through AsyncTaskManager with itself as the OnDataListener.
 */
public class BellaLiaBaseActivity extends FragmentActivity implements OnDataListener {

    protected Activity mThis;

    public ProgressDialog mDialog;

    /**
     * true locks the screen to portrait in onCreate; set it before super.onCreate to change it.
     */
    protected boolean isPortrait = true;

    protected AsyncTaskManager mAsyncTaskManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThis = this;
        AppManager.getAppManager().addActivity(this);
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mAsyncTaskManager = AsyncTaskManager.getInstance(this);
        initProgressDialog();
    }

    /**
     * 初始化加载对话框
     */
    private void initProgressDialog() {
        mDialog = new BellaliaProgressDialog(this);
        mDialog.setCanceledOnTouchOutside(false);
    }

    protected void showDilog() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    protected void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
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
     * 发起请求：doInBackground 在工作线程执行，结果回到 onIntercept / onSuccess / onFailure
     */
    public void request(int requestCode) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(requestCode, this);
        }
    }

    /**
     * @param isCheckNetwork true 时无网络直接回调 onFailure
     */
    public void request(int requestCode, boolean isCheckNetwork) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(requestCode, isCheckNetwork, this);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }

    /**
     * Results carrying an app-wide code (login no longer valid, version no longer supported) are
     * handled by NetCheckIntercept and not passed on to onSuccess.
     */
    @Override
    public boolean onIntercept(int requestCode, Object result) {
        if (result instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) result;
            if (NetCheckIntercept.onIntercept(response.getResultCode(), response.getResultMsg())) {
                dismissDialog();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
