/*
 * Shows the signed-in user's invitation screen for a group. onCreate reads the group details from
 * the launching Intent, falls back to the user's stored company when the id or name is missing,
 * and requests the list of people this user has invited. Every network reply arrives on mHandler,
 * keyed by the request code passed to HttpCommClient. The invite button opens an action sheet that
 * starts a QR, SMS or WeChat invitation. groupId and groupName are set once in onCreate and reused
 * by every later request and screen this activity opens.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.edc.adapter.InvitationAdapter;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.GroupBaseInfo;
import com.bellalia.edc.entity.User;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.GetMyInviteListByIdResponse;
import com.bellalia.edc.http.bean.Inviter;
import com.bellalia.edc.http.bean.SendNoteInviteResponse;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class InvitationActivity extends BaseActivity implements ActionSheet.ActionSheetListener, View.OnClickListener, AdapterView.OnItemClickListener{

	private ImageView img_head;
	private TextView tv_info;
	private TextView tv_name;
	private Button btn_invitation;
	private NoScrollerGridView refreshlistview;
	
	private InvitationAdapter adapter;

	private String groupId;// 群组id
	private String groupName;// 群组名称
	private String groupIconPath;
	private GroupBaseInfo groupBaseInfo;
	private String groupCertStatus;
	private String hasPermission;// 是否具有邀请权限
	private User user;
	
	private String userid;
	
	/******************event handler****************/
	private final int SENDNOTEINVITE = 32423;
	/**
	 * Request codes passed to HttpCommClient that come back as Message.what. SENDNOTEINVITE and
	 * SHARE_WECHAT call the same sendNoteInvite endpoint and differ only in how mHandler uses the
	 * returned note.
	 */
	private final int GETMYINVITELISTBYID = 94984;
	private String messagetpl;// 短信内容
	private final int SHARE_WECHAT = 100;// 微信分享
	/**
	 * Unlike the other codes, this one is never sent to the server: the WeChat share listener
	 * posts it locally when sharing fails.
	 */
	private final int WINXIN_ERROR = 400;// 微信分享失败
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_invitation_layout);
		setTheme(R.style.ActionSheetStyleiOS7);
		ExitSelHospital.getInstance().addActivity(this);
		
		// 从群聊传递过来
		hasPermission = getIntent().getStringExtra("hasPermission");
		groupId = getIntent().getStringExtra("groupId");
		groupName = getIntent().getStringExtra("groupName");
		groupIconPath = getIntent().getStringExtra("groupIconPath");
		groupCertStatus = getIntent().getStringExtra("groupCertStatus");
		groupBaseInfo = (GroupBaseInfo) getIntent().getSerializableExtra("groupBaseInfo");
		
		// Without both extras, the group is taken from the local user record. If that record is
		// not found, groupId stays null and is still sent in the request below.
		if (groupId == null || groupName == null) {
			// 我的群组(入口)
			user = UserDao.getInstance().getUserByUserId(ImSdk.getInstance().userId);
			
			if (user != null) {
				groupId = user.getCompanyId();
				groupName = user.getGroupListName();
			}
		}
		
		img_head = (ImageView) getViewById(R.id.img_head);
		tv_info = (TextView) getViewById(R.id.tv_info);
		tv_name = (TextView) getViewById(R.id.tv_name);
		btn_invitation = (Button) getViewById(R.id.btn_invitation);
		refreshlistview = (NoScrollerGridView) getViewById(R.id.refreshlistview);
		btn_invitation.setOnClickListener(this);
		
		adapter = new InvitationAdapter(this);
		refreshlistview.setAdapter(adapter);
		refreshlistview.setOnItemClickListener(this);
		
		tv_name.setText(ImSdk.getInstance().userName);
		
		String icon = ImSdk.getInstance().userAvatar;
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(icon, img_head);
		
		userid = ImSdk.getInstance().userId;
		// The progress dialog is dismissed in the GETMYINVITELISTBYID branch of mHandler, whether
		// the request succeeds or fails.
		if (mDialog != null) {
			mDialog.show();
		}
		HttpCommClient.getInstance().getMyInviteListById(context, mHandler, GETMYINVITELISTBYID, groupId, userid);
	}
	
	/**
	 * Created during construction on the main thread with the default constructor, so
	 * handleMessage runs on that thread's looper and may update views.
	 */
	private Handler mHandler = new Handler(){
		
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GETMYINVITELISTBYID:// 我已经邀请的人
				if(mDialog != null && mDialog.isShowing()){
					mDialog.dismiss();
				}
				
				// An arg1 of 1 marks success and obj holds the typed response. Any other value
				// puts an error message in obj, which is shown as a toast.
				if (msg.arg1 == 1) {
					if(msg.obj != null){
						GetMyInviteListByIdResponse result=(GetMyInviteListByIdResponse) msg.obj;
						if (result.isSuccess() && result.getData() != null) {
							if (result.getData() != null) {
								// Shows the server's total, which can differ from the number of
								// grid items shown on this page.
								tv_info.setText("我已经邀请" + result.getData().getTotal() + "人加入" + groupName);
								// Replaces the adapter contents rather than appending, so a
								// repeated response does not duplicate rows.
								adapter.removeAll();
								adapter.addData(result.getData().getPageData());
								adapter.notifyDataSetChanged();
								
								// When pageData is null, the grid keeps its current visibility. An
								// empty list hides it.
								if (result.getData().getPageData() != null) {
									if (result.getData().getPageData().size() <= 0) {
										refreshlistview.setVisibility(View.GONE);
									}else{
										refreshlistview.setVisibility(View.VISIBLE);
									}
								}
							}
						}
					}
				}else{
					if(mDialog != null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					UIHelper.ToastMessage(InvitationActivity.this, String.valueOf(msg.obj));
				}
				break;

			case SENDNOTEINVITE:// 短信邀请朋友加入集团
				if (msg.arg1 == 1) {
					if(mDialog != null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					if (msg.obj != null) {
						SendNoteInviteResponse result=(SendNoteInviteResponse) msg.obj;
						if (result.isSuccess() && result.getData() != null) {
							if (result.getData() != null) {
								messagetpl = result.getData().getNote();
								
								// An empty "smsto:" address leaves the recipient to be chosen in
								// the SMS app, with the server's note filled in as the message
								// body.
								Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
								intent.putExtra("sms_body", messagetpl);
								InvitationActivity.this.startActivity(intent);
							}
						}
					}
				}else{
					if(mDialog != null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					UIHelper.ToastMessage(InvitationActivity.this, String.valueOf(msg.obj));
				}
				break;
				
			case SHARE_WECHAT:// 微信邀请
				if (msg.arg1 == 1) {
					if(mDialog != null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					if (msg.obj != null) {
						final SendNoteInviteResponse result=(SendNoteInviteResponse) msg.obj;
						if (result.isSuccess() && result.getData() != null) {
							if (result.getData() != null) {
								// Builds a webpage share whose title link, site URL and target URL
								// all use the server's short URL, and whose text is the invitation
								// note.
								ShareSDK.initSDK(InvitationActivity.this);
								Platform.ShareParams sp = new Platform.ShareParams();
								sp.setShareType(Platform.SHARE_WEBPAGE);
								sp.setTitle("玄关医生");
								sp.setTitleUrl(result.getData().getShortUrl()); // 标题的超链接
								sp.setText(result.getData().getNote());
								
								// The launcher icon is optional: when initImagePath returns null,
								// the share is sent without an image.
								final String imagepath = initImagePath();
								if (imagepath != null) {
									sp.setImagePath(imagepath);
								}
								
								sp.setSite(InvitationActivity.this.getString(R.string.app_name));  //分享来源
								sp.setSiteUrl(result.getData().getShortUrl());
								sp.setUrl(result.getData().getShortUrl());//网友点进链接后，可以看到分享的详细内容的url
								Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
								// onError can fire outside the UI flow, so it only posts
								// WINXIN_ERROR to mHandler and lets the handler show the toast.
								wechat.setPlatformActionListener(new PlatformActionListener() {
									
									@Override
									public void onError(Platform platform, int action,
											Throwable t) {
										Logger.e("Platform", "-------------------分享onError-------------------");
										Message msg = new Message();
										msg.what = WINXIN_ERROR;
										mHandler.sendMessage(msg);
									}
									
									@Override
									public void onComplete(Platform platform, int action,
											HashMap<String, Object> hashmap) {
										Logger.d("ShareLog", "分享完成");
									}
									
									@Override
									public void onCancel(Platform platform, int action) {
									}
								});
								wechat.share(sp);
							}
						}
					}
				}else{
					if(mDialog != null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					UIHelper.ToastMessage(InvitationActivity.this, String.valueOf(msg.obj));
				}
				break;
				
			case WINXIN_ERROR:
				// Every share error shows the "WeChat client unavailable" message, whatever caused
				// the failure.
				Toast.makeText(mThis, getString(R.string.ssdk_wechat_client_inavailable), Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	
	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// Indexes follow the button titles set in onClick: 0 is QR code, 1 is SMS, and any other
		// index is WeChat.
		if (index == 0) { // 通过二维码邀请
			GroupQRInvitationActivity.openUI(InvitationActivity.this, groupId, groupName, groupCertStatus, groupIconPath);
		}else if (index == 1){// 短信邀请
			if(mDialog != null){
				mDialog.show();
			}
			HttpCommClient.getInstance().sendNoteInvite(context, mHandler, SENDNOTEINVITE, groupId, userid);
		}else{// 微信邀请
			if(mDialog != null){
				mDialog.show();
			}
			HttpCommClient.getInstance().sendNoteInvite(context, mHandler, SHARE_WECHAT, groupId, userid);
		}
	}

	@Override
	public void onClick(View v) {

		int viewId = v.getId();
		if (viewId == R.id.btn_invitation) {// 通过各种方式邀请好友

			// The cancel button and outside taps close the sheet without calling
			// onOtherButtonClick.
			ActionSheet.createBuilder(this, getSupportFragmentManager())
					.setCancelButtonTitle("取消")
					.setOtherButtonTitles("通过二维码邀请", "短信发送", "微信发送")
					.setCancelableOnTouchOutside(true).setListener(this)
					.show();
		}
	}
	
	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    // position indexes the adapter's data set directly, so it relies on the grid showing that
	    // list in order.
	    Inviter item = adapter.getDataSet().get(position);
		
		if (item != null) {
			// An inviter with no invitees only gets a toast. Otherwise, RecInvitationActivity
			// opens with the group and the Inviter object as extras.
			if (item.getInviteCount() == 0) {
				Toast.makeText(context, item.getName() + "还没邀请人进集团", Toast.LENGTH_LONG).show();
			}else{
				Intent intent = new Intent(this, RecInvitationActivity.class);
				intent.putExtra("groupId", groupId);
				intent.putExtra("groupName", groupName);
				intent.putExtra("inviter", item);// 邀请人的信息
				startActivity(intent);
			}
		}
	}
	
	/**
	 * 商店图标，写入缓存目录后返回其路径，失败时返回null
	 */
	private String initImagePath() {
		String imagePath = null;
		try {
			// The icon goes into the cache directory returned by the mob tools R helper. An
			// existing file is reused, so the bitmap is encoded only on the first share.
			final String cache = com.mob.tools.utils.R.getCachePath(this,
					null);
			String path = cache + "ic_launcher.png";
			File file = new File(path);
			if (!file.exists()) {
				// written becomes true only after a successful PNG compress and close. On failure
				// or exception, the finally block deletes the partial file so a later call will
				// not reuse it.
				boolean written = false;
				FileOutputStream fos = null;
				try {
					file.createNewFile();
					final Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
					fos = new FileOutputStream(file);
					boolean compressed = pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
					written = compressed;
				} finally {
					if (!written) {
						file.delete();
						if (fos != null) {
							fos.close();
						}
					}
				}
				// A failed compress returns null here. Exceptions propagate to the outer catch,
				// which also leaves imagePath null.
				if (!written) {
					return null;
				}
			}
			imagePath = path;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return imagePath;
	}
	
	public static void openUI(Context context, String groupId, String groupName, String groupCertStatus, String groupIconPath) {// 我的群组（入口）
		Intent intent = new Intent(context, InvitationActivity.class);
		// NEW_TASK lets callers without an Activity context start this screen. hasPermission and
		// groupBaseInfo are not passed, so they stay null in onCreate.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("groupId", groupId);
		intent.putExtra("groupName", groupName);
		intent.putExtra("groupCertStatus", groupCertStatus);
		intent.putExtra("groupIconPath", groupIconPath);
		context.startActivity(intent);
	}
	
}
