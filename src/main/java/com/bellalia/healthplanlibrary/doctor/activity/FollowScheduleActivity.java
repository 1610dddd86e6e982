/*
 * Shows a pull-to-refresh list of follow-up templates loaded by a POST to the care-plan designer
 * endpoint, and lets the user pick one. onCreate wires the views in initView and then loads the
 * list through fetchData; each pull repeats fetchData, which builds a new adapter on every
 * successful reply. A tap either opens FollowScheduleDetail for the template, when the launching
 * intent carries is_care_v2 as true, or asks HttpCommClient for the template's detail, whose reply
 * reaches mHandler and goes back to the caller as this activity's result. The same is_care_v2
 * extra also sets the adapter's hide-see flag.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.adapter.FollowScheduleAdapterV2;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.entity.FollowScheduleV2;
import com.bellalia.healthplanlibrary.entity.PageTemplate;
import com.bellalia.imsdk.ImSdk;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

public class FollowScheduleActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private static final int SET_FOLLOW = 1102;
	/**
	 * The code treats row 0 of the list as a non-data row, so item taps subtract one before
	 * indexing the adapter.
	 */
	private PullToRefreshListView follow_schedule_list;
	/**
	 * Replaced by a new instance on every successful fetch instead of being updated in place.
	 */
	private FollowScheduleAdapterV2 adapter;
	
	/**
	 * Read from the doctorId extra in initView, falling back to the IM SDK's current user id when
	 * the extra is empty or absent.
	 */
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
		fetchData();
	}
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// A tap on the first template arrives as position 1 and reads adapter item 0.
			FollowScheduleV2 data = adapter.getItem(position - 1);
			// In the v2 flow, all of this activity's extras, including is_care_v2 and orderId, are
			// copied forward with the template's name and id. This screen then closes, so going
			// back from the detail skips the list.
			if (getIntent().getBooleanExtra("is_care_v2", false)) {
				Intent intent = new Intent(mThis, FollowScheduleDetail.class);
				intent.putExtras(getIntent());
				intent.putExtra("followName", data.name);
				intent.putExtra("TemplateId", data.id);
				mThis.startActivity(intent);
				finish();
			} else {
				// The dialog stays up until mHandler gets the QUERYCAREPLANBYONE reply, which
				// dismisses it.
				if (mDialog != null) {
					mDialog.show();
				}
				HttpCommClient.getInstance().queryCareTemplateDetail(context, mHandler, QUERYCAREPLANBYONE, adapter
						.getItem(position - 1).id);
			}
		}
	};
	
	private View line1;

	private View line2;

	private void initView() {

		doctorId = getIntent().getStringExtra("doctorId");
		if (TextUtils.isEmpty(doctorId)) {
			doctorId = ImSdk.getInstance().userId;
		}
		carePlanId = getIntent().getStringExtra("carePlanId");

		follow_schedule_list = (PullToRefreshListView) getViewById(R.id.follow_schedule_list);
		follow_schedule_list.setOnRefreshListener(this);
		follow_schedule_list.setOnItemClickListener(onItemClickListener);

		line1 = getViewById(R.id.line1);
		line2 = getViewById(R.id.line2);

		// Empty view the list shows while the adapter has no rows. It is sized to fill the list
		// area, with its icon drawn above the centred text.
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
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull reloads the whole list, and a successful reply replaces the adapter.
		fetchData();
	}
	/**
	 * Extra key under which the chosen template's CareTemplateDetailData goes back to the caller
	 * through setResult.
	 */
	public static final String KEY_RES = "CareTemplateDetailData";
	/**
	 * Request code passed to HttpCommClient and echoed back as msg.what, so mHandler can match the
	 * reply.
	 */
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
				// An arg1 of 1 marks a completed request, with obj holding the parsed response.
				// Any other arg1 toasts obj as text.
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						CareTemplateDetailResponse response = (CareTemplateDetailResponse) msg.obj;
						// On success, the detail is set as a RESULT_OK result and the activity
						// finishes, so a caller that started it for a result receives the
						// template.
						if (response.isSuccess()) {
							CareTemplateDetailData data = response.getData();
							Intent intent = new Intent();
							intent.putExtra(KEY_RES, data);
							setResult(RESULT_OK, intent);
							finish();
						} else {
							// A reply that arrives but reports failure shows a fixed toast
							// instead.
							UIHelper.ToastMessage(FollowScheduleActivity.this, "获取随访模板失败");
						}
					} else {
						UIHelper.ToastMessage(FollowScheduleActivity.this, String.valueOf(msg.obj));
					}
				} else {
					UIHelper.ToastMessage(FollowScheduleActivity.this, String.valueOf(msg.obj));
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Posts the list request with a listener that either installs a fresh adapter or toasts the
	 * error.
	 */
	private void fetchData() {
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			@Override
			public void onSuccess(String json) {
				// Stops the refresh indicator on both outcomes, so a new pull can start.
				follow_schedule_list.onRefreshComplete();
				// Parsed as a page of FollowScheduleV2. A null parse gives the adapter a null data
				// set, which leaves the empty view showing.
				PageTemplate pageData = JSON.parseObject(json, new TypeReference<PageTemplate<FollowScheduleV2>>() {
				});
				
				adapter = new FollowScheduleAdapterV2(context);
				// Uses the same is_care_v2 extra that decides the tap path.
				adapter.setHideSee(getIntent().getBooleanExtra("is_care_v2", false));
				adapter.setDataSet(pageData == null ? null : pageData.pageData);
				follow_schedule_list.setAdapter(adapter);
			}

			@Override
			public void onError(String error) {
				follow_schedule_list.onRefreshComplete();
				ToastUtil.showToast(mThis, error);
			}
		};
		String url = Constants.IP + "/careplan/designer/getCarePlans";
		// method 1 = POST
		DCommonRequestV2 request = new DCommonRequestV2(1, url, listener);
		HashMap<String,String> params = new HashMap<>();
		params.put("groupId", "666666666666666666666666");
		// Page 0 with a page size of 10000 asks for the list in one request, with no further
		// paging.
		params.put("pageIndex","0");
		params.put("pageSize","10000");
		params.put("tmpType","2");
		request.setParams(params);
		VolleyUtil.getQueue(this).add(request);
	}
}
