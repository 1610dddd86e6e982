/*
 * Lists the doctors the current user has invited, with their review status, and lets the user
 * share an invitation page to WeChat. Each onResume re-posts the list request, and the response
 * fills DoctorAdapter and switches between the empty hint and the content block. The invite button
 * opens a lazily built ShareDialog whose two entries call shareToWeixin with the friend or
 * timeline scene. The IWXAPI made in onCreate from the app id in Constants both checks that WeChat
 * is installed and sends the share request.
 */
package com.bellalia.mdt.activity.me;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.utils.Constants;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.entity.MdtDoctorVo;
import com.bellalia.healthplanlibrary.entity.PageTemplate;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.view.ShareDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 邀请医生
 *
 */
public class InviteDoctorActivity extends BaseActivity {

	private ListView lv;
	private DoctorAdapter mAdapter;
	private ViewHolder mHolder;
	private ShareDialog mShareDialog;
	/**
	 * Created in onCreate, before any click can reach showShareDialog, which relies on it.
	 */
	private IWXAPI api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_doctor);

		api = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID);

		mHolder = ViewHolder.get(mThis, findViewById(R.id.root_view));

		lv = (ListView) mHolder.getView(R.id.list_view);
		mAdapter = new DoctorAdapter(mThis);
		lv.setAdapter(mAdapter);

	}

	@Override
	protected void onResume() {
		// Fetching on every resume refreshes the statuses when the user comes back, e.g. from
		// WeChat after sharing.
		fetchData();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_invite) {
			showShareDialog();
		}
	}

	/**
	 * Requests one page, index 0 with up to 1000 entries, so the whole invited list arrives in one
	 * response; the access token comes from ImSdk.
	 */
	private void fetchData(){
		String url = UrlConstants.getUrl("/health/doctor2/invite-page");
		SimpleResultListenerV2 listener = new SimpleResultListenerV2(){

			@Override
			public void onSuccess(String object){
				PageTemplate<MdtDoctorVo> pageTemplate = JSON.parseObject(object, new TypeReference<PageTemplate<MdtDoctorVo>>() {});
				// A null parse result passes null to the adapter; the count checks below then
				// decide which of the two blocks is visible.
				mAdapter.update(pageTemplate == null ? null : pageTemplate.pageData);

				mHolder.setVisible(R.id.tv_empty, mAdapter.getCount()==0);
				mHolder.setVisible(R.id.layout_content, mAdapter.getCount()!=0);
			}

			@Override
			public void onError(String errMsg){
				// Failures only show the message; the current list and visibility stay as they
				// were.
				ToastUtil.showToast(mThis, errMsg);
			}
		};

		DCommonRequestV2 req = new DCommonRequestV2(Request.Method.POST, url, listener);
		HashMap<String, Object> params = new HashMap<>();
		params.put("access_token", ImSdk.getInstance().accessToken);
		params.put("pageIndex", 0);
		params.put("pageSize", 1000);
		req.setJsonObject(params);
		VolleyUtil.getQueue(getApplicationContext()).add(req);
	}

	private void showShareDialog(){
		//判断是否已安装客户端
		if(!api.isWXAppInstalled()){
			Toast.makeText(mThis, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}

		// Built once and reused, so the share click listener is attached a single time.
		if(mShareDialog == null) {
			mShareDialog = new ShareDialog(mThis);
			mShareDialog.setShareClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int viewId = v.getId();
					if (viewId == R.id.share_wx) {//微信朋友
						shareToWeixin(false);
					} else if (viewId == R.id.share_wx_circle) {// 微信朋友圈
						shareToWeixin(true);
					}
				}
			});
		}
		mShareDialog.show();

	}

	private void shareToWeixin(boolean isWxCircle){

		//1.初始化一个WXWebpageObject对象
		WXWebpageObject wxWebpageObject = new WXWebpageObject();
		// The shared link is the server base from Constants.IP, a fixed page path and the current
		// user's id.
		wxWebpageObject.webpageUrl = Constants.IP+"/casehistory/web/#/invite_doctor/"+ImSdk.getInstance().userId;

		//2.初始化WXMediaMessage对象，将上面初始化的WXWebpageObject对象填充进去
		WXMediaMessage mediaMsg = new WXMediaMessage(wxWebpageObject);
		mediaMsg.title = "邀请你加入医加多！";
		mediaMsg.description = "这里有大咖医生、专业的会诊病历。医生学习园地。";
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
		// The app icon is scaled to 150 by 150 for the thumbnail, and the full-size decode is
		// recycled once the scaled copy exists.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
		thumb.recycle();
		mediaMsg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true);

		//3.初始化一个SendMessageToWX.Req对象，填充transaction和message对象
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = mediaMsg;
		//可以选择 发送朋友或者 分享到微信朋友圈
		req.scene = isWxCircle ? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
		//4.调用IWXAPI的sendReq方法即可发送消息到微信
		api.sendReq(req);

	}
	/**
	 * Appends the current time in milliseconds to the type, e.g. webpage followed by the millis; a
	 * null type gives the millis alone, so each send gets a fresh transaction id.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Renders each MdtDoctorVo as a row with name, circular avatar loaded from headPicFileName and
	 * a coloured status label.
	 */
	private class DoctorAdapter extends CommonAdapterV2<MdtDoctorVo> {

		public DoctorAdapter(Context mContext){
			super(mContext);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.item_invite_doctor, position);
			MdtDoctorVo vo = getItem(position);
			holder.setText(R.id.tv_name, vo.name);
			ImageView iv = (ImageView)holder.getView(R.id.ivHead);
			ImageLoader.getInstance().displayImage(vo.headPicFileName, iv, ImUtils.getAvatarCircleImageOptions());
			// Status 1 shows invited successfully in green, 2 shows under review in yellow, and
			// any other value shows not verified in red.
			if (vo.status== 1){
				holder.setText(R.id.tv_state, "邀请成功");
				holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.invite_doctor_green));
			}else if(vo.status== 2) {
				holder.setText(R.id.tv_state, "审核中");
				holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.invite_doctor_yellow));
			}else{
				holder.setText(R.id.tv_state, "未认证");
				holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.invite_doctor_red));
			}
			return holder.getConvertView();
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; nothing on this screen looks rows up by id.
			return 0;
		}
	}

}
