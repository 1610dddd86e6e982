/*
 * Shows one help request from a patient and lets the doctor either phone the patient or confirm
 * the help as handled. The record is fetched by orderId on every onResume and painted in mHandler.
 * The record's status decides whether the action buttons or a status badge appear. Confirming goes
 * through a HealthHelpConfirmDialog and a helpConfirm request; on success it broadcasts, shows a
 * toast and closes the screen. Returning from the call screen always opens a second confirm dialog
 * in mode 2, whose cancel closes the screen.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetHelpRecordResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.HelpRecord;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.HealthHelpConfirmDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlanDoneHelpActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Ids from the launching intent; orderId drives both the fetch and the call screen.
	 */
	private String orderId;
	private String groupId;
	private String patientId;
	
	/**
	 * what codes that route server replies in mHandler.
	 */
	private final int HELPCONFIRM = 32523;
	private final int GETHELPRECORD = 23;
	
	private ImageView img_statu;
	private LinearLayout layout_bottom;
	private ImageView item_img;
	private TextView tv_name;
	private TextView tv_desc;
	private TextView tv_info;
	private TextView tv_time;
	private Button tv_phoneReply;
	private Button tv_confirm;
	
	private HealthHelpConfirmDialog helpConfirmDialog;
	
	/**
	 * Record from the last fetch; tv_confirm does nothing until it is set.
	 */
	private HelpRecord data;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_donehelp);
		
		orderId = getIntent().getStringExtra("orderId");
		groupId = getIntent().getStringExtra("groupId");
		patientId = getIntent().getStringExtra("patientId");
		
		img_statu = (ImageView) getViewById(R.id.img_statu);
		// Hidden until a fetched status says otherwise.
		img_statu.setVisibility(View.GONE);
		layout_bottom = (LinearLayout) getViewById(R.id.layout_bottom);
		item_img = (ImageView) getViewById(R.id.item_img);
		tv_name = (TextView) getViewById(R.id.tv_name);
		tv_info = (TextView) getViewById(R.id.tv_info);
		tv_time = (TextView) getViewById(R.id.tv_time);
		tv_desc = (TextView) getViewById(R.id.tv_desc);
		
		tv_phoneReply = (Button) getViewById(R.id.tv_phoneReply);
		tv_phoneReply.setOnClickListener(this);
		tv_confirm = (Button) getViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(this);
		
		tv_confirm.setText(Html.fromHtml(getString(R.string.plan_helpconfirm_format)));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_phoneReply) {
			Intent intent = new Intent();
			intent.setAction("mdt.com.bellalia.doctor.ui.order.CallPatientActivity");
			intent.putExtra("orderId", orderId);
			intent.putExtra("groupId", groupId);
			intent.putExtra("helpMessage", "求助");
			intent.putExtra("from", PlanDoneHelpActivity.class.getSimpleName());
			intent.putExtra("patientId", patientId);
			// Started for a result so onActivityResult can offer confirmation after the call; the
			// request code is not checked there.
			startActivityForResult(intent, 100);
		} else if (id == R.id.tv_confirm) {
			if(data == null) return;
			
			// Mode 1 shows the record's help message; confirm sends the record's own order id.
			helpConfirmDialog = new HealthHelpConfirmDialog(this, data.getHelpMsg(), 1);
			helpConfirmDialog.setConfirmListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mDialog != null){
						mDialog.show();
					}
					HttpCommClient.getInstance().helpConfirm(context, mHandler, HELPCONFIRM, data.getOrderId());
				}
			});
			helpConfirmDialog.show();
		}
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(mDialog!=null){
			mDialog.show();
		}
		// Refetches on every resume, including after returning from the call screen, so the status
		// shown is current.
		HttpCommClient.getInstance().getHelpRecord(context, mHandler, GETHELPRECORD, orderId);
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HELPCONFIRM:
				if(mDialog!=null&&mDialog.isShowing()){
					mDialog.dismiss();
				}
				if(msg.arg1==1){
					
					sendBroadcast(new Intent().setAction("action.help.receive.message"));
					
					UIHelper.ToastMessage(context, "恭喜你，确认成功！");
					
					// The screen finishes only when a confirm dialog exists, and both confirm
					// paths create one before sending.
					if(helpConfirmDialog!=null){
						helpConfirmDialog.dismiss();
						finish();
					}
				}else{
					UIHelper.ToastMessage(context, String.valueOf(msg.obj));
				}
				break;
			case GETHELPRECORD:
				if(mDialog!=null&&mDialog.isShowing()){
					mDialog.dismiss();
				}
				if(msg.arg1==1){
					if(msg.obj!=null){
						GetHelpRecordResponse response=(GetHelpRecordResponse)msg.obj;
						data=response.getData();
						if(data!=null){
							tv_name.setText(data.getPatientName());
							// Sex "1" picks the first label and any other value the second; the
							// age is appended with its unit.
							tv_info.setText(("1".equals(data.getPatientSex()) ? "男，" : "女，") + data.getPatientAge() + "岁");
							tv_time.setText(data.getCallTimeStr());
							tv_desc.setText(data.getHelpMsg());
							
							ImageLoader.getInstance().displayImage(data.getPatientIcon(), item_img, CommonUitls.getHeadOptions());
							
							// Status "1" shows the action buttons. Status "3" shows the cancel
							// badge, and any other status shows the done badge; the buttons are
							// hidden in both cases.
							if("1".equals(data.getStatus())){
								layout_bottom.setVisibility(View.VISIBLE);
								img_statu.setVisibility(View.GONE);
							}else{
								img_statu.setVisibility(View.VISIBLE);
								if(!"3".equals(data.getStatus())){
									img_statu.setBackgroundResource(R.drawable.ic_com_done);
								}
								if("3".equals(data.getStatus())){
									img_statu.setBackgroundResource(R.drawable.ic_com_cancel);
								}
								layout_bottom.setVisibility(View.GONE);
							}
						}
					}
				}else{
					UIHelper.ToastMessage(context, String.valueOf(msg.obj));
				}
				break;

			default:
				break;
			}
		};
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Runs for any request and result code; its data parameter shadows the record field.
		helpConfirmDialog = new HealthHelpConfirmDialog(this, "求助", 2);
		helpConfirmDialog.setConfirmListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String helpMsg = "求助";
				if("求助".equals(helpMsg)){
					// Uses the intent's orderId, not the fetched record's.
					HttpCommClient.getInstance().helpConfirm(context, mHandler, HELPCONFIRM, orderId);
				}
			}
		});
		helpConfirmDialog.setCancelListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancelling closes the screen without confirming.
				finish();
			}
		});
		
		helpConfirmDialog.show();
	}
}
