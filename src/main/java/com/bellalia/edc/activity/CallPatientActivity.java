/*
 * Shows a waiting screen while the server is asked to set up a phone call between the logged-in
 * user and another party, and displays that party's avatar, name and details. onCreate first runs
 * initView, which reads the intent extras and either fills the views from them or requests the
 * patient record. It then sends the call request through HttpCommClient, registers a phone-state
 * listener and starts a 30-second timer. Server replies come back to mHandler, keyed by the same
 * codes passed with each request. The screen closes when the request fails, the timer expires or
 * the phone starts ringing; onDestroy stops the timer and unregisters the listener.
 */
package com.bellalia.edc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.edc.entity.GetDoctorDutyInfoResponse;
import com.bellalia.edc.widget.RippleBackground;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoneHelpActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.UserPatientResponse;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.HealthHelpConfirmDialog;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.ChatActivityUtilsV2;
import com.bellalia.mdt.util.DownTimer;
import com.bellalia.mdt.util.DownTimerListener;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CallPatientActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = "CallPatientActivity";
	
	/**
	 * Request codes passed to HttpCommClient and switched on in mHandler; the handler treats arg1
	 * == 1 as success and otherwise shows msg.obj as an error text.
	 */
	private static final int handler_telConsultativeCall = 0;
	private static final int handler_getDoctorDutyInfo = 1;
	private static final int handler_getPatient = 2;
	
	private TextView back_txt;
	private DownTimer downTimer; // 超时定时器
	private OnePhoneStateListener mPhoneStateListener;
	
	private TextView back;
	private LinearLayout linear;
	private ImageView doctor_img;
	private TextView doctor_name;
	private TextView doctor_position;
	private TextView department_txt;
	private TextView hospital_txt;
	private String patientHeaderPath;
	private String patientName;
	
	private Button mStartCall;

	protected String mGroupId;
	private String mGroupName;
	private String mHelpMessage;
	private HealthHelpConfirmDialog helpConfirmDialog;
	
	
	/**
	 * Both codes share one branch in mHandler, so their values must stay distinct from the request
	 * codes 0 to 2.
	 */
	private final int HELPCONFIRM = 233;
	private final int CONFIRMDEALWARNING = 323;
	private String mOrderId;
	private String mFrom;
	/*拨打电话者的名字*/
	private String mName;
	/*拨打电话者的头像*/
	private String mAvater;
	/*拨打电话者的特色*/
	private String mTitle;
	/*拨打电话者的科室*/
	private String mDepartment;
	/*拨打电话者的医院*/
	private String mHospital;
	private ImageView gender_img;
	
	//随访服务中会用到
	private String mPatientId;
	private String careItemId;
	private String toUserId;
	
	/**
	 * Created with the no-argument constructor during construction on the main thread, so replies
	 * are handled on the UI thread and may touch views directly.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case handler_telConsultativeCall:
				// Only a failed call request acts here; on success the screen stays open until the
				// phone rings, the user leaves or the timer ends.
				if (msg.arg1 != 1) {
					UIHelper.ToastMessage(CallPatientActivity.this,
							(String) msg.obj);
					finish();
				}
				break;
			case handler_getDoctorDutyInfo:
				if (msg.arg1 == 1) {
					if (msg.obj != null
							&& msg.obj instanceof GetDoctorDutyInfoResponse) {
						GetDoctorDutyInfoResponse dutyDoctorInfo = (GetDoctorDutyInfoResponse) msg.obj;
						if (dutyDoctorInfo.getData() != null) {
							// 获取是否免疗
							dutyDoctorInfo.getData().getTroubleFree();
						}
					}
				} else {
					UIHelper.ToastMessage(CallPatientActivity.this,
							(String) msg.obj);
				}
				break;
			case handler_getPatient:
				if (msg.arg1 == 1) {
					if (msg.obj != null
							&& msg.obj instanceof UserPatientResponse) {
						UserPatientResponse patient = (UserPatientResponse) msg.obj;
						if (patient.getData() != null) {
							// Patient data reuses the doctor-labelled views: age goes in the
							// department row, area in the hospital row, and the title row is
							// blanked.
							mAvater = patient.getData().getTopPath();
							mName = patient.getData().getUserName();
							// 职位
							mTitle = "";
							mDepartment = patient.getData().getAgeStr();
							mHospital = patient.getData().getArea();
							// Sex "1" shows the boy icon and "2" the girl icon; any other value
							// leaves the icon unset, but the view is still made visible.
							if ("1".equals(patient.getData().getSex())){
								gender_img.setImageResource(R.drawable.boy);
							}else if ("2".equals(patient.getData().getSex())){
								gender_img.setImageResource(R.drawable.girl);
							}
							gender_img.setVisibility(View.VISIBLE);
							refreshUI();
						}
					}
				} else {
					UIHelper.ToastMessage(CallPatientActivity.this,
							String.valueOf(msg.obj));
				}
				break;
			// On success the activity broadcasts a list-refresh action, closes the confirm dialog
			// if one exists and returns RESULT_OK so the caller can reload.
			case HELPCONFIRM:
			case CONFIRMDEALWARNING:
				if (msg.arg1 == 1) {
					// 更新列表，刷新数据
					sendBroadcast(new Intent().setAction("action.help.receive.message"));
					UIHelper.ToastMessage(CallPatientActivity.this, "恭喜你，确认成功！");
					if (helpConfirmDialog != null){
						helpConfirmDialog.dismiss();
					}
					//添加界面返回刷新数据标识
					setResult(RESULT_OK);
					finish();
				} else {
					UIHelper.ToastMessage(CallPatientActivity.this,
							String.valueOf(msg.obj));
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_patient_layout);
		
		initView();
		
		// mFrom is only set inside initView, so initView must run before this check. For "Consult"
		// the callee is the single target resolved from the locally stored chat group for
		// mGroupId.
		if ("Consult".equals(mFrom)){
			ChatGroupDao groupDao = new ChatGroupDao(context,
					ImUtils.getLoginUserId());
			GroupInfo2Bean.Data.UserInfo user = ChatActivityUtilsV2.getSingleTarget(groupDao.queryForId(mGroupId));
			//联系医生拨打电话
			HttpCommClient.getInstance().callByOrderAndUserIdToUserId(CallPatientActivity.this, mHandler,
					handler_telConsultativeCall, mOrderId, ImSdk.getInstance().userId, user.id);
		}else {
			//健康指导拨打电话（告诉后台医生要和患者通话）
			HttpCommClient.getInstance().callByOrder(CallPatientActivity.this, mHandler,
					handler_telConsultativeCall, mOrderId);
		}
		
		// Listens for call-state changes so that the screen closes once the phone starts ringing.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mPhoneStateListener = new OnePhoneStateListener();
		tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		// 设置定时器
		downTimer = new DownTimer();
		downTimer.setListener(new DownTimerListener() {

			@Override
			public void onFinish() {
				UIHelper.ToastMessage(CallPatientActivity.this, "发起超时,请稍后重试...");
				finish();
			}

			@Override
			public void onTick(long millisUntilFinished) {
			}
		});
		// The timer starts after the call request is sent; if no ring, failure or exit happens
		// within 30000 ms, onFinish toasts a timeout and closes the screen.
		downTimer.startDown(30000L);
		
	}

	private void initView() {
		back_txt = (TextView) getViewById(R.id.back_txt);
		back_txt.setOnClickListener(this);
		RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.content);
		ImageView imageView=(ImageView)findViewById(R.id.centerImage);
		rippleBackground.startRippleAnimation();
		doctor_img = (ImageView) getViewById(R.id.doctor_img);
		doctor_name = (TextView) getViewById(R.id.doctor_name);
		doctor_position = (TextView) getViewById(R.id.doctor_position);
		department_txt = (TextView) getViewById(R.id.department_txt);
		hospital_txt = (TextView) getViewById(R.id.hospital_txt);
		gender_img = (ImageView) getViewById(R.id.gender_img);
		
		// All extras are read before branching, so every branch can use orderId, groupId and
		// patientId.
		mFrom = getIntent().getStringExtra("from");
		mOrderId = getIntent().getStringExtra("orderId");

		mGroupId = getIntent().getStringExtra("groupId");
		careItemId = getIntent().getStringExtra("careItemId");
		mGroupName = getIntent().getStringExtra("GroupName");
		mHelpMessage = getIntent().getStringExtra("helpMessage");
		mPatientId = getIntent().getStringExtra("patientId");
		
		/*如果来源不同，则文案跟着变*/
		if (!TextUtils.isEmpty(mFrom)){
			if ("Consult".equals(mFrom)){
				mName = getIntent().getStringExtra("name");
				mAvater = getIntent().getStringExtra("avater");
				mTitle = getIntent().getStringExtra("title");
				mDepartment = getIntent().getStringExtra("department");
				mHospital = getIntent().getStringExtra("hospital");
				refreshUI();
			}else if ("Patient".equals(mFrom)){
				mAvater = getIntent().getStringExtra("path");
				mName = getIntent().getStringExtra("patientName");
				// 职位
				mTitle = "";
				mDepartment = getIntent().getStringExtra("patientAge");
				mHospital = getIntent().getStringExtra("patientCity");
				if ("1".equals(getIntent().getStringExtra("patientGender"))){
					gender_img.setImageResource(R.drawable.boy);
				}else if ("2".equals(getIntent().getStringExtra("patientGender"))){
					gender_img.setImageResource(R.drawable.girl);
				}
				gender_img.setVisibility(View.VISIBLE);

				refreshUI();
			}else if (PlanDoneHelpActivity.class.getSimpleName().equals(mFrom)) {// 随访管理且是请求帮助调用
				HttpCommClient.getInstance().getPatientById(CallPatientActivity.this, mHandler,
						handler_getPatient, mPatientId);
				refreshUI();
			}
			
		}else {
			// 请求帮助
			HttpCommClient.getInstance().getPatientById(CallPatientActivity.this, mHandler,
					handler_getPatient,mPatientId);
			refreshUI();
		}
		
	}

	/**
	 * Copies the five display fields into the views and loads the avatar through ImageLoader with
	 * the shared head-image options.
	 */
	private void refreshUI() {
		ImageLoader.getInstance().displayImage(mAvater, doctor_img, DisplayUtil.getHeadOptions());
		doctor_name.setText(mName);
		doctor_position.setText(mTitle);
		department_txt.setText(mDepartment);
		hospital_txt.setText(mHospital);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_txt:
			handlerHealthPlan();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key takes the same path as the back text and is consumed, so the default back
		// handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handlerHealthPlan();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only the PlanDoneHelpActivity caller gets RESULT_OK; any other caller gets the default
	 * result.
	 */
	private void handlerHealthPlan() {
		if (PlanDoneHelpActivity.class.getSimpleName().equals(mFrom)){
			setResult(RESULT_OK);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * 判断电话回拨的状态，借助TelephonyManager实现
	 */
	class OnePhoneStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			Logger.i(TAG,"[Listener]电话号码:" + incomingNumber);
			switch (state) {

			// A ringing phone means the call is arriving, so the waiting screen closes.
			case TelephonyManager.CALL_STATE_RINGING:
				Logger.i(TAG,"[Listener]等待接电话:" + incomingNumber);
				finish();
				break;

			case TelephonyManager.CALL_STATE_IDLE:
				Logger.i(TAG,"[Listener]电话挂断:" + incomingNumber);
				// The refresh broadcast goes out only when the idle event carries a phone number;
				// an idle state with an empty number sends nothing.
				if (!TextUtils.isEmpty(incomingNumber)){
					Intent intent = new Intent();
					intent.setAction("feeback.refresh.action");
					context.sendBroadcast(intent);
				}
				break;

			case TelephonyManager.CALL_STATE_OFFHOOK:
				Logger.i(TAG,"[Listener]通话中:" + incomingNumber);
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the timer keeps onFinish from toasting and finishing after the screen is gone;
		// LISTEN_NONE unregisters the listener so the telephony service drops its reference to
		// this activity.
		downTimer.stopDown();
		if (mPhoneStateListener != null) {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}
}
