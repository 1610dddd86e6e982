package com.bellalia.community.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.NetCheckIntercept;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.community.R;
import com.bellalia.community.http.action.CommunityAction;

/**
 * Base screen of the community: a title bar (back button, title, right text button and right
 * image button) above the subclass layout, a loading dialog, and background requests through
 * request(code) -> doInBackground -> onSuccess / onFailure.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, OnDataListener {

	public ProgressDialog mDialog;
	protected CommunityAction mAction;
	protected RelativeLayout layout_head;
	protected TextView btn_left, btn_right, tv_title;
	protected ImageView img_right;
	private FrameLayout mContentView;
	private AsyncTaskManager mAsyncTaskManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super is used because setContentView below puts layouts into the content frame.
		super.setContentView(R.layout.community_base_layout);
		mContentView = (FrameLayout) super.findViewById(R.id.community_content);
		layout_head = (RelativeLayout) super.findViewById(R.id.community_title_bar);
		btn_left = (TextView) super.findViewById(R.id.btn_left);
		btn_right = (TextView) super.findViewById(R.id.btn_right);
		tv_title = (TextView) super.findViewById(R.id.tv_title);
		img_right = (ImageView) super.findViewById(R.id.img_right);
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Subclasses may handle the back button in onClick (e.g. hide the keyboard first);
				// the screen is closed afterwards unless that already happened.
				BaseActivity.this.onClick(v);
				if (!isFinishing()) {
					finish();
				}
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightClick(v);
			}
		});
		img_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightImgClick(v);
			}
		});
		mDialog = new ProgressDialog(this, R.style.IMDialog);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setMessage("正在加载");
		mAction = new CommunityAction(this);
		mAsyncTaskManager = AsyncTaskManager.getInstance(this);
	}

	/**
	 * The layout goes under the title bar and replaces any content set before.
	 */
	@Override
	public void setContentView(int layoutResID) {
		View view = LayoutInflater.from(this).inflate(layoutResID, mContentView, false);
		setContentView(view);
	}

	@Override
	public void setContentView(View view) {
		mContentView.removeAllViews();
		mContentView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		setContentView(view);
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T getViewById(int id) {
		return (T) findViewById(id);
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T getViewById(View parent, int id) {
		return (T) parent.findViewById(id);
	}

	@Override
	public void setTitle(int resId) {
		setTitle(getString(resId));
	}

	public void setTitle(String title) {
		setTitle((CharSequence) title);
	}

	/**
	 * Shows the title in the title bar (before the bar exists, the window title is set).
	 */
	@Override
	public void setTitle(CharSequence title) {
		if (tv_title == null) {
			super.setTitle(title);
			return;
		}
		tv_title.setText(title);
	}

	/**
	 * Shows the right button as the given icon; 0 hides it.
	 */
	public void setBtnRight(int resId) {
		if (resId == 0) {
			btn_right.setVisibility(View.GONE);
			return;
		}
		Drawable drawable = getResources().getDrawable(resId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		btn_right.setCompoundDrawables(drawable, null, null, null);
		btn_right.setText("");
		btn_right.setVisibility(View.VISIBLE);
	}

	public void setBtnRight(String text) {
		btn_right.setCompoundDrawables(null, null, null, null);
		btn_right.setText(text);
		btn_right.setVisibility(View.VISIBLE);
	}

	public void setHeadVisibility(int visibility) {
		layout_head.setVisibility(visibility);
	}

	/**
	 * Clicks of views that subclasses register with this activity, and of the back button.
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * 右按钮点击
	 */
	protected void rightClick(View v) {
	}

	/**
	 * 右侧图片按钮点击
	 */
	protected void rightImgClick(View v) {
	}

	/**
	 * 执行网络请求：doInBackground 在后台运行，结果回到 onSuccess / onFailure
	 */
	public void request(int requestCode) {
		if (mAsyncTaskManager != null) {
			mAsyncTaskManager.request(requestCode, this);
		}
	}

	public void request(int requestCode, boolean showWaitView) {
		if (mAsyncTaskManager != null) {
			mAsyncTaskManager.request(requestCode, showWaitView, this);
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
		if (result instanceof BaseResponse) {
			BaseResponse res = (BaseResponse) result;
			return NetCheckIntercept.onIntercept(res.getResultCode(), res.getResultMsg());
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.onDestroy();
	}
}
