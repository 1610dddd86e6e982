/*
 * Shows the drugs in one care item's plan, fetched by the careItemId taken from the launching
 * intent, and pull-to-refresh repeats the same fetch. The request code GETMEDICALCAREDETAIL ties
 * the background call to its success and failure handling, because each callback switches on that
 * value and passes other codes to the base class or ignores them. A successful response replaces
 * the adapter's data, and then either the list or the empty-state layout is shown. A progress
 * dialog covers each fetch and is dismissed in both outcomes.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.PlanMedicineAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.GetMedicalCareDetailResponse;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class PlanMedicineManagerActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	private String careItemId;
	private PullToRefreshScrollView refreshScrollView;
	private final int GETMEDICALCAREDETAIL = 0x1b3;
	
	private PlanMedicineAdapter adapter;
	private LinearLayout layout_empty;
	private NoScrollerListView refreshlistview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient_health_medicine_manager_layout);
		// No null check is made, so a missing extra passes null straight to getMedicalCareDetail.
		careItemId = getIntent().getStringExtra("careItemId");
		layout_empty = (LinearLayout) getViewById(R.id.layout_empty);
		refreshScrollView = (PullToRefreshScrollView) getViewById(R.id.refreshScrollView);
		refreshScrollView.setOnRefreshListener(this);
		adapter = new PlanMedicineAdapter(this);
		refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
		// The two true flags pause image loading both while scrolling and while flinging, so rows
		// don't start loading images mid-scroll.
		refreshlistview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),true, true));
		refreshlistview.setAdapter(adapter);
		// The dialog is shown before the first request and dismissed in onSuccess or onFailure.
		if (mDialog != null){
			mDialog.show();
		}
		request(GETMEDICALCAREDETAIL);
	}
	
	@Override
	public Object doInBackground(int what) throws HttpException {
		switch (what) {
		case GETMEDICALCAREDETAIL:
			// A new PatientAction is built for each call, and any HttpException propagates out of
			// this method.
			return new PatientAction(this).getMedicalCareDetail(careItemId);
		default:
			return super.doInBackground(what);
		}
	}
	
	@Override
	public void onSuccess(int what, Object result) {
		switch (what) {
		case GETMEDICALCAREDETAIL:
			// isShowing guards against dismissing a dialog that was never shown or is already
			// closed.
			if (mDialog != null && mDialog.isShowing()){
				mDialog.dismiss();
			}
			if (result != null) {
				GetMedicalCareDetailResponse rsp = (GetMedicalCareDetailResponse) result;
				if (rsp.isSuccess() && rsp.getData() != null) {
					// setDataSet replaces the rows instead of appending, so a refresh does not
					// duplicate them.
					List<DrugResult> lists = CommonUitls.getDrugList(rsp.getData());
					adapter.setDataSet(lists);
					adapter.notifyDataSetChanged();
					// Visibility is decided from the adapter's data after it is set: a null or
					// zero-size list hides the list and shows layout_empty.
					if (adapter.getDataSet() == null|| adapter.getDataSet().size() == 0) {
						refreshlistview.setVisibility(View.GONE);
						layout_empty.setVisibility(View.VISIBLE);
					} else {
						layout_empty.setVisibility(View.GONE);
						refreshlistview.setVisibility(View.VISIBLE);
					}	
				} else {
					// Reached when the server reports failure or sends no data; the message is
					// toasted and the rows already shown stay.
					UIHelper.ToastMessage(this,rsp.getResultMsg());
				}
			}
			// Runs on every success path, including a null result, so the pull-to-refresh
			// indicator always stops.
			refreshScrollView.onRefreshComplete();
			break;
		
		default:
			break;
		}
	}
	
	@Override
	public void onFailure(int what, int code, Object result) {
		switch (what) {
		case GETMEDICALCAREDETAIL:
			if (mDialog != null && mDialog.isShowing()){
				mDialog.dismiss();
			}
			// A failed fetch only stops the indicators and leaves the current list in place.
			refreshScrollView.onRefreshComplete();
			break;		
		default:
			break;
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// A pull shows the dialog on top of the pull indicator, and both are cleared by the same
		// callbacks as the first load.
		if (mDialog != null){
			mDialog.show();
		}
		request(GETMEDICALCAREDETAIL);
	}

	@Override
	public void onLeftClick(View view) {
		finish();
	}
}
