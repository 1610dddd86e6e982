/*
 * Shows one follow-up template in full and, when opened with is_care_v2, lets the doctor accept a
 * care order with it. onCreate runs initView, which reads the TemplateId and followName extras and
 * adds a header with name, description and disease lines to the list. It then runs initData, which
 * attaches an empty PlanOrderAdapter and requests the template detail through HttpCommClient.
 * mHandler fills the header and swaps the adapter's rows when the reply arrives. startCare,
 * reached from onClick for btn_confirm, posts the template id against the orderId extra and hands
 * the returned message group id to CareSdk.mTool.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.CareSdk;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanOrderAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.entity.BeginCareRes;

import java.util.HashMap;

public class FollowScheduleDetail extends BaseActivity implements View.OnClickListener {

	private ListView follow_schedule_list;
	private TextView follow_schedule_name;
	private TextView follow_schedule_text;
	private TextView follow_schedule_disease;
	private String followName;
	private PlanOrderAdapter adapter;
	private RelativeLayout top;
	private TextView back;
	private TextView tv_title;
	private View view;
	private String templateId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.follow_schedule_detail);
		initView();
		initData();
	}

	private void initData() {
		// The adapter is attached empty before the request, so mHandler only has to replace its
		// rows.
		adapter = new PlanOrderAdapter(context);
		adapter.setSessionStatus(3);
		follow_schedule_list.setAdapter(adapter);
		queryCarePlanByOrder();
		// Without a followName extra, the title keeps the text from the layout.
		if (!TextUtils.isEmpty(followName)) {
			tv_title.setText(followName);
		}
		// Without is_care_v2 the screen is view-only, so the confirm button is hidden and
		// startCare cannot be reached through it.
		if (!getIntent().getBooleanExtra("is_care_v2", false)) {
			findViewById(R.id.btn_confirm).setVisibility(View.GONE);
		}
	}

	private final int QUERYCAREPLANBYONE = 232;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case QUERYCAREPLANBYONE:
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						CareTemplateDetailResponse response = (CareTemplateDetailResponse) msg.obj;
						if (response.isSuccess()) {
							CareTemplateDetailData data = response.getData();
							// Passes the patient id to the adapter before rows are added, so the
							// rows are built with it already set.
							adapter.setPatientId(data.getPatientId());
							follow_schedule_name.setText(data.getCareName());
							follow_schedule_text.setText(data.getCareDesc());
							// Disease names are joined with commas after a fixed label, and then
							// the text is cut at the last comma. For names A and B, the loop
							// builds label + "A,B," and the view shows label + "A,B".
							if (data.getDiseaseTypes() != null && data.getDiseaseTypes().size() > 0) {
								String type = "所属病种：";
								for (int i = 0; i < data.getDiseaseTypes().size(); i++) {
									type += data.getDiseaseTypes().get(i).getName() + ",";
								}
								follow_schedule_disease.setText(type.substring(0, type.lastIndexOf(",")));
								follow_schedule_disease.setVisibility(View.VISIBLE);
							} else {
								// No disease types hides the line instead of showing a bare label.
								follow_schedule_disease.setVisibility(View.GONE);
							}
							
							// Rows are cleared first, so a repeated reply replaces the list
							// instead of appending to it.
							adapter.removeAll();
							adapter.addData(CommonUitls.getGhnrList(data));
							adapter.notifyDataSetChanged();
						}
					} else {
						UIHelper.ToastMessage(FollowScheduleDetail.this, String.valueOf(msg.obj));
					}
				} else {
					UIHelper.ToastMessage(FollowScheduleDetail.this, String.valueOf(msg.obj));
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Shows the dialog and requests the detail for templateId; mHandler dismisses the dialog on
	 * reply.
	 */
	private void queryCarePlanByOrder() {
		if (mDialog != null) {
			mDialog.show();
		}
		HttpCommClient.getInstance().queryCareTemplateDetail(context, mHandler, QUERYCAREPLANBYONE, templateId);
	}

	private void initView() {
		// Must be read here, because initData runs after initView and sends this id in the detail
		// request.
		templateId = getIntent().getStringExtra("TemplateId");
		followName = getIntent().getStringExtra("followName");
		top = (RelativeLayout) findViewById(R.id.top);
		back = (TextView) findViewById(R.id.back);
		view = (View) findViewById(R.id.view);
		follow_schedule_list = (ListView) findViewById(R.id.follow_schedule_list);
		back = (TextView) getViewById(R.id.back);
		tv_title = (TextView) getViewById(R.id.tv_title);
		back.setOnClickListener(this);

		// The header is added in initView, before initData calls setAdapter, which is the order
		// older Android versions require for addHeaderView.
		View header = LayoutInflater.from(context).inflate(R.layout.follow_schedule_detail_header_layout, null);
		follow_schedule_name = (TextView) header.findViewById(R.id.follow_schedule_name);
		follow_schedule_text = (TextView) header.findViewById(R.id.follow_schedule_text);
		follow_schedule_disease = (TextView) header.findViewById(R.id.follow_schedule_disease);
		follow_schedule_list.addHeaderView(header);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back) {
			finish();
		} else if (id == R.id.btn_confirm) {
			startCare();
		}
	}
	
	/**
	 * Accepts the order named by the orderId extra using this template. The extra reaches this
	 * screen through putExtras from the list screen.
	 */
	private void startCare() {
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			@Override
			public void onSuccess(String json) {
				// The dialog is dismissed on both outcomes, matching the show at the end of
				// startCare.
				mDialog.dismiss();
				ToastUtil.showToast(mThis, "已接受随访订单");
				// The reply is parsed as BeginCareRes, and its msgGroupId is passed to the SDK's
				// after-accept hook before this screen closes.
				BeginCareRes res = JSON.parseObject(json, BeginCareRes.class);
				CareSdk.mTool.afterAcceptCare(mThis, res.msgGroupId);
				finish();
			}

			@Override
			public void onError(String error) {
				mDialog.dismiss();
				ToastUtil.showToast(mThis, error);
			}
		};
		String url = Constants.IP + "/health/order3/beginCare2/" + getIntent().getStringExtra("orderId");
		HashMap<String,String> params = new HashMap<>();
		// The template id goes in the form body as followId, while the order id is part of the URL
		// path.
		params.put("followId", templateId);
		// method 1 = POST
		DCommonRequestV2 request = new DCommonRequestV2(1, url, listener);
		request.setParams(params);
		VolleyUtil.getQueue(this).add(request);
		// The dialog is shown after the request is queued and is closed by whichever listener
		// callback runs.
		mDialog.show();
	}
}
