/*
 * Edit screen for an existing follow-up plan, identified by the packId extra. onCreate loads the
 * plan through queryCarePlanByOne. mHandler fills the title, name, description and item list from
 * the reply and keeps the plan in data. Tapping the name or description row opens
 * PlanEditInfoActivity with the current values, and onActivityResult copies the returned values
 * back into data and the views. The send button passes packId on to HealthPatientActivity.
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

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.FollowDetailAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;

/**
 * 隨訪计划编辑Activity
 */
public class FollowEditActivity extends BaseActivity implements
		View.OnClickListener {

	private NoScrollerListView refreshlistview;
	private FollowDetailAdapter adapter;

	private TextView tv_title;
	private TextView tv_name;
	private TextView tv_desc;
	private Button btn_submit;
	private String packId;
	
	private LinearLayout layout_desc;
	private LinearLayout layout_name;
	
	public static final int PACKCAREADD = 0x1a;
	/**
	 * Used as the message code for the plan query here too, so the reply is parsed as a
	 * CareTemplateDetailResponse, as in FollowDetailActivity.
	 */
	private final static int QUERYCARETEMPLATEDETAIL = 2342;
	/**
	 * Set only by a successful query; the edit rows check it for null, so a tap does nothing
	 * before the plan has loaded.
	 */
	private CareTemplateDetailData data;
	

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any other msg.what is ignored by this handler.
			if(QUERYCARETEMPLATEDETAIL == msg.what){
				if(null != mDialog && mDialog.isShowing()){
					mDialog.dismiss();
				}
				// When arg1 is not 1, the handler only closes the dialog and leaves the views as
				// they are.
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
						UIHelper.ToastMessage(FollowEditActivity.this, String.valueOf(msg.obj));
					}
				}
				return;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_follow_edit_layout);
		this.packId = getIntent().getStringExtra("packId");

		tv_title = (TextView) getViewById(R.id.tv_title);
		// The title is made focusable and, further down, the list is made non-focusable, so the
		// list does not take focus.
		tv_title.setFocusable(true);
		tv_name = (TextView) getViewById(R.id.tv_name);
		layout_name = (LinearLayout) getViewById(R.id.layout_name);
		layout_name.setOnClickListener(this);
		tv_desc = (TextView) getViewById(R.id.tv_desc);
		layout_desc = (LinearLayout) getViewById(R.id.layout_desc);
		layout_desc.setOnClickListener(this);
		btn_submit = (Button) getViewById(R.id.btn_submit);
		btn_submit.setText("发送");
		btn_submit.setOnClickListener(this);
		
		// The same adapter as the detail screen is used, so the plan items are displayed in the
		// same way.
		adapter = new FollowDetailAdapter(mThis, this);
		refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
		refreshlistview.setAdapter(adapter);
		
		refreshlistview.setFocusable(false);
		queryCarePlanByOne();
	}

	private void queryCarePlanByOne(){
		if(null != mDialog){
			mDialog.show();
		}
		// The dialog is shown before the request and dismissed in the handler once the reply
		// arrives.
		HttpCommClient.getInstance().queryCarePlanByOne(context, mHandler, QUERYCARETEMPLATEDETAIL, packId);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_submit) {//发送
			Intent intent = new Intent(this, HealthPatientActivity.class);
			intent.putExtra("packId", packId);
			// from carries this class's simple name, "FollowEditActivity", to the patient screen.
			intent.putExtra("from", FollowEditActivity.class.getSimpleName());
			startActivity(intent);
		} else if (id == R.id.layout_name) {
			// The name and description rows both need a non-empty packId and a loaded plan.
			if(!TextUtils.isEmpty(packId) && data != null){
				Intent intentName = new Intent(this, PlanEditInfoActivity.class);
				intentName.putExtra("from", "name");
				// Both editors receive the same extras and differ only in from, "name" or
				// "description"; price is always sent as "0".
				intentName.putExtra("id", packId);
				intentName.putExtra("careName", data.getCareName());
				intentName.putExtra("price", "0");
				intentName.putExtra("description", data.getCareDesc());
				// Request code 100 is never checked later; onActivityResult looks only at
				// resultCode.
				startActivityForResult(intentName, 100);
			}
		} else if (id == R.id.layout_desc) {
			if(!TextUtils.isEmpty(packId) && data != null){
				Intent intentDesc = new Intent(this, PlanEditInfoActivity.class);
				intentDesc.putExtra("from", "description");
				intentDesc.putExtra("id", packId);
				intentDesc.putExtra("careName", data.getCareName());
				intentDesc.putExtra("price", "0");
				intentDesc.putExtra("description", data.getCareDesc());
				startActivityForResult(intentDesc, 100);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Here data is the returned Intent and this.data is the plan. RESULT_NAME copies both the
		// returned name and description into the plan but redraws only the title and name, while
		// RESULT_DESC updates the description. Any other result code leaves everything unchanged.
		if(resultCode == PlanEditInfoActivity.RESULT_NAME) {
			this.data.setCareDesc(data.getStringExtra("description"));
			this.data.setCareName(data.getStringExtra("careName"));
			tv_title.setText(this.data.getCareName());
			tv_name.setText(this.data.getCareName());
		}
		
		if(resultCode == PlanEditInfoActivity.RESULT_DESC) {
			this.data.setCareDesc(data.getStringExtra("description"));
			tv_desc.setText(this.data.getCareDesc());
		}
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

}
