/*
 * Base activity for this module's screens. In onCreate it registers the activity with
 * MActivityManager and builds a progress dialog that a touch outside cannot cancel. It also
 * creates a MediecDoctorAction and gets the AsyncTaskManager instance. Subclasses start work
 * through request, which passes this activity as the OnDataListener. The listener callbacks here
 * do nothing or return null, so subclasses override them, while onIntercept sends BaseResponse
 * results through NetCheckIntercept.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.NetCheckIntercept;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.media.utils.MActivityManager;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.http.action.MediecDoctorAction;

public abstract class BaseActivity extends Activity implements OnDataListener {

    /**
     * Created in onCreate; showLoadingDialog and closeLoadingDialog check it for null, so calling
     * them before onCreate has no effect.
     */
    public ProgressDialog mDialog;
    private AnimationDrawable mAnimationDrawable;
    protected View mLoadingView;
    protected MediecDoctorAction mAction;
    private AsyncTaskManager mAsyncTaskManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MActivityManager.getInstance().pushActivity(this);
        initProgressDialog();
        mAction = new MediecDoctorAction(this);
        mAsyncTaskManager = AsyncTaskManager.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        RelativeLayout mRlTitleBar = (RelativeLayout) findViewById(R.id.medicine_rl_titlebars);
        if (mRlTitleBar != null) {
            UserInfo.getInstance(this).getUserType();
        } else {
            UserInfo.getInstance(this).getUserType();
        }
    }

    /**
     * The unchecked generic cast lets callers assign the view without casting. A wrong target type
     * fails with ClassCastException where the result is assigned.
     */
    protected <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }

    protected <T extends View> T getViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    public void showLoadingDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void initProgressDialog(){
        // The dialog is built once per activity and reused by every show and close call.
        mDialog = new ProgressDialog(this, R.style.IMDialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在加载");
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed avoids Android's
        // leaked-window error.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int taskType, Object result) {

    }

    @Override
    public void onFailure(int taskType, int errCode, Object reason) {
    }

    /**
     * 执行网络请求
     *
     * @param taskType
     */
    public void request(int taskType) {
        // The manager is set only in onCreate, so a request made before then is dropped.
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(taskType, this);
        }
    }

    /**
     * 执行网络请求
     *
     * @param taskType
     */
    public void request(int taskType, boolean loading) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(taskType, loading, this);
        }
    }

    /**
     * The default returns null; a subclass that calls request overrides this to produce the task's
     * result.
     */
    @Override
    public Object doInBackground(int taskType) throws HttpException {
        return null;
    }

    @Override
    public boolean onIntercept(int taskType, Object reason) {
        Logger.e("TAG", "----------onIntercept-----------");
        // Only a BaseResponse is checked. A null reason or any other type falls through and
        // returns false.
        if (reason != null && reason instanceof BaseResponse) {
            BaseResponse data = (BaseResponse) reason;
            // True is returned only when NetCheckIntercept accepts this result code and message.
            if(NetCheckIntercept.onIntercept(data.getResultCode(),data.getResultMsg())){
                return true;
            }
        }
        return false;
    }
}
