/*
 * Lists the members of a doctor group in a pull-to-refresh list and opens a doctor's consultation
 * service when a row is tapped. Members are fetched in one of two ways, by order id with doctor
 * ids or by package id, each under its own request code. When the intent carries both sets of
 * extras, both requests are sent and both write into the same adapter. onSuccess treats the two
 * codes alike and replaces the adapter's rows, so whichever response arrives last decides what is
 * shown.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.PlanDoctorInfoAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.DoctorInfoGroup;
import com.bellalia.healthplanlibrary.patient.http.bean.FindDoctorInfoGroupResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class HealthDoctorActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private TextView sort_top_txt;
	private Button back_step_btn;

	private Context mContext;
	/**
	 * These intent extras have no default; whether they are empty or missing decides which lookups
	 * run.
	 */
	private String orderId;
	private String packId;
	private String docIds;
	private PullToRefreshListView pull_refresh_list;
	private PlanDoctorInfoAdapter doctorAdapter;
	private TextView tv_subtitle;
	private final int GET_HEALTHCARE_CODE = 5001;
	private final int GET_HEALTHCARE_CODE1 = 5002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_doctorinfo_layout);
		initView();
	}

	private void initView() {
		mContext = this;

		sort_top_txt = (TextView) getViewById(R.id.sort_top_txt);
		sort_top_txt.setOnClickListener(this);
		tv_subtitle = (TextView) getViewById(R.id.tv_subtitle);
		back_step_btn = (Button) getViewById(R.id.back_step_btn);
		back_step_btn.setOnClickListener(this);
		sort_top_txt.setText("专家组成员");
		pull_refresh_list = (PullToRefreshListView) getViewById(R.id.pull_refresh_list);
		orderId = getIntent().getStringExtra("orderId");
		docIds = getIntent().getStringExtra("docIds");
		packId = getIntent().getStringExtra("packId");
		doctorAdapter = new PlanDoctorInfoAdapter(mContext);
		pull_refresh_list.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));
		pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pull_refresh_list.setOnRefreshListener(this);
		pull_refresh_list.setOnItemClickListener(this);
		pull_refresh_list.setAdapter(doctorAdapter);
		// The order lookup needs both docIds and orderId to be non-empty, and the pack lookup
		// needs packId; if neither holds, nothing is requested.
		if (!TextUtils.isEmpty(docIds)&&!TextUtils.isEmpty(orderId)) {
			if (mDialog != null) {
				mDialog.show();
			}
			request(GET_HEALTHCARE_CODE);
		}
		if (!TextUtils.isEmpty(packId)) {
			if (mDialog != null) {
				mDialog.show();
			}
			request(GET_HEALTHCARE_CODE1);
		}

	}



	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_step_btn) {
			finish();
		}
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		PatientAction pa = new PatientAction(this);
		switch (requestCode) {
		case GET_HEALTHCARE_CODE:
			return pa.findDoctorInfoGroup(orderId, docIds);
		case GET_HEALTHCARE_CODE1:
			return pa.findDoctorGroupByPackId(packId);
		}
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		switch (requestCode) {
		case GET_HEALTHCARE_CODE:
		// Both codes fall through to one handler, since both results are read as
		// FindDoctorInfoGroupResponse.
		case GET_HEALTHCARE_CODE1:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				FindDoctorInfoGroupResponse response = (FindDoctorInfoGroupResponse) result;
				if (response.isSuccess()) {
					// Clearing first makes each load replace the list instead of appending to it.
					doctorAdapter.removeAll();
					doctorAdapter.addData(response.getData());
					doctorAdapter.notifyDataSetChanged();
				}else{
					ToastUtil.showToast(context, response.getResultMsg());
				}
				pull_refresh_list.onRefreshComplete();
			}
			break;

		}
	}
	@Override
	public void onFailure(int requestCode, int resultCode, Object result) {
		super.onFailure(requestCode, resultCode, result);
		// Both lookups end the refresh and close the dialog on failure.
		if (requestCode == GET_HEALTHCARE_CODE || requestCode == GET_HEALTHCARE_CODE1) {
			pull_refresh_list.onRefreshComplete();
            ToastUtil.showToast(context,"数据获取失败" );
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
		// The dialog is shown before checking which lookups apply. The last block ends the refresh
		// and closes the dialog when no lookup can run, for example when packId is empty and
		// orderId is missing.
		if (mDialog != null) {
			mDialog.show();
		}
		if (!TextUtils.isEmpty(docIds)&&!TextUtils.isEmpty(orderId)) {
			if (mDialog != null) {
				mDialog.show();
			}
			request(GET_HEALTHCARE_CODE);
		}
		if (!TextUtils.isEmpty(packId)) {
			if (mDialog != null) {
				mDialog.show();
			}
			request(GET_HEALTHCARE_CODE1);
		}
		if (TextUtils.isEmpty(packId) && (TextUtils.isEmpty(docIds) || TextUtils.isEmpty(orderId))) {
			pull_refresh_list.onRefreshComplete();
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is offset by one for the list header, so tapping position 1 reads the
		// adapter's first doctor.
		DoctorInfoGroup doctorInfo = doctorAdapter.getDataSet().get(
				position - 1);

		Intent i = new Intent();
		i.setAction("com.bellalia.dgrouppatient.ui.doctor.ConsultServiceActivity");
		// Opens the consultation screen by action name, passing the doctor's id as userId with
		// mode 1 and packType 3.
		i.putExtra("mode", 1);
		i.putExtra("userId", doctorInfo.getDoctorId());
		i.putExtra("packType",3);
		startActivity(i);
	}

}
