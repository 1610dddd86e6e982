/*
 * A bottom-anchored dialog lists sharing platforms in a grid and hands the chosen one to
 * ShareSDK's OnekeyShare. Views are inflated in the constructor so the chainable setters can be
 * called before show, and onCreate then attaches them and sizes the window. show falls back to
 * five default platforms when none were set. A grid tap dismisses the dialog, builds share
 * parameters from the ShareModel for that platform and opens the share UI, initialising ShareSDK
 * on first use.
 */
package com.bellalia.community.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bellalia.common.DCommonSdk;
import com.bellalia.community.R;
import com.bellalia.community.adapter.BaseAdapter;
import com.bellalia.community.model.ShareModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseShareDialog extends Dialog implements AdapterView.OnItemClickListener {

	protected ImageView ivShareIcon;
	protected TextView tvShareTitle;
	protected GridView gvShare;
	protected LinearLayout llShareTitleContent;
	private View contentView;
	private ShareModel shareData;
	private boolean initShareSDK = false;
	/**
	 * Backs the grid adapter; grid positions index directly into this list.
	 */
	private List<SharePlafrom> shareItems = new ArrayList<SharePlafrom>();

	public BaseShareDialog(Context context) {
		this(context, R.style.Dialog);
	}

	public BaseShareDialog(Context context, int theme) {
		super(context, theme);
		// Inflating here rather than in onCreate lets callers use the setters on a dialog that has
		// not been shown yet.
		initView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(contentView);
		initWindow();
	}

	private void initView() {
		contentView = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_share_base, null);
		ivShareIcon = (ImageView) contentView.findViewById(R.id.iv_share_icon);
		tvShareTitle = (TextView) contentView.findViewById(R.id.tv_share_title);
		gvShare = (GridView) contentView.findViewById(R.id.gv_share);
		llShareTitleContent = (LinearLayout) contentView
				.findViewById(R.id.ll_share_title_content);
		gvShare.setAdapter(new InnerAdapter(getContext(), shareItems));
		gvShare.setOnItemClickListener(this);
		gvShare.setSelector(R.drawable.selector_gridview);
		setShareTitle("分享到").setTitleVisible(View.VISIBLE);
	}

	public ShareModel getShareData() {
		return shareData;
	}

	public BaseShareDialog setShareData(ShareModel shareData) {
		this.shareData = shareData;
		return this;
	}

	public BaseShareDialog setShareTitle(String title) {
		tvShareTitle.setText(title);
		return this;
	}

	public BaseShareDialog setShareTitle(int title) {
		tvShareTitle.setText(title);
		return this;
	}

	public BaseShareDialog setShareIcon(int icon) {
		ivShareIcon.setBackgroundResource(icon);
		return this;
	}

	public BaseShareDialog setTitleVisible(int visibility) {
		llShareTitleContent.setVisibility(visibility);
		return this;
	}

	/**
	 * viewLine is used as the grid's column count.
	 */
	public BaseShareDialog setGrideViewLine(int viewLine) {
		gvShare.setNumColumns(viewLine);
		return this;
	}

	public BaseShareDialog setShareItems(SharePlafrom... platforms) {
		shareItems.clear();
		// Calling with no platforms leaves the list empty, so show() later fills in the defaults.
		if (platforms.length == 0) {
			return this;
		}
		shareItems.addAll(Arrays.asList(platforms));
		((BaseAdapter) gvShare.getAdapter()).notifyDataSetChanged();
		return this;
	}

	@Override
	public void show() {
		// Defaults are added only when nothing was set, and they stay in the list for later shows.
		if (shareItems.isEmpty()) {
			shareItems.add(SharePlafrom.WEICHAT);
			shareItems.add(SharePlafrom.WECHATMOMENTS);
			shareItems.add(SharePlafrom.SINAWEIBO);
			shareItems.add(SharePlafrom.Q);
			shareItems.add(SharePlafrom.QZONE);
		}
		super.show();
	}

	private void initWindow() {
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Assigning flags replaces any others on the window, leaving only dimming at half
		// strength. The dialog spans the full width at the bottom of the screen.
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.5f;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setAttributes(lp);
		dialogWindow.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Dismisses first, then hands the tapped platform to the overridable hook; because this
		// listener is final, grid taps always go through that hook.
		dismiss();
		onItemClick(shareItems.get(position),view);
	}

	protected void onItemClick(SharePlafrom platform , View view) {
		share(getShareParams(platform));
	}

	protected OnekeyShare getShareParams(SharePlafrom platform) {
		// Without share data no parameters are built, and share then shows nothing.
		if (shareData == null) {
			return null;
		}
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// WeChat Moments gets the share name as its title and every other platform gets the app
		// name; Sina Weibo also gets the URL appended to its text.
		if (platform == SharePlafrom.WECHATMOMENTS) {
			oks.setTitle(shareData.getShareName());
		} else {
			oks.setTitle(getContext().getString(R.string.app_name));
		}
		if (platform == SharePlafrom.SINAWEIBO) {
			oks.setText(shareData.getShareName() + " 分享链接："
					+ shareData.getData().getUrl());
		} else {
			oks.setText(shareData.getShareName());
		}

		// A cert path starting with http is sent as a remote image URL; anything else, including
		// an empty or null path, is passed as a local image path.
		if (!TextUtils.isEmpty(shareData.getCertPath())
				&& shareData.getCertPath().startsWith("http")) {
			oks.setImageUrl(shareData.getCertPath());
		} else {
			oks.setImagePath(shareData.getCertPath());
		}
		oks.setUrl(shareData.getData().getUrl());
		oks.setTitleUrl(shareData.getData().getUrl());
		oks.setComment("");
		oks.setSite(DCommonSdk.mContext.getString(R.string.app_name));
		oks.setSiteUrl(shareData.getData().getUrl());
		oks.setPlatform(platform.plaformName);
		return oks;
	}

	private void share(OnekeyShare oks) {
		// ShareSDK is initialised once per dialog instance, on the first share.
		if (!initShareSDK) {
			initShareSDK = true;
			ShareSDK.initSDK(getContext());
		}
		if (oks != null) {
			oks.show(getContext());
		}
	}

	public class InnerAdapter extends BaseAdapter<SharePlafrom> {
		public InnerAdapter(Context context) {
			super(context);
		}

		public InnerAdapter(Context context, List<SharePlafrom> data) {
			super(context, data);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SharePlafrom data = (SharePlafrom) getItem(position);
			// Rows are inflated only when there is no recycled view, then the title and icon are
			// set from the platform on every call.
			if (convertView == null) {
				convertView = View.inflate(parent.getContext(),
						R.layout.base_share_item, null);
			}
			((TextView) convertView.findViewById(R.id.tv_item_title))
					.setText(data.title);
			((ImageView) convertView.findViewById(R.id.iv_item_icon))
					.setImageResource(data.icon);
			return convertView;
		}
	}

}
