/*
 * Base screen for the doctor side. On creation it registers itself with a class-wide observer list
 * and the app's activity manager, prepares a loading dialog, starts a FastVolley request queue and
 * locks the screen to portrait. Network requests from subclasses go into that queue under a
 * per-instance tag, so onDestroy can cancel them all before it stops the queue. Background work
 * goes through AsyncTaskManager with this activity as the OnDataListener. onIntercept logs the
 * user out when a response carries either of two result codes. The back key can be routed to a
 * registered view and blocked there.
 */
package com.bellalia.healthplanlibrary.doctor.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.bellalia.common.utils.FastVolley;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ObserverUtil;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.imsdk.net.ImPolling;

public class BaseActivity extends FragmentActivity implements OnDataListener {
	private static final String TAG = BaseActivity.class.getSimpleName();
	/**
	 * Shared by every instance and by BaseFragment. The static block creates it once when the
	 * class loads, so it is non-null before any onCreate runs.
	 */
	public static ObserverUtil mObserverUtil;
	private FastVolley mFastVolley;
	private AsyncTaskManager mAsyncTaskManager;
	private boolean isActive = true;
	private boolean allowFullScreen = true;
	private boolean allowDestroy = true;

	public ProgressDialog mDialog;
	protected Activity mThis;// 同this
	protected Activity ui;
	protected Context context;
	public boolean isCurrentShow = false;
	/**
	 * Hex of the identity hash plus "@". It is passed as the first argument of every FastVolley
	 * call here, including the cancelAll in onDestroy, so cancelling is scoped to this instance's
	 * tag.
	 */
	private String HASHCODE = Integer.toHexString(hashCode())+"@";

	static {
		if (mObserverUtil == null)
			mObserverUtil = new ObserverUtil();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		ui = this;
		mThis = this;
		mObserverUtil.addObserverObject(this);
		AppManager.getAppManager().addActivity(this);
		mAsyncTaskManager = AsyncTaskManager.getInstance(this);
		initProgressDialog();
		// Must run before any add*Request or cancelAll call, because those use mFastVolley without
		// a null check.
		mFastVolley = getFastVolley();
		// 使当前Activity成为竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Log.w(TAG, "onCreate():getSimpleName:" + BaseActivity.this.getClass().getSimpleName());
		Log.w(TAG, "onCreate():getCanonicalName:" + BaseActivity.this.getClass().getCanonicalName());
	}

	public FastVolley getFastVolley() {
		// The queue is built and started only while the field is still null. The second check
		// under the lock keeps two racing callers from both creating one.
		if (mFastVolley == null) {
			synchronized (com.bellalia.healthplanlibrary.patient.common.BaseActivity.class) {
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
		Logger.d("yehj",  "onResume()" );
	}

	@Override
	protected void onPause() {
		super.onPause();
		isCurrentShow = false;
		// Pauses the IM polling singleton whenever any subclass leaves the foreground.
		ImPolling.getInstance().onPause();
	}



	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Cancels this instance's tagged requests before stopping the queue. A still-showing
		// dialog is dismissed before super.onDestroy so it is not left attached to a destroyed
		// window.
		mObserverUtil.removeObserverObject(this);
		mFastVolley.cancelAll(HASHCODE);
		mFastVolley.stop();
		AppManager.getAppManager().finishActivity(this);
		isCurrentShow = false;
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.onDestroy();
	}

	public boolean isAllowFullScreen() {
		return allowFullScreen;
	}

	private void initProgressDialog() {
		// One dialog per activity, not cancelled by touches outside it; BaseFragment reuses this
		// same instance.
		mDialog = new ProgressDialog(BaseActivity.this, R.style.IMDialog);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setMessage("正在加载");
	}

	/**
	 * 正常请求
	 *
	 * @param request
	 */
	public void addDefaultRequest(Request<?> request) {
		mFastVolley.addDefaultRequest(HASHCODE,request);
	}

	/**
	 * 短请求
	 *
	 * @param request
	 */
	public void addShortRequest(Request<?> request) {
		mFastVolley.addShortRequest(HASHCODE,request);
	}

	/**
	 * 自定义请求。
	 *
	 * @param request
	 * @param retryPolicy
	 */
	public void addRequest(Request<?> request, RetryPolicy retryPolicy) {
		mFastVolley.addRequest(HASHCODE,request, retryPolicy);
	}

	public void cancelAll(Object tag) {
		mFastVolley.cancelAll(HASHCODE,tag);
	}

	public void cancelAll() {
		mFastVolley.cancelAll(HASHCODE);
	}

	protected <T extends View> T getViewById(int viewId) {
		return findViewById(viewId);
	}

	protected <T extends View> T getViewById(View parent, int viewId) {
		return parent.findViewById(viewId);
	}

	public void setAllowFullScreen(boolean allowFullScreen) {
		this.allowFullScreen = allowFullScreen;
	}

	/**
	 * @param allowDestroy
	 *            是否允许结束此Activity
	 * **/
	public void setAllowDestroy(boolean allowDestroy) {
		this.allowDestroy = allowDestroy;
	}

	private View view;

	/**
	 * @param allowDestroy
	 *            是否允许点击返回按钮结束此Activity
	 * @param view
	 *            有监听返回键的view
	 * **/
	public void setAllowDestroy(boolean allowDestroy, View view) {
		this.allowDestroy = allowDestroy;
		this.view = view;
	}

	/**
	 * With a registered view, the view gets the back event first. When allowDestroy is false the
	 * method then returns false without calling super, so the activity is not finished. Without a
	 * view, allowDestroy has no effect here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (view != null) {
				view.onKeyDown(keyCode, event);
				if (!allowDestroy)
					return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void request(int what) {
		// Does nothing if called before onCreate sets the manager. Otherwise the request is handed
		// over with this activity as the listener.
		if (mAsyncTaskManager != null) {
			mAsyncTaskManager.request(what, this);
		}
	}

	public void request(int what, boolean showWaitView) {
		if (mAsyncTaskManager != null) {
			mAsyncTaskManager.request(what, showWaitView, this);
		}
	}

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

	@Override
	public boolean onIntercept(int requestCode, Object result) {
		Logger.e("TAG","----------onIntercept-----------");
		// Returns true only when result is a BaseResponse whose result code equals either listed
		// string, after triggering logout. Any other result, including null, returns false.
		if(result!=null&&result instanceof BaseResponse){
			BaseResponse res=(BaseResponse)result;
			if("1030101".equals(res.getResultCode())||"1030102".equals(res.getResultCode())){
				DoctorHelper.method.LoginOutApp();
				return true;
			}
		}
		return false;
	}
	/**
	 * <p>
	 * 点击返回
	 * <p>
	 **/
	public void onLeftClick(View v) {
		// v is ignored; this acts exactly like a system back press.
		onBackPressed();
	}

	/**
	 * <p>
	 * 子类重写该方法
	 * <p>
	 **/
	public void onRightClick(View v) {
	}

}
