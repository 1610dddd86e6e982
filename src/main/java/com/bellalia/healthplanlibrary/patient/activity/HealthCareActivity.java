/*
 * Shows a doctor's follow-up service packages in a pull-to-refresh list and lets the patient open
 * or buy one. Each network call is keyed by a request code: doInBackground picks the PatientAction
 * call for the code, and onSuccess and onFailure branch on the same code. Those branches fill the
 * list, close the loading dialog and open the next screen. The list loads once on creation and
 * again on each pull down. Tapping a row opens the plan editor, while buyPackService either starts
 * a normal purchase or, for a patient who came through a referral, confirms and takes over the
 * referral order using the intent extras read in initView.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditActivity;
import com.bellalia.healthplanlibrary.patient.adapter.FollowupAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.CreateOrderResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.HealthCareResponse;
import com.bellalia.healthplanlibrary.patient.utils.CustomOnItemClickListener;
import com.bellalia.imsdk.net.GroupPolling;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

/**
 * 随访(具体指医生提供的某一随访服务项目)
 */
public class HealthCareActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * Holds the last list the server returned; row clicks index into it, so it stays null until
	 * the first successful load.
	 */
	private List<HealthCareResponse.HealthCareModel> mDataList; // 随访集合
	private TextView sort_top_txt;
	private Button back_step_btn;

	private PullToRefreshListView pull_refresh_list;
	private FollowupAdapter mFollowupAdapter;
	private String mDoctorId;
	private String mDoctorName;
	private long price;
	private String packId;

	private Context mContext;
	private String mUserId = JumpHelper.method.getUserId();
	/**
	 * Optional intent extras default to an empty string so that later calls such as mFrom.equals
	 * still work when the extra was not passed.
	 */
	private String mFrom = "";
	private String mTransferDoctorId;
	private String mPreOrderId = "";
	private String mOrderType = "";
	private String mPackId = "";
	private long transferTime;
	/**
	 * Request codes must differ from each other, because the switches in doInBackground, onSuccess
	 * and onFailure tell calls apart only by this value.
	 */
	private final int CREATEORDER = 1102;
	private final int TAKE_TRANSFER_ORDER = 3007;

	public static final String INTENT_EXTRA_GROUP_NAME = "intent_extra_group_name";
	public static final String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";
	public static final String INTENT_EXTRA_DOCTORID = "intent_extra_doctorId";
	public static final String INTENT_EXTRA_ORDERID = "intent_extra_orderId";
	public static final String INTENT_EXTRA_CLEARTOP = "intent_extra_clearTop";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_list);
		initView();
	}

	private void initView() {
		mContext = this;
		sort_top_txt = (TextView) getViewById(R.id.sort_top_txt);
		sort_top_txt.setOnClickListener(this);

		back_step_btn = (Button) getViewById(R.id.back_step_btn);
		back_step_btn.setOnClickListener(this);
		sort_top_txt.setText("随访计划");
		pull_refresh_list = (PullToRefreshListView) getViewById(R.id.pull_refresh_list);
		// Doctor id and name have no default; the id keys every request and the name labels the
		// purchase, referral and chat screens.
		mDoctorId = getIntent().getStringExtra("doctorId");
		mDoctorName = getIntent().getStringExtra("doctorName");
		if (getIntent().getStringExtra("from") != null) {
			mFrom = getIntent().getStringExtra("from");
		}
		if (getIntent().getStringExtra("preOrderId") != null) {
			mPreOrderId = getIntent().getStringExtra("preOrderId");
		}
		if (getIntent().getStringExtra("transferDoctorId") != null) {
			mTransferDoctorId = getIntent().getStringExtra("transferDoctorId");
		}
		// A missing transfer time reads as 0.
		transferTime = getIntent().getLongExtra("transferTime", 0);
		if (getIntent().getStringExtra("orderType") != null) {
			mOrderType = getIntent().getStringExtra("orderType");
		}
		if (getIntent().getStringExtra("packId") != null) {
			mPackId = getIntent().getStringExtra("packId");
		}
		mFollowupAdapter = new FollowupAdapter(mContext,this);
		// Pauses image loading while the list is scrolled or flung.
		pull_refresh_list.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));
		// Only pull down is enabled, and the pull-up callback is left empty.
		pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pull_refresh_list.setOnRefreshListener(this);
		pull_refresh_list
				.setOnItemClickListener(new CustomOnItemClickListener() {

					@Override
					public void onItemClick2(AdapterView<?> parent, View view,
							int position, long id) {

						Intent intent = new Intent(HealthCareActivity.this,
								PlanEditActivity.class);
						// The code treats row position 0 as the list header, so tapping position 3
						// opens mDataList index 2; the id is passed as a string through ""+.
						intent.putExtra("packId", ""+
								mDataList.get(position - 1).getId());

						intent.putExtra("doctorid",
								mDataList.get(position - 1).getDoctorId());
						intent.putExtra("fromIM", HealthCareActivity.class.getSimpleName());
						intent.putExtra("doctorName", mDoctorName);
						startActivity(intent);
					}
				});
		pull_refresh_list.setAdapter(mFollowupAdapter);
		// The first load starts here; the dialog shown now is closed by the matching branch in
		// onSuccess or onFailure.
		mDialog.show();
		request(GET_HEALTHCARE_CODE);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_step_btn) {
			finish();
		}
	}

	private final int GET_HEALTHCARE_CODE = 5001;


	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		PatientAction pa = new PatientAction(this);
		switch (requestCode) {
		case GET_HEALTHCARE_CODE:
			// Fetches the follow-up packages offered by mDoctorId.
			return pa.packCareQuery(mDoctorId);
			case CREATEORDER:
				// Creates an order for the field packId, with the patient id and phone taken from
				// JumpHelper.
				return pa.unifiedOrder(mDoctorId, packId, "", JumpHelper.method.getPatientId(), "",
						JumpHelper.method.getTelephone(), "4", "false", "");
			case TAKE_TRANSFER_ORDER:
				// Takes over the referral order using the pack, pre-order, transfer doctor and
				// transfer time extras read in initView.
				return pa.takeTransferOrder(mDoctorId, mPackId, mPreOrderId, "4", mTransferDoctorId, transferTime);
		}
		// Codes not handled here go to the base class.
		return super.doInBackground(requestCode);
	}
	@Override
	public void onSuccess(int requestCode, Object result) {
		switch (requestCode) {
		case GET_HEALTHCARE_CODE:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				HealthCareResponse hcr = (HealthCareResponse) result;
				if (hcr.isSuccess()) {
					// The adapter is cleared before adding, so a refresh replaces the rows instead
					// of appending. mDataList points at the same list the adapter gets, which
					// keeps click positions in step with the rows shown.
					mFollowupAdapter.removeAll();
					mDataList = hcr.getData();
					mFollowupAdapter.addData(hcr.getData());
					mFollowupAdapter.notifyDataSetChanged();
				}else{
					ToastUtil.showToast(context, hcr.getResultMsg());
				}
			}
			// Ends the pull-to-refresh spinner whether the result was null, failed or succeeded.
			pull_refresh_list.onRefreshComplete();
			break;
			case CREATEORDER:

				if (result != null) {
					if (mDialog != null && mDialog.isShowing()) {
						mDialog.dismiss();
					}

					CreateOrderResponse orderResponse = (CreateOrderResponse) result;
					// Group polling starts as soon as any order response arrives, before the
					// success check.
					GroupPolling.getInstance().startTask();
					if (orderResponse.isSuccess()) {

						Intent intent = new Intent();
						// On success the purchase screen is opened by action name, carrying the
						// order id and group id from the response.
						intent.setAction("mdt.com.bellalia.dgrouppatient.ui.me.BuyActivity");
						intent.putExtra("name", mDoctorName);
						intent.putExtra("price",price);
						intent.putExtra("serviceName", 4);
						intent.putExtra("orderId", orderResponse.getData().getOrderId());
						intent.putExtra("gid", orderResponse.getData().getGid());
						startActivity(intent);
					} else {
						ToastUtil.showToast(this, orderResponse.getResultMsg());
					}
				}
				break;
			case TAKE_TRANSFER_ORDER:
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				if (result != null) {
					CreateOrderResponse response = (CreateOrderResponse) result;
					if (response.isSuccess()) {

						Intent intent = new Intent();
						// Announces by broadcast that the referral plan was taken, then opens the
						// group chat for the new order. The group name is the doctor name followed
						// by 专家组, and the doctor id extra is left empty.
						intent.setAction("action.receive.overplan.success");
						sendBroadcast(intent);

						Intent intent1 = new Intent();
						intent1.setAction("com.bellalia.im.httppolling.activities.Patient2DoctorHealthPlanChatActivity");
						intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent1.putExtra(INTENT_EXTRA_GROUP_NAME, mDoctorName + "专家组");
						intent1.putExtra(INTENT_EXTRA_GROUP_ID, response.getData().getGid());
						intent1.putExtra(INTENT_EXTRA_DOCTORID, "");
						intent1.putExtra(INTENT_EXTRA_ORDERID, response.getData().getOrderId());
						intent1.putExtra(INTENT_EXTRA_CLEARTOP, true);
						context.startActivity(intent1);
					}
				}
				break;

		}
	}
	@Override
	public void onFailure(int requestCode, int resultCode, Object result) {
		// After the base class runs, only the list load shows a toast and ends the refresh; the
		// two order requests just close the dialog.
		super.onFailure(requestCode, resultCode, result);
		if (requestCode == GET_HEALTHCARE_CODE) {
            ToastUtil.showToast(context,"数据获取失败");
			pull_refresh_list.onRefreshComplete();
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}else if(requestCode == TAKE_TRANSFER_ORDER||requestCode == CREATEORDER){
			if (mDialog != null && mDialog.isShowing()){
				mDialog.dismiss();
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
		// A pull reloads the whole list the same way initView does.
		mDialog.show();
		request(GET_HEALTHCARE_CODE);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
	}

	/**
	 * 购买打包服务
	 * @param datum
	 */
	public void buyPackService(HealthCareResponse.HealthCareModel datum) {
		// mFrom cannot be null here, since it defaults to an empty string. Only the value
		// IM_TRANSFER takes the referral path. Any other origin opens the patient chooser for a
		// new order, passing the price as given, the pack id as a string and this class's simple
		// name as from.
		if(mFrom.equals("IM_TRANSFER")){
			referralDialog();
		}else {
			Long mPrice = datum.getPrice() / 100;

			Intent intent = new Intent();
			intent.setAction("com.bellalia.ui.me.ChoicePatientForCreateOrderActivity");
			intent.putExtra("doctorId", datum.getDoctorId());
			intent.putExtra("price", datum.getPrice());
			intent.putExtra("packId", String.valueOf(datum.getId()));
			intent.putExtra("method", "health");
			intent.putExtra("name", mDoctorName);
			intent.putExtra("from", HealthCareActivity.class.getSimpleName());
			intent.putExtra("orderorreport", "order");
			startActivity(intent);
		}
	}
	/**
	 * Asks the referred patient to confirm. Only the first button sends TAKE_TRANSFER_ORDER, and
	 * the loading dialog it shows is closed in onSuccess or onFailure.
	 */
	public void referralDialog() {
		MessageDialog dialog = new MessageDialog(this, null, "确定", "取消",
				"您由"+mDoctorName+"转诊介绍，如需与转诊医生购买咨询服务将使用转诊时的病情资料");
		dialog.setBtn1ClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.show();
				request(TAKE_TRANSFER_ORDER);
			}
		});
		dialog.show();

	}
}
