/*
 * Lists the care templates of a group follow-up plan, fetched through
 * HttpCommClient.findGroupFollowPlanList with doctorId and carePlanId, and lets the user pick one.
 * Both requests post their replies to mHandler, which tells them apart by msg.what. REQUEST_FOLLOW
 * fills the list, and QUERYCAREPLANBYONE returns the picked template's detail as the activity
 * result. initView has to run before initDate, because the list request sends the ids it reads
 * from the intent. A pull-to-refresh reissues the list request.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.FollowScheduleAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindGroupFollowPlanListDataCareTemplates;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindGroupFollowPlanListResponse;
import com.bellalia.imsdk.ImSdk;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FollowScheduleActivityOld extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * Request code for the list request, matched against msg.what in mHandler.
	 */
	private static final int REQUEST_FOLLOW = 1101;
	private static final int SET_FOLLOW = 1102;
	private PullToRefreshListView follow_schedule_list;
	private FollowScheduleAdapter adapter;
	
	private String doctorId;
	private String carePlanId;
	private TextView back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.follow_schedule_layout);
		initView();
		initDate();
	}
	private void initDate() {
		// Sends the plan-list request, whose reply arrives on mHandler under REQUEST_FOLLOW. Also
		// called on every pull-to-refresh.
		HttpCommClient.getInstance().findGroupFollowPlanList(context, mHandler, REQUEST_FOLLOW, doctorId, carePlanId);
	}
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Subtracts one because the code treats list row 0 as a non-data row: a tap at
			// position 1 reads template 0.
			FindGroupFollowPlanListDataCareTemplates mFindGroupFollowPlanListDataCareTemplates = adapter
					.getItem(position - 1);
			// With is_care_v2, this screen's extras are forwarded together with the template's
			// care name and id to the detail screen, and this screen closes.
			if (getIntent().getBooleanExtra("is_care_v2", false)) {
				Intent intent = new Intent(mThis, FollowScheduleDetail.class);
				intent.putExtras(getIntent());
				intent.putExtra("followName", mFindGroupFollowPlanListDataCareTemplates.getCareName());
				intent.putExtra("TemplateId", mFindGroupFollowPlanListDataCareTemplates.getTemplateId());
				mThis.startActivity(intent);
				finish();
			} else {
				// Shown here and dismissed by mHandler when the QUERYCAREPLANBYONE reply arrives.
				if (mDialog != null) {
					mDialog.show();
				}
				HttpCommClient.getInstance().queryCareTemplateDetail(context, mHandler, QUERYCAREPLANBYONE,
						adapter.getItem(position - 1).getTemplateId());
			}
		}
	};
	
	private View line1;

	private View line2;

	private void initView() {

		// Falls back to the IM SDK's user id when the extra is empty, so the list request always
		// has a doctor id to send.
		doctorId = getIntent().getStringExtra("doctorId");
		if (TextUtils.isEmpty(doctorId)) {
			doctorId = ImSdk.getInstance().userId;
		}
		// Passed unchanged to the list request; it is null when the extra is absent.
		carePlanId = getIntent().getStringExtra("carePlanId");

		follow_schedule_list = (PullToRefreshListView) getViewById(R.id.follow_schedule_list);
		follow_schedule_list.setOnRefreshListener(this);
		follow_schedule_list.setOnItemClickListener(onItemClickListener);

		line1 = getViewById(R.id.line1);
		line2 = getViewById(R.id.line2);

		View empty = LayoutInflater.from(this).inflate(R.layout.listview_empty, null);
		empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		TextView empty_text = (TextView) empty.findViewById(R.id.tv_empty);
		empty_text.setTextColor(getResources().getColor(R.color.gray_999999));
		empty_text.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.inspectionlist_follow), null, null);
		empty_text.setGravity(Gravity.CENTER);
		follow_schedule_list.setEmptyView(empty);
		empty_text.setText("暂无随访历程");

		back = (TextView) getViewById(R.id.back);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if(id == R.id.back){
			finish();
		}

	}

	public static final String KEY_RES = "CareTemplateDetailData";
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
				// As in the list case, arg1 of 1 means obj holds the parsed response; otherwise
				// obj is toasted as text.
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						CareTemplateDetailResponse response = (CareTemplateDetailResponse) msg.obj;
						if (response.isSuccess()) {
							CareTemplateDetailData data = response.getData();
							Intent intent = new Intent();
							// The detail is returned under KEY_RES with RESULT_OK, and the
							// activity finishes.
							intent.putExtra(KEY_RES, data);
							setResult(RESULT_OK, intent);
							finish();
						}
					} else {
						UIHelper.ToastMessage(FollowScheduleActivityOld.this, String.valueOf(msg.obj));
					}
				} else {
					UIHelper.ToastMessage(FollowScheduleActivityOld.this, String.valueOf(msg.obj));
				}
				break;
			// Reply to the list request from initDate, either at start or after a pull.
			case REQUEST_FOLLOW:
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// Ends the pull-to-refresh state before the reply is checked, so the indicator
				// stops on every outcome.
				follow_schedule_list.onRefreshComplete();
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						FindGroupFollowPlanListResponse response = (FindGroupFollowPlanListResponse) msg.obj;
						if (response.isSuccess()) {
							// A missing or empty data list hides line1 and line2 and keeps
							// whatever adapter was set before.
							if (response.getData() == null || response.getData().size() == 0) {
								line1.setVisibility(View.GONE);
								line2.setVisibility(View.GONE);
							} else {
								adapter = new FollowScheduleAdapter(context);
								adapter.setHideSee(getIntent().getBooleanExtra("is_care_v2", false));
								// Only the first plan entry's templates are shown: a reply with
								// two entries lists the care templates of entry 0 and ignores
								// entry 1.
								adapter.setDataSet(response.getData().get(0).getCareTemplates());
								follow_schedule_list.setAdapter(adapter);
								

								// line1 and line2 become visible only when at least one plan entry
								// came back.
								line1.setVisibility(View.VISIBLE);
								line2.setVisibility(View.VISIBLE);
							}
						} else {
							UIHelper.ToastMessage(FollowScheduleActivityOld.this, String.valueOf(msg.obj));
						}
					} else {
						UIHelper.ToastMessage(FollowScheduleActivityOld.this, String.valueOf(msg.obj));
					}
				} else {
					UIHelper.ToastMessage(FollowScheduleActivityOld.this, String.valueOf(msg.obj));
				}

				break;
			default:
				break;
			}
		}
	};
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-to-refresh repeats the same list request as onCreate.
		initDate();
	}
}
