/*
 * Shows one follow-up plan template, read by the template id passed in the intent, and lets the
 * doctor add it only when the status extra is "0". onCreate binds the views and adapter, then
 * starts the detail query. Both that query and the add request post their results to mHandler,
 * which tells them apart by msg.what and closes the progress dialog. It then either fills the
 * title, name, description and item list, or finishes with result code PACKCAREADD.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.FollowDetailAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;

/**
 * 隨訪计划查看详情Activity
 */
public class FollowDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Message code for the add request, also passed to setResult so the caller can tell that a
	 * plan was added.
	 */
	public static final int PACKCAREADD = 0x1a;
	private NoScrollerListView refreshlistview;
	private FollowDetailAdapter adapter;

	private TextView tv_title;
	private TextView tv_name;
	private TextView tv_desc;
	private Button btn_submit;
	private String tmplateId;
	private String status;
	
	/**
	 * Message code for the detail query; it must differ from PACKCAREADD (0x1a, that is 26)
	 * because the handler branches on msg.what.
	 */
	private final static int QUERYCARETEMPLATEDETAIL = 2342;
	private CareTemplateDetailData data;

	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * the views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(PACKCAREADD == msg.what){
				if(null != mDialog && mDialog.isShowing()){
					mDialog.dismiss();
				}
				// arg1 equal to 1 marks a completed call; a response that is not successful is
				// dropped without a message, and the activity stays open.
				if (msg.arg1 == 1) {
					if(msg.obj != null) {
						BaseResponse response = (BaseResponse) msg.obj;
						if(response.isSuccess()){
							setResult(PACKCAREADD);
							finish();
						}
					}
				} else {
					// On failure msg.obj is expected to carry the error text shown to the user.
					UIHelper.ToastMessage(FollowDetailActivity.this, String.valueOf(msg.obj));
				}
				return;
			}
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
							
							// CommonUitls.getGhnrList builds the rows the adapter shows from the
							// detail data; notifyDataSetChanged then redraws the list.
							adapter.setDataSet(CommonUitls.getGhnrList(data));
							adapter.notifyDataSetChanged();
						}
					}
				} else {
					UIHelper.ToastMessage(FollowDetailActivity.this, String.valueOf(msg.obj));
				}
				return;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_follow_detail_layout);
		// Either extra may be absent; a null status hides the add button, since only the exact
		// string "0" shows it.
		this.tmplateId = getIntent().getStringExtra("tmplateId");
		this.status = getIntent().getStringExtra("status");
		
		tv_title = (TextView) getViewById(R.id.tv_title);
		tv_name = (TextView) getViewById(R.id.tv_name);
		tv_desc = (TextView) getViewById(R.id.tv_desc);

		btn_submit = (Button) getViewById(R.id.btn_submit);
		btn_submit.setText("添加");
		btn_submit.setOnClickListener(this);
		
		adapter = new FollowDetailAdapter(mThis, this);
		refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
		refreshlistview.setAdapter(adapter);
		
		if("0".equals(status)){
			btn_submit.setVisibility(View.VISIBLE);
		}else{
			btn_submit.setVisibility(View.GONE);
		}
		// Started last, so the views and adapter that the handler writes to already exist.
		queryCareTemplateDetail();
	}
	
	private void queryCareTemplateDetail(){
		if(null != mDialog){
			mDialog.show();
		}
		HttpCommClient.getInstance().queryCareTemplateDetail(context, mHandler, QUERYCARETEMPLATEDETAIL, tmplateId);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_submit) {//添加
			if(null != mDialog){
				mDialog.show();
			}
			// Sends the template id with the fixed value "4" and the company id from
			// DoctorHelper.method; the reply arrives at mHandler as PACKCAREADD.
			HttpCommClient.getInstance().packCareAdd(context, mHandler, PACKCAREADD, tmplateId, "4", DoctorHelper.method.getCompanyId());
		}

	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

}
