/*
 * Gives each subclass a shared setup: onCreate registers the activity with MActivityManager,
 * builds a loading dialog that a touch outside cannot close, and creates mAction and the task
 * manager. Subclasses must therefore call super.onCreate before using any of these. request hands
 * the task code and this listener to AsyncTaskManager, and every callback receives that same code.
 * onDestroy closes the dialog and removes the activity from MActivityManager before the platform
 * teardown.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.NetCheckIntercept;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.media.utils.MActivityManager;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.http.action.MediecPatientAction;

/**
 * Base of the patient drug screens that draw their own title bar: it registers the screen with
 * MActivityManager, owns the loading dialog, and runs background requests through request(code)
 * -> doInBackground -> onSuccess / onFailure with the patient drug action (mAction).
 */
public abstract class BaseActivity extends Activity implements OnDataListener {

    public ProgressDialog mDialog;
    protected MediecPatientAction mAction;
    private AsyncTaskManager mAsyncTaskManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MActivityManager.getInstance().pushActivity(this);
        mDialog = new ProgressDialog(this, R.style.IMDialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在加载");
        mAction = new MediecPatientAction(this);
        mAsyncTaskManager = AsyncTaskManager.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away, since a dialog still showing when its
        // activity is destroyed leaks its window.
        closeLoadingDialog();
        MActivityManager.getInstance().popActivity(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException where the result is
        // assigned, not here.
        return (T) findViewById(id);
    }

    public void showLoadingDialog() {
        // Skips showing while the activity is finishing, when the dialog window may no longer be
        // attachable, and avoids showing it twice.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 执行网络请求
     */
    public void request(int taskType) {
        // mAsyncTaskManager is set in onCreate; before that a request is silently dropped.
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(taskType, this);
        }
    }

    public void request(int taskType, boolean loading) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(taskType, loading, this);
        }
    }

    /**
     * Defaults: no background work and no reaction, for subclasses to override per task code.
     */
    @Override
    public Object doInBackground(int taskType) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int taskType, Object result) {
    }

    @Override
    public void onFailure(int taskType, int errCode, Object reason) {
    }

    @Override
    public boolean onIntercept(int taskType, Object reason) {
        // Only a BaseResponse reason is checked, by its result code and message through
        // NetCheckIntercept; any other reason is not intercepted.
        if (reason instanceof BaseResponse) {
            BaseResponse data = (BaseResponse) reason;
            return NetCheckIntercept.onIntercept(data.getResultCode(), data.getResultMsg());
        }
        return false;
    }
}
