/*
 * Final step of sending a follow-up plan to patients: it loads the plan named by packId, shows its
 * details, and sends it to the comma-separated patientIds together with a start time. The start
 * time begins as the current time, formatted by TimeUtils, and can be changed through TimeDialog;
 * the send button's label shows how many patients are selected. mHandler handles two replies by
 * msg.what. The plan query fills the views and data. A successful send shows a toast, opens the
 * main screen through an intent action with FLAG_ACTIVITY_CLEAR_TOP, then finishes.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.FollowDetailAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;

/**
 * 隨訪计划编辑Activity
 */
public class FollowEditTimeActivity extends BaseActivity implements
		View.OnClickListener {

	private NoScrollerListView refreshlistview;
	private FollowDetailAdapter adapter;

	private TextView tv_title;
	private TextView tv_name;
	private TextView tv_desc;
	private TextView tv_time;
	private Button btn_submit;
	private String packId;
	private LinearLayout layout_time;
	
	/**
	 * Message code for the send request; it must stay distinct from QUERYCARETEMPLATEDETAIL so the
	 * handler can tell the two replies apart.
	 */
	public static final int SENDPAYORDERBYNOTICE = 0xd5;
	public static final int PACKCAREADD = 0x1a;
	/**
	 * Time string sent with the order; set in onCreate and replaced by each TimeDialog result.
	 */
	private String startTime;
	/**
	 * Comma-separated patient ids from the intent; sent as one string and split only to count them
	 * for the button label.
	 */
	private String patientIds;
	private final static int QUERYCARETEMPLATEDETAIL = 2342;
	private CareTemplateDetailData data;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			if(SENDPAYORDERBYNOTICE == msg.what){
				if(null != mDialog && mDialog.isShowing()){
					mDialog.dismiss();
				}
				// For a send, a null obj with arg1 equal to 1 and any arg1 other than 1 both show
				// msg.obj as a toast; a response that is not successful shows nothing.
				if (msg.arg1 == 1) {
					if(msg.obj != null) {
						if(((BaseResponse)msg.obj).isSuccess()){
							UIHelper.ToastMessage(FollowEditTimeActivity.this, "发送成功！");
							Intent intent = new Intent();
							// Opens whichever screen handles this action. FLAG_ACTIVITY_CLEAR_TOP
							// closes the activities above it if it is already in the task, and
							// patientFlag true is passed along to it.
							intent.setAction("mdt.com.bellalia.doctor.ui.MainActivity");
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("patientFlag", true);
							startActivity(intent);
							finish();
						}
					}else{
						UIHelper.ToastMessage(FollowEditTimeActivity.this, String.valueOf(msg.obj));
					}
				} else {
					UIHelper.ToastMessage(FollowEditTimeActivity.this, String.valueOf(msg.obj));
				}
				return;
			}
			
			// The plan-query branch matches FollowEditActivity's, including ignoring a reply whose
			// arg1 is not 1.
			if(QUERYCARETEMPLATEDETAIL == msg.what){
				if(null != mDialog && mDialog.isShowing()){
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if(msg.obj != null) {
						CareTemplateDetailResponse response = (CareTemplateDetailResponse) msg.obj;
						if(response.isSuccess()){
							data = response.getData();
							//刷新页面
							tv_title.setText(data.getCareName());
							tv_name.setText(data.getCareName());
							tv_desc.setText(data.getCareDesc());
							
							adapter.setDataSet(CommonUitls.getGhnrList(data));
							adapter.notifyDataSetChanged();
						}
					} else {
						UIHelper.ToastMessage(FollowEditTimeActivity.this, String.valueOf(msg.obj));
					}
				}
				return;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_follow_edittime_layout);
		this.packId = getIntent().getStringExtra("packId");
		this.patientIds = getIntent().getStringExtra("patientIds");
		

		tv_title = (TextView) getViewById(R.id.tv_title);
		tv_name = (TextView) getViewById(R.id.tv_name);
		tv_name.setOnClickListener(this);
		tv_desc = (TextView) getViewById(R.id.tv_desc);
		tv_desc.setOnClickListener(this);
		btn_submit = (Button) getViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		
		// Defaults to the current time, so sending without opening the time dialog uses the moment
		// the screen opened.
		startTime = TimeUtils.s_long_2_str(System.currentTimeMillis());
		tv_time = (TextView) getViewById(R.id.tv_time);
		tv_time.setText(startTime);
		
		layout_time = (LinearLayout) getViewById(R.id.layout_time);
		layout_time.setOnClickListener(this);
		
		adapter = new FollowDetailAdapter(mThis, this);
		refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
		refreshlistview.setAdapter(adapter);
		
		btn_submit.setText("发送");
		// For patientIds "12,34,56" the split gives 3 items and the label reads "发送(3)". Java's
		// split drops trailing empty strings, so "12,34," counts 2. An empty or missing value
		// keeps the plain "发送".
		if(!TextUtils.isEmpty(patientIds)){
			String[] patientId = patientIds.split(",");
			btn_submit.setText("发送("+patientId.length+")");
		}
		
		// Called after the views and adapter exist, because the handler writes to them.
		queryCareTemplateDetail();
	}
	
	private void queryCareTemplateDetail(){
		if(null != mDialog){
			mDialog.show();
		}
		HttpCommClient.getInstance().queryCarePlanByOne(context, mHandler, QUERYCARETEMPLATEDETAIL, packId);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_submit) {//发送
			if(null != mDialog){
				mDialog.show();
			}
			// The reply comes back to mHandler as SENDPAYORDERBYNOTICE; startTime is the value the
			// time label currently shows.
			HttpCommClient.getInstance().addSendOrderNotify(context, mHandler, SENDPAYORDERBYNOTICE, 
					packId, String.valueOf(patientIds), startTime);
		} else if (id == R.id.tv_name) {
			// As in the description branch, nothing happens until packId is non-empty and the plan
			// has loaded.
			if(!TextUtils.isEmpty(packId) && data != null){
				Intent intentName = new Intent(this, PlanEditInfoActivity.class);
				intentName.putExtra("from", "name");
				intentName.putExtra("id", packId);
				intentName.putExtra("careName", data.getCareName());
				intentName.putExtra("price", "0");
				intentName.putExtra("description", data.getCareDesc());
				startActivityForResult(intentName, 100);
			}
		} else if (id == R.id.tv_desc) {
			if(!TextUtils.isEmpty(packId) && data != null){
				Intent intentName = new Intent(this, PlanEditInfoActivity.class);
				intentName.putExtra("from", "description");
				intentName.putExtra("id", packId);
				intentName.putExtra("careName", data.getCareName());
				intentName.putExtra("price", "0");
				intentName.putExtra("description", data.getCareDesc());
				startActivityForResult(intentName, 100);
			}
		} else if (id == R.id.layout_time) {
			// The dialog opens at the current startTime; its result updates both the field and the
			// label, so the two stay in step.
			TimeDialog timeDialog = new TimeDialog(this, startTime);
			timeDialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {

						@Override
						public void onTimeResult(String time) {
							startTime = time;
						    tv_time.setText(startTime);
						}
					});
			timeDialog.show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Here any RESULT_OK return, from either the name or the description editor, overwrites
		// both name and description and redraws all three texts; the request code is not checked.
		// The parameter data is the returned Intent, while this.data is the plan.
		if(resultCode == RESULT_OK) {
			this.data.setCareDesc(data.getStringExtra("description"));
			this.data.setCareName(data.getStringExtra("careName"));
			tv_title.setText(this.data.getCareName());
			tv_name.setText(this.data.getCareName());
			tv_desc.setText(this.data.getCareDesc());
		}
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

}
