/*
 * Base activity that wraps each subclass screen in a common title bar. onCreate installs the
 * mediec_common_base layout, wires the left button, right button and right image to leftBack,
 * rightClick and rightImgClick, and creates the shared MediecPatientAction. The setContentView
 * overrides then place the subclass layout inside the layout_container ViewFlipper instead of
 * replacing the window content, so subclasses must call setContentView only after super.onCreate
 * has set mContentView. The activity registers itself with MActivityManager for its lifetime and
 * forwards resume and pause to the application's call interface when one is set.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.media.utils.MActivityManager;
import com.bellalia.common.media.utils.MedicineApplication;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.http.action.MediecPatientAction;

public class HaveTitleBaseActivity extends BellaLiaBaseActivity implements
		OnClickListener {

	protected ViewFlipper mContentView;
	protected TextView btn_left, btn_right,tv_title;
	protected ImageView img_right;
	protected MediecPatientAction mAction;
	protected RelativeLayout layout_head;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The super call is needed here because this class's own setContentView would add into
		// mContentView, which is still null at this point.
		super.setContentView(R.layout.mediec_common_base);
		// Paired with popActivity in onDestroy.
		MActivityManager.getInstance().pushActivity(this);
		mContentView = (ViewFlipper) super.findViewById(R.id.layout_container);
		layout_head = (RelativeLayout) super.findViewById(R.id.layout_head);
		btn_left = (TextView) super.findViewById(R.id.btn_left);
		btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				leftBack();
			}
		});
		btn_right = (TextView) super.findViewById(R.id.btn_right);
		btn_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				rightClick(v);
			}
		});
		tv_title = (TextView) super.findViewById(R.id.tv_title);
		img_right = (ImageView) super.findViewById(R.id.img_right);
		img_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				rightImgClick(v);
			}
		});
		mAction = new MediecPatientAction(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (null != MedicineApplication.getCallApplicationInterface())
			MedicineApplication.getCallApplicationInterface().resumeIm();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (null != MedicineApplication.getCallApplicationInterface())
			MedicineApplication.getCallApplicationInterface().pauseIm();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不调用 super, 不保存实例状态
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MActivityManager.getInstance().popActivity(this);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void setContentView(View view) {
		// Each call adds one more child to the container rather than replacing one, using a
		// full-size, weight-1 layout.
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(param);
		params.weight = 1.0f;
		this.mContentView.addView(view, params);
	}

	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflating with a null root drops the layout root's own layout params; the view then gets
		// the ones built in setContentView(View).
		View view = inflater.inflate(layoutResID, null);
		setContentView(view);
	}

	public void showDialog() {
		if (null != mDialog && !mDialog.isShowing()) {
			mDialog.show();
		}
	}

	public void setHeadVisibility(int visibility){
		layout_head.setVisibility(visibility);
	}

	@Override
	public void setTitle(int resId) {
		tv_title.setText(getString(resId));
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setBtnLeft(int resId) {
		Drawable drawable = this.getResources().getDrawable(resId);
		// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
		// to its minimum size first; the text is cleared so only the icon shows.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		btn_left.setCompoundDrawables(drawable, null, null, null);
		btn_left.setText("");
		btn_left.setVisibility(View.VISIBLE);
	}

	public void setBtnLeft(String text) {
		// Clearing the drawables removes an icon set earlier by setBtnLeft(int) or setBtnBack.
		btn_left.setCompoundDrawables(null, null, null, null);
		btn_left.setText(text);
		btn_left.setVisibility(View.VISIBLE);
	}

	public void setBtnRight(int resId) {
		Drawable drawable = this.getResources().getDrawable(resId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		btn_right.setCompoundDrawables(drawable, null, null, null);
		btn_right.setText("");
		btn_right.setVisibility(View.VISIBLE);
	}

	public void setBtnRight(String text) {
		btn_right.setCompoundDrawables(null, null, null, null);
		btn_right.setText(text);
		btn_right.setVisibility(View.VISIBLE);
	}

	public void setBtnBack() {
		Drawable drawable = getResources().getDrawable(
				R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		btn_left.setCompoundDrawables(drawable, null, null, null);
		btn_left.setText("");
		btn_left.setVisibility(View.VISIBLE);
	}

	/**
	 * 左按钮的默认点击
	 */
	public void leftBack() {
		finish();
	}

	/**
	 * 右按钮的默认点击
	 */
	protected void rightClick(View v) {

	}

	/**
	 * Empty default for the right image, wired in onCreate; subclasses override it, rightClick and
	 * leftBack to change what the title bar does.
	 */
	protected void rightImgClick(View v){

	}
}
