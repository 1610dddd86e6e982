/*
 * Lists the drugs suggested for an order, fetched once in onCreate by the orderid from the
 * launching intent. HttpCommClient delivers the result as a Message tagged FINDORDERDRUG to
 * mHandler, which appends the parsed drugs to the adapter. Tapping a row opens AdviceActivity for
 * that drug. Nothing here reloads the list after the first fetch.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.List;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.PlanMedicineAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.HttpCommClient;
import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderDrugResponse;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.bellalia.mediecinelibraryrealize.activity.AdviceActivity;

public class PlanMedicineOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	private String orderid;
	private final int FINDORDERDRUG = 0x171;
	public static String packId = "0";
	private PlanMedicineAdapter adapter;
	private LinearLayout layout_empty;
	private NoScrollerListView swipeListView;
	public static int UDPATE_SUC_CODE = 0x45;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient_health_medicine_manager_layout);
		orderid = getIntent().getStringExtra("orderid");
		adapter = new PlanMedicineAdapter(this);
		layout_empty = (LinearLayout) getViewById(R.id.layout_empty);
		swipeListView = (NoScrollerListView) getViewById(R.id.refreshlistview);
		swipeListView .setOnItemClickListener(this);
		swipeListView.setAdapter(adapter);
		if (mDialog != null){
			mDialog.show();
		}
		// The response comes back to mHandler with what set to FINDORDERDRUG.
		HttpCommClient.getInstance().findOrderDrug(context, mHandler, FINDORDERDRUG, orderid);
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Messages with any other what value are ignored.
			if (msg.what == FINDORDERDRUG) {
				if (mDialog != null && mDialog.isShowing()){
					mDialog.dismiss();
				}
				// arg1 == 1 marks a successful request
				if (msg.arg1 == 1) {
					// A null body, a failed response or missing data leaves the list unchanged and
					// shows no toast.
					if (msg.obj != null) {
						FindOrderDrugResponse result = (FindOrderDrugResponse) msg.obj;
						if (result.isSuccess() && result.getData() != null) {
							List<DrugResult> lists = CommonUitls.getOderDrugList(result.getData().getC_patient_drug_suggest_list());
							// addData appends to the current rows, and since the request is made
							// once, the list holds that single batch.
							adapter.addData(lists);
							adapter.notifyDataSetChanged();
						} 
					}
				} else {
					// String.valueOf turns a null msg.obj into the text "null" instead of
					// throwing.
					UIHelper.ToastMessage(PlanMedicineOrderActivity.this, String.valueOf(msg.obj));
				}
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent it = new Intent();
		it.setClass(this, AdviceActivity.class);
		// position is used directly as an index into the adapter's data set, so rows must map
		// one-to-one to list entries.
		it.putExtra("recipe_id", adapter.getDataSet().get(position).getDrugId());
		it.putExtra("name", adapter.getDataSet().get(position).getGeneral_name());
		startActivity(it);
	}

	@Override
	public void onLeftClick(View view) {
		finish();
	}
}
