/*
 * Loads the care plan items for the template id and type passed in the intent and lists them.
 * onCreate builds the views, shows the progress dialog and sends the single request;
 * doInBackground runs the PatientAction query, and onSuccess puts the returned content text in
 * both title and subtitle and hands the item list to the adapter.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.PlanItemAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.CarePlanItemResponse;

public class PlanItemListActivity extends BaseActivity {
	
	/**
	 * Only request code used here; doInBackground, onSuccess and onFailure each switch on it.
	 */
	private final int QUERYCAREPLANITEM = 23423;
	
	private TextView tv_title;
	private TextView tv_subtitle;
	
	private NoScrollerListView refreshlistview;
	private PlanItemAdapter adapter;
	
	private String templateId;
	private String type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.patient_health_plan_item_list_layout);
		type = getIntent().getStringExtra("type");
		templateId = getIntent().getStringExtra("templateId");
		
		tv_title = getViewById(R.id.tv_title);
		tv_subtitle = getViewById(R.id.tv_subtitle);
		refreshlistview = getViewById(R.id.refreshlistview);
		adapter = new PlanItemAdapter(context);
		refreshlistview.setAdapter(adapter);
		
		if (mDialog != null) {
			mDialog.show();
		}
		// The request is sent once from onCreate, so the list is not refreshed when the screen
		// resumes.
		request(QUERYCAREPLANITEM);
	}
	
	@Override
	public Object doInBackground(int requestType) throws HttpException {
		switch (requestType) {
		case QUERYCAREPLANITEM:
			return new PatientAction(context).queryCarePlanItem(templateId, type);
		}
		return super.doInBackground(requestType);
	}
	
	@Override
	public void onSuccess(int requestType, Object result) {
		switch (requestType) {
		case QUERYCAREPLANITEM:
			if (result != null) {
				CarePlanItemResponse resp = (CarePlanItemResponse) result;
				if (resp.isSuccess()) {
					tv_subtitle.setText(resp.getData().getGhnrContent());
					tv_title.setText(resp.getData().getGhnrContent());
					adapter.setDataSet(resp.getData().getCareGhnrvos());
					adapter.notifyDataSetChanged();
				} else {
					UIHelper.ToastMessage(this, resp.getResultMsg());
				}
			}
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		}
	}
	
	@Override
	public void onFailure(int requestType, int errCode, Object result) {
		super.onFailure(requestType, errCode, result);
		switch (requestType) {
		case QUERYCAREPLANITEM:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		}
	}
	
	@Override
	public void onLeftClick(View v) {
		finish();
	}
	
	
}
