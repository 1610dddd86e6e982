/*
 * Handles a scanned group QR link. onCreate reads the link from the "url" extra and checks its "s"
 * parameter against an MD5 of the group id and timestamp, closing the screen on a mismatch. A
 * GroupForScan passed in the "classId" extra is shown directly; otherwise fetchGroup loads it and
 * fillInfo renders it. The join button then either opens the group for an existing member or calls
 * joinGroup, which posts to one of two endpoints chosen by bizSubType. groupId, fromUserId,
 * bizSubType and mTs all come from the link and are reused by every request.
 */
package com.bellalia.imsdk.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.Md5Util;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UrlUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.GroupForScan;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.utils.ImUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GroupQrResultActivity extends ImBaseActivity implements View.OnClickListener{
	
	/**
	 * Query parameters of the scanned link; each is null when the link lacks it.
	 */
	private String groupId, fromUserId, bizSubType;
	/**
	 * Link timestamp, sent as createTime; it stays 0 when "ts" is absent or not a number.
	 */
	private long mTs;
	private ViewHolder mHolder;
	/**
	 * Null until supplied by the intent or fetched, and onClick ignores the join button while it
	 * is null.
	 */
	private GroupForScan mGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_group_qr_result);
		setTheme(R.style.ActionSheetStyleImImg);
		
		mHolder = ViewHolder.get(mThis, findViewById(R.id.root_layout));
		
		String url = getIntent().getStringExtra("url");
		mGroup = (GroupForScan) getIntent().getSerializableExtra("classId");
		Map<String, String> params = UrlUtil.getUrlParams(url);
		groupId = params.get("id");
		fromUserId = params.get("userId");
		bizSubType = params.get("bizSubType");
		try {
			mTs = Long.parseLong(params.get("ts"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// The check fails closed: a missing "s" never equals the digest, and a changed id or ts
		// changes the digest, so the screen toasts an error and finishes before any request is
		// made.
		String md5 = Md5Util.toMD5(groupId + "_dc_" + mTs);
		if(!TextUtils.equals(params.get("s"), md5)){
			ToastUtil.showToast(mThis, "二维码校验错误");
			finish();
			return;
		}
		
		if(mGroup == null){
			fetchGroup();
		}else{
			fillInfo();
		}
	}
	
	private void fillInfo() {
		mHolder.setText(R.id.tv_group_name, mGroup.gname);
		ImageView ivAvatar = mHolder.getView(R.id.iv_group_pic);
		String gpicUrl = ImageUtil.checkUrlForLoader(mGroup.gpic, R.drawable.ic_default_circle_head);
		ImageLoader.getInstance().displayImage(gpicUrl, ivAvatar, ImUtils.getAvatarCircleImageOptions());
		// Formats the member count with the Chinese locale, so 12 users gives (共12人).
		mHolder.setText(R.id.tv_hint, String.format(Locale.CHINA, "(共%d人)", mGroup.userCount));
		// Expired groups show the expiry label instead of the join button, so the two are never
		// visible together.
		mHolder.setVisible(R.id.tv_expire, mGroup.isExpire);
		mHolder.setVisible(R.id.btn_join, !mGroup.isExpire);
	}

	private void fetchGroup() {
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			
			@Override
			public void onSuccess(String json) {
				mGroup = JSON.parseObject(json, GroupForScan.class);
				if(mGroup == null){
					finish();
					ToastUtil.showToast(mThis, "未找到指定会话组");
					return;
				}
				
				// A member is sent straight to the group screen instead of the join prompt.
				if(mGroup.isJoin){
					ImSdk.getInstance().getImSdkListener().goTargetGroup(mThis, groupId);
					finish();
				}
				fillInfo();
			}
			@Override
			public void onError(String msg) {
				ToastUtil.showToast(mThis, msg);
			}
		};
		Map<String,Object> param = new HashMap<>();
		param.put("gid", groupId);
		param.put("createTime", mTs);
		
		DCommonRequestV2 request = new DCommonRequestV2(Request.Method.POST, 
				PollingURLs.groupForScan(), listener);
		request.setJsonObject(param);
		VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
	}

	private void joinGroup(){
		// The listener dismisses this dialog in its onDone override, so it closes after success or
		// error.
		mDialog.show();
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			
			@Override
			public void onSuccess(String json) {
				ImSdk.getInstance().getImSdkListener().goTargetGroup(mThis, groupId);
			}
			@Override
			public void onError(String msg) {
				ToastUtil.showToast(mThis, msg);
			}
			@Override
			public void onDone() {
				mDialog.dismiss();
				super.onDone();
			}
		};
		Map<String,Object> param = new HashMap<>();
		param.put("gid", groupId);
		param.put("fromUserId", fromUserId);
		param.put("createTime", mTs);
		
		// Circle groups post the same three fields as form parameters to their own endpoint; any
		// other or missing bizSubType posts them as a JSON body to the normal endpoint.
		if(TextUtils.equals("circle", bizSubType)){
			String url = PollingURLs.scanGroupJoinCircle();
			DCommonRequestV2 request = new DCommonRequestV2(Request.Method.POST, 
					url, listener);
			request.setParams(VolleyUtil.makeParam(param));
			VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
		}else{
			String url = PollingURLs.scanGroupJoinNormal();
			DCommonRequestV2 request = new DCommonRequestV2(Request.Method.POST, 
					url, listener);
			request.setJsonObject(param);
			VolleyUtil.getQueue(ImSdk.getInstance().context).add(request);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_join){
			if(mGroup == null){
				return;
			}
			// A member is routed to the group directly, and a non-member triggers the join
			// request.
			if(mGroup.isJoin){
				ImSdk.getInstance().getImSdkListener().goTargetGroup(mThis, groupId);
			}else{
				joinGroup();
			}
		}
	}

	@Override
	public void onRightClick(View view) {
	}
}
