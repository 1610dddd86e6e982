/*
 * Abstract base for the health-plan fragments. onCreateView inflates the layout the subclass
 * names, stores the host activity in several aliases and gets an AsyncTaskManager. It also
 * registers the fragment with the observer registry shared with BaseActivity and creates the
 * loading dialog once. onDestroy removes the registration. onIntercept filters async results for
 * the same result codes BaseActivity checks.
 */
package com.bellalia.healthplanlibrary.patient.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.toolbox.CommonUiToolsOld;
import com.bellalia.common.utils.Logger;
import com.bellalia.healthplanlibrary.R;

public abstract class BaseFragment extends Fragment implements OnDataListener {
	protected Fragment frgm;
	protected Activity ui;
	protected Activity mActivity;
	protected Context mContext;
	protected ProgressDialog mDialog;
	protected Context context;
	protected Fragment mThis;
	private AsyncTaskManager mAsyncTaskManager;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false, so the container adds the view itself.
		View view = inflater.inflate(getLayoutResource(),container,false);
		frgm = this;
		mThis = this;
		ui = getActivity();
		context = getActivity();
		// Set here, so request() called before onCreateView does nothing because of its null
		// check.
		mAsyncTaskManager = AsyncTaskManager.getInstance(context);
		BaseActivity.mObserverUtil.addObserverObject(this);

		// These null checks keep the values from the first onCreateView when the view is
		// recreated, while frgm, ui and context are overwritten each time.
		if (null == mActivity) {
			mActivity = getActivity();
		}
		if (null == mContext) {
			mContext = getActivity();
		}
		if (mDialog == null) {
			mDialog = new ProgressDialog(getActivity(),R.style.IMDialog);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setMessage("正在加载");
		}
		return view;
	}

	/**
	 * Layout resource inflated by onCreateView; subclasses must return a valid id.
	 */
	protected abstract int getLayoutResource();

	@Override
	public void onDestroy() {
		BaseActivity.mObserverUtil.removeObserverObject(this);
		super.onDestroy();
	}

	protected FragmentManager getSupportFragmentManager() {
		return getActivity().getSupportFragmentManager();
	}
	
	public FragmentManager getChildrenFragmentManager(){
		return getChildFragmentManager();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	public void initViews() {
	}
	/** 发起请求 */
	public void request(int requestCode) {
		if (null != mAsyncTaskManager) {
			mAsyncTaskManager.request(requestCode, this);
		}
	}

	public void request(int requestCode, boolean cancelable) {
		if (null != mAsyncTaskManager) {
			mAsyncTaskManager.request(requestCode,cancelable, this);
		}
	}

	@Override
	public boolean onIntercept(int requestCode, Object result) {
		Logger.e("TAG", "----------onIntercept-----------");
		// Any non-null result must be a BaseResponse, since it is cast without a check. Codes
		// 1030101 and 1030102 only return true here, with no logout as in BaseActivity. Code 101
		// closes the dialog and shows the update prompt.
		if (null != result) {
			BaseResponse response = (BaseResponse) result;
			if ("1030101".equals(response.getResultCode()) || "1030102".equals(response.getResultCode())) {
				return true;
			}else if("101".equals(response.getResultCode())){
				if (mDialog != null && mDialog.isShowing())
					mDialog.dismiss();
				CommonUiToolsOld.getInstance().appVersionUpdate(getActivity(), response.getResultMsg());
				return true;
			}
		}
		return false;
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


}
