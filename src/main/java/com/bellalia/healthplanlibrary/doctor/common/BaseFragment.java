/*
 * Base fragment that inflates the layout named by getLayoutResource and keeps references to its
 * host activity and context. It joins the same static observer list as BaseActivity and leaves it
 * in onDestroy. It borrows the host's loading dialog, so the host must be a BaseActivity.
 */
package com.bellalia.healthplanlibrary.doctor.common;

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

public abstract class BaseFragment extends Fragment {

	protected Activity mActivity;
	protected Activity ui;
	protected Context mContext;
	protected Context context;
	protected Fragment mThis;
	protected Fragment frgm;
	protected ProgressDialog mDialog;
	abstract protected int getLayoutResource();

	@Override
	public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View rootView = inflater.inflate(getLayoutResource(), container, false);
		frgm = this;
		mThis = this;
		ui = getActivity();
		context = getActivity();
		BaseActivity.mObserverUtil.addObserverObject(this);
		if (mActivity == null) {
			mActivity = getActivity();
		}
		if (mContext == null) {
			mContext = getActivity();
		}
		if (mDialog == null) {
			// Throws ClassCastException if the host activity is not a BaseActivity.
			mDialog = ((BaseActivity) mActivity).mDialog;
		}
		return rootView;

	}
    public void initViews(){}

	@Override
	public void onDestroy() {

		BaseActivity.mObserverUtil.removeObserverObject(this);
		super.onDestroy();
	}

	/**
	 * getActivity() is null once the fragment is detached, so call this only while attached.
	 */
	protected FragmentManager getSupportFragmentManager() {
		return getActivity().getSupportFragmentManager();
	}


	public  FragmentManager getChildrenFragmentManager(){
		return getChildFragmentManager();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
