/*
 * Shows one follow-up order's care plan: its name, description, start time and a list of scheduled
 * items, loaded by the order id from the intent. The sessionStatus from the intent decides whether
 * the button starts the plan, ends it after confirmation, or is disabled. Each request goes
 * through HttpCommClient with mHandler, and the message code picks the branch that closes the
 * progress dialog and then reloads or closes the screen. Editing the start time or an item date
 * opens a TimeDialog whose result either updates local state or calls the server.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.FollowOrderAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCarePlanByOrderResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.common.media.utils.TimeUtils;

/***随访单*/
public class FollowOrderActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView tv_title;
	private TextView tv_name;
	private TextView tv_time;
	private TextView tv_desc;
	private Button btn_submit;
	
	private NoScrollerListView refreshlistview;
	private FollowOrderAdapter adapter;
	
	private LinearLayout layout_time;
	
	/**
	 * The five int constants below are message codes that route each server reply to its branch in
	 * mHandler.
	 */
	private final int OVERSERVER=3453;//设置对服务单点击完成时的操作
	private final int BEGINSERVER=0x41;//开始随访计划，提交随访开始时间，开始执行随访计划
	
	private final int UPDATESTARTTIME=12334;//修改开始时间
	private final int UPDATESCHEDULEDATE=1234;//修改随访时间
	//根据服务单id查询包下面的计划执行项和计划
	private final int QUERYCARETEMPLATEDETAIL=0x926;
	
	/**
	 * Plan data from the most recent successful load.
	 */
	private CareTemplateDetailData data;
	private String orderid;
	private String groupId;
	/**
	 * Starts as today's date; used as the plan start when the server has none, and sent by
	 * beginService4Plan.
	 */
	private String startTime;
	/**
	 * Read from the intent with -1 when absent. The value 3 means start, 15 means end and 4 means
	 * finished; any other value leaves the button as the layout defines it, with the text "开始计划".
	 */
	private int sessionStatus;
	
	/**
	 * Taken from the loaded plan's template id. updateStartTime does nothing until this is set.
	 */
	private String carePlanId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_follow_order_layout);
		
		orderid=getIntent().getStringExtra("orderid");
		groupId=getIntent().getStringExtra("groupId");
		sessionStatus=getIntent().getIntExtra("sessionStatus", -1);
		
		startTime=TimeUtils.getTimeDay();
		
		layout_time = (LinearLayout)getViewById(R.id.layout_time);
		layout_time.setOnClickListener(this);
		tv_time = (TextView)getViewById(R.id.tv_time);
		tv_title = (TextView)getViewById(R.id.tv_title);
		
		tv_name = (TextView)getViewById(R.id.tv_name);
		tv_desc = (TextView)getViewById(R.id.tv_desc);
		
		btn_submit = (Button)getViewById(R.id.btn_submit);
		btn_submit.setText("开始计划");
		btn_submit.setOnClickListener(this);
		
		adapter = new FollowOrderAdapter(mThis, this);
		refreshlistview = (NoScrollerListView)getViewById(R.id.refreshlistview);
		refreshlistview.setAdapter(adapter);
		
		if(sessionStatus==3){
			btn_submit.setVisibility(View.VISIBLE);
			btn_submit.setText("开始计划");
			btn_submit.setEnabled(true);
		} else if(sessionStatus==15){
			btn_submit.setVisibility(View.VISIBLE);
			btn_submit.setText("结束计划");
			btn_submit.setEnabled(true);
		} else if(sessionStatus==4){
			btn_submit.setVisibility(View.VISIBLE);
			btn_submit.setText("计划已结束");
			btn_submit.setEnabled(false);
		}
		
		// The first load. The start-time editor stays inactive until this reply sets carePlanId.
		queryCarePlanByOrder();

	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {				
			case BEGINSERVER:
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						// This branch parses the reply from a JSON string, while the other
						// branches cast msg.obj directly. On success the caller receives
						// RESULT_OK.
						BaseResponse response = JsonMananger.jsonToBean(String.valueOf(msg.obj), BaseResponse.class);
						if(response.isSuccess()){
							setResult(RESULT_OK);
							finish();
						}
					} else {
						UIHelper.ToastMessage(FollowOrderActivity.this,String.valueOf(msg.obj));
					}
				}				
				break;
			case OVERSERVER:
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if (msg.obj != null) {						
						BaseResponse response =JsonMananger.jsonToBean(String.valueOf(msg.obj),BaseResponse.class);
						if(response.isSuccess()){
							// The ended plan closes the screen without setting a result.
							finish();
						}
					} else {
						UIHelper.ToastMessage(FollowOrderActivity.this,String.valueOf(msg.obj));
					}
				}
				break;
			case UPDATESTARTTIME:
				if(mDialog!=null&&mDialog.isShowing()){
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						BaseResponse response=(BaseResponse)msg.obj;
				        if(response.isSuccess()){
				        	UIHelper.ToastMessage(FollowOrderActivity.this,"修改成功！");
				        	queryCarePlanByOrder();
				        }
					} else {
						UIHelper.ToastMessage(FollowOrderActivity.this,String.valueOf(msg.obj));
					}
				}
				break;
			case UPDATESCHEDULEDATE:
				if(mDialog!=null&&mDialog.isShowing()){
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					// Reloads on any reply with arg1 equal to 1, without checking whether the
					// response reports success.
					queryCarePlanByOrder();
				}
				break;
			case QUERYCARETEMPLATEDETAIL:
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						QueryCarePlanByOrderResponse response=(QueryCarePlanByOrderResponse)msg.obj;
						
						if(response.isSuccess()){
							data=response.getData();
							carePlanId=data.getTemplateId();
							tv_title.setText(data.getCareName());
							
							tv_name.setText(data.getCareName());
							tv_desc.setText(data.getCareDesc());
							// If the server has no start time, the screen shows the local default
							// and tags the view "true". Example: for a new plan with an empty
							// start time, the screen shows today's date, and a date picked later
							// changes only tv_time and startTime. That value is then sent when the
							// plan starts.
							if(TextUtils.isEmpty(data.getStartTime())){
								tv_time.setText(startTime);
								tv_time.setTag("true");
							} else{
								tv_time.setText(data.getStartTime());
							}
							
							// The adapter rows are built from the whole plan by
							// CommonUitls.getGhnrList and replace the previous rows.
							adapter.setDataSet(CommonUitls.getGhnrList(data));
							adapter.notifyDataSetChanged();
						}
					} else {
						UIHelper.ToastMessage(FollowOrderActivity.this,String.valueOf(msg.obj));
					}
				}
				break;
			}

		}
	};

	/** 根据服务单id查询包下面的计划执行项和计划 **/
	private void queryCarePlanByOrder() {
		if (mDialog != null) {
			mDialog.show();
		}
		HttpCommClient.getInstance().queryCarePlanByOrder(
				context, mHandler, QUERYCARETEMPLATEDETAIL,
				orderid);
	}
	
	//设置随访计划的开始时间
	public void updateStartTime(String orderTime) {
		// Ignored until a plan has loaded, since the server update needs carePlanId.
		if(!TextUtils.isEmpty(carePlanId)){				
			TimeDialog timedialog=new TimeDialog(FollowOrderActivity.this,orderTime);
			timedialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {				
				@Override
				public void onTimeResult(String time) {
					// The "true" tag means the plan has not started yet, so the picked time is
					// only kept locally. Otherwise the new time is sent to the server, which then
					// triggers a reload.
					if("true".equals(tv_time.getTag())){
						tv_time.setText(time);
						startTime=time;
					} else{
						if(mDialog!=null){
							mDialog.show();
						}
						// 更新随访计划开始时间
						HttpCommClient.getInstance().updateStartTime(context, mHandler, UPDATESTARTTIME, carePlanId,time);
					}
				}
			});
			timedialog.show();
		}
	}
	
	//修改执行计划项的执行时间
	public void updateScheduleDate(final String schedulePlanId, final String orderTime) {
		TimeDialog timedialog=new TimeDialog(FollowOrderActivity.this,orderTime);
		timedialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {				
			@Override
			public void onTimeResult(String time) {
				if(mDialog!=null){
					mDialog.show();
				}
				// 更新随访计划项执行时间
				HttpCommClient.getInstance().updateScheduleDate(context, mHandler, UPDATESCHEDULEDATE, schedulePlanId, orderTime, time);
			}
		});
		timedialog.show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_submit) {
			//服务开始
			if(sessionStatus==3){  //随访计划开始
				if (mDialog != null) {
					mDialog.show();
				}
				// Starts the plan with the chosen startTime and an empty final argument; on
				// success the screen closes with RESULT_OK.
				HttpCommClient.getInstance().beginService4Plan(context, mHandler,
										BEGINSERVER, orderid, startTime,"");
			} else if(sessionStatus==15){//结束计划
				// Ending a running plan asks for confirmation first, and only the positive button
				// sends overServer.
				new CustomDialog.Builder(this, new CustomDialog.CustomClickEvent() {
					@Override
					public void onDismiss(CustomDialog dialog) {
						dialog.dismiss();
					}
					
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if (mDialog != null) {
							mDialog.show();
						}
						HttpCommClient.getInstance().overServer(context,
								mHandler, OVERSERVER, orderid);
					}
				}).setMessage("当前计划正在进行中，确认结束计划？")
				.setPositive("确定")
				.setNegative("取消")
				.create().show();
			}
		} else if (id == R.id.layout_time) {
			// The date currently shown becomes the dialog's initial value.
			updateStartTime(tv_time.getText().toString());
		}
		
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

}
