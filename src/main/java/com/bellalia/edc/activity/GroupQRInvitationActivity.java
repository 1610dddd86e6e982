/*
 * Shows a group invitation screen. It reads the group id, name, icon path and certification status
 * from the launching Intent, fills the header views, and asks HttpCommClient for the group's QR
 * image; the reply arrives as a Message to mHandler under GENERATEGROUPQR. A long press on the QR
 * image offers to save a PNG snapshot of the whole root layout into the Screenshots folder. The
 * share icon opens an action sheet whose two choices save the same snapshot and then hand its path
 * to OnekeyShare for WeChat or QQ. mName carries the written file path from the save step to
 * share, so saving must run first.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.GetGroupQRResponse;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GroupQRInvitationActivity extends BaseActivity implements View.OnClickListener, ActionSheet.ActionSheetListener {
	
	private TextView back, title, invitation_notice_tv;

	private String groupId, groupName, groupIconPath, groupCertStatus;

	private ImageView group_qr, group_img, group_v;
	
	private TextView group_name, group_v_info;

	private ImageView share_iv;

	/**
	 * Message code that ties the QR request sent in initView to the matching branch in mHandler.
	 */
	private final int GENERATEGROUPQR = 111;
	
	/**
	 * Path of the most recent snapshot, set by both save methods and read by share; it stays null
	 * until a save runs.
	 */
	private String mName;
	
	/**
	 * Uses the external storage root when its state equals MEDIA_MOUNTED, ignoring case, and a
	 * fixed path otherwise; this is evaluated once per activity instance.
	 */
	private final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment
					.getExternalStorageDirectory().getAbsolutePath()
					: "/mnt/sdcard";
    /**
     * Target folder for every snapshot; initView creates it if it is missing.
     */
    private final String SCREEN_SHOT_PATH = SAVE_PIC_PATH + "/Pictures/Screenshots";
	
	/**
	 * Created during instance initialisation, so it is bound to the looper of the thread that
	 * builds the activity, and UI updates here run on that thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The progress dialog shown in initView is closed whether the request succeeded or
			// failed.
			if (msg.what == GENERATEGROUPQR) {
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// An arg1 of 1 marks success. A response without the success flag or without data
				// leaves the QR view empty and shows no message. Any other arg1 shows msg.obj as
				// text, or a fixed fallback text when obj is null.
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						GetGroupQRResponse response = (GetGroupQRResponse) msg.obj;
						if (response.isSuccess() && response.getData() != null) {
							ImageLoader.getInstance().displayImage(response.getData().getUrl(), group_qr);
						}
					}
				} else {
					UIHelper.ToastMessage(GroupQRInvitationActivity.this, msg.obj != null ? String.valueOf(msg.obj) : "生成二维码失败");
				}
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctorgroup_invitation_qr);
		setTheme(R.style.ActionSheetStyleiOS7);

		// These keys must match those written by openUI; a missing extra gives null.
		groupId = getIntent().getStringExtra("groupId");
		groupName = getIntent().getStringExtra("groupName");
		groupIconPath = getIntent().getStringExtra("groupIconPath");
		groupCertStatus = getIntent().getStringExtra("groupCertStatus");
		initView();
	}

	private void initView() {
		title = getViewById(R.id.tv_title);
		back = getViewById(R.id.tv_back);
		group_qr = getViewById(R.id.group_qr);
		group_name = getViewById(R.id.group_name);
		group_v_info = getViewById(R.id.group_v_info);
		group_img = getViewById(R.id.group_img);
		group_v = getViewById(R.id.group_v);
		share_iv = getViewById(R.id.share_iv);
		invitation_notice_tv = getViewById(R.id.invitation_notice_tv);

		share_iv.setOnClickListener(this);

		// Joins the signed-in user's name, a fixed invitation phrase, the group name and a closing
		// phrase.
		invitation_notice_tv.setText(ImSdk.getInstance().userName + "\u533b\u751f\u9080\u8bf7\u60a8\u52a0\u5165" + groupName + "\uFF0C\u8BF7\u626B\u7801\u7533\u8BF7");

		back.setOnClickListener(this);
		
		// Built once and reused for every long press: the positive button saves and the dismiss
		// callback only closes the dialog.
		final CustomDialog saveDialog = new CustomDialog.Builder(this, new CustomDialog.CustomClickEvent() {

			@Override
			public void onDismiss(CustomDialog dailog) {
				dailog.dismiss();
			}

			@Override
			public void onClick(CustomDialog dailog) {
				dailog.dismiss();
				
				saveQRCode();
			}
		}).setMessage("保存二维码到相册").setPositive("保存").setNegative("取消").create();
		group_qr.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View view) {
				saveDialog.show();
				
				// Reports the long press as not consumed.
				return false;
			}
		});

		ImageLoader.getInstance().displayImage(groupIconPath, group_img, EdcUtils.getOptions(R.drawable.ic_default_group));

		// Only status "P" reveals the certification badge and text; any other value, including
		// null, keeps the layout's default visibility.
		if ("P".equals(groupCertStatus)) {
			group_v.setVisibility(View.VISIBLE);
			group_v_info.setVisibility(View.VISIBLE);
		}
		
		group_name.setText(groupName);
		
		// mDialog comes from the base class; it is shown only when it exists, and mHandler
		// dismisses it.
		if (mDialog != null) {
			mDialog.show();
		}
		
		// mkdir creates only the last folder, so the Pictures parent must already exist; if it
		// does not, the later FileOutputStream throws and the save reports failure.
		File dir = new File(SCREEN_SHOT_PATH);
		if (!dir.exists()) {
			dir.mkdir();
		}
		
		HttpCommClient.getInstance().generateGroupQR(context, mHandler, GENERATEGROUPQR, groupId, "group");
	}
	
	/**
	 * Captures the root layout's drawing cache, so the PNG holds the whole visible screen content
	 * and not only the QR code. The file name has one-second resolution, so two saves within the
	 * same second write to the same name and the later one overwrites the first.
	 */
	private void saveQRCode() {
		View dView = GroupQRInvitationActivity.this.getViewById(R.id.root_layout);
		dView.setDrawingCacheEnabled(true);
		dView.buildDrawingCache();
		Bitmap bmp = dView.getDrawingCache();
		SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd-HHmmss",
				Locale.US);
		mName = SCREEN_SHOT_PATH + "/Screenshot_"
				+ formato.format(new Date()) + ".png";
		try {
			FileOutputStream fos = new FileOutputStream(mName);
			// The toast depends on the compress result. The media-scan broadcast is sent either
			// way so the gallery lists the file.
			boolean result = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(new File(mName));
			intent.setData(uri);
			context.sendBroadcast(intent);
			
			if (result) {
				ToastUtil.showToast(context, "保存成功");
			} else {
				ToastUtil.showToast(context, "保存失败");
			}
			
		} catch (Exception e) {
			// Any exception, such as a missing folder or a null bitmap, ends here with the failure
			// toast.
			ToastUtil.showToast(context, "保存失败");
			e.printStackTrace();
		}
	}
	
	/**
	 * Same capture and write as saveQRCode but silent. mName is assigned before the write, so
	 * share receives this path even when the write throws.
	 */
	private void saveQRCodeAndPre() {
		View dView = GroupQRInvitationActivity.this.getViewById(R.id.root_layout);
		dView.setDrawingCacheEnabled(true);
		dView.buildDrawingCache();
		Bitmap bmp = dView.getDrawingCache();
		SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
		mName = SCREEN_SHOT_PATH + "/Screenshot_" + formato.format(new Date()) + ".png";
		try {
			FileOutputStream fos = new FileOutputStream(mName);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(new File(mName));
			intent.setData(uri);
			context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_back) {
			finish();
		} else if (id == R.id.share_iv) {
			ActionSheet.createBuilder(this, getSupportFragmentManager())
					.setCancelButtonTitle("取消").setOtherButtonTitles("分享给微信好友", "分享给QQ好友")
					.setCancelableOnTouchOutside(true).setListener(this).show();
		}

	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {

		// Index 0 is WeChat and 1 is QQ. The snapshot is saved first so that mName points at the
		// fresh file before share reads it.
		switch (index) {
		case 0:
			saveQRCodeAndPre();
			share(Wechat.NAME);
			break;
		case 1:
			saveQRCodeAndPre();
			share(QQ.NAME);
			break;
		default:
			break;
		}

	}

	/**
	 * Initialises ShareSDK on each call, turns off single sign-on during authorization, and sends
	 * only the image at mName straight to the given platform.
	 */
	private void share(String platform) {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setImagePath(mName);
		oks.setPlatform(platform);
		oks.show(this);
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

	}

	/**
	 * Intent-based launcher. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the screen.
	 * groupCertStatus comes before groupIconPath in the parameter order, so callers must not swap
	 * them.
	 */
	public static void openUI(Context context, String groupId, String groupName, String groupCertStatus, String groupIconPath) {
		Intent intent = new Intent(context, GroupQRInvitationActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("groupId", groupId);
		intent.putExtra("groupName", groupName);
		intent.putExtra("groupCertStatus", groupCertStatus);
		intent.putExtra("groupIconPath", groupIconPath);
		context.startActivity(intent);
	}

}
