/*
 * Shows one order's expert panel. A header row presents the sponsor as manager, along with the
 * patient's name, sex, age and expected end time, and a list below it shows the assigned doctors.
 * fetchData loads everything from the expert-list endpoint. It runs again after a deletion and
 * after any child screen returns RESULT_OK. Each doctor row offers delete, replace or set-leader
 * actions depending on the doctor's status and role and on the order status from the
 * "myOrderStatus" extra. Adding or replacing a doctor opens OrderManageUserActivity; setting the
 * leader opens ViewOrderSummaryActivity.
 */
package com.bellalia.mdt.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.activity.order.summary.ViewOrderSummaryActivity;
import com.bellalia.mdt.entity.ExpertInfo;
import com.bellalia.mdt.entity.ExpertResult;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderManageDetailActivity extends BaseActivity {
	/**
	 * Both request codes lead to the same reload in onActivityResult.
	 */
	private static final int REQ_CODE_SEL_USER = 2;
	private static final int REQ_CODE_SET_LEADER = 3;
	
	private ExpertAdapter mAdapter;
	protected ListView mListView;
	private View mListHeader;
	
	private String mOrderId;
	/**
	 * Order status from the intent; it defaults to 0 when the extra is missing, and 0 keeps the
	 * add-doctor entry visible.
	 */
	private int bizStatus;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_manage_detail);
		
		mOrderId = getIntent().getStringExtra("orderId");
		// OrderManageActivity puts only "orderId" into its intent, so when this screen is opened
		// from there, bizStatus is 0.
		bizStatus = getIntent().getIntExtra("myOrderStatus", 0);
		initView();
		fetchData();
	}
	
	private void initView() {
		mListView = (ListView) findViewById(R.id.list_view);
		// The header is inflated without a parent and stays hidden until the first successful
		// response fills it.
		mListHeader = getLayoutInflater().inflate(R.layout.experts_list_header, null);
		mAdapter = new ExpertAdapter(mThis, null);
		// The header is added before setAdapter, as older Android versions require.
		mListView.addHeaderView(mListHeader);
		mListView.setAdapter(mAdapter);
		
		mListHeader.setVisibility(View.GONE);
		findViewById(R.id.layout_add_doctor).setOnClickListener(this);
		// status 2: consultation finished
		if (bizStatus == 2) {
			findViewById(R.id.layout_add_doctor).setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.layout_add_doctor) {
			// Unlike the replace action, no oldUser extra is sent here.
			startActivityForResult(new Intent(mThis, OrderManageUserActivity.class).putExtra("orderId", mOrderId), REQ_CODE_SEL_USER);
		}
	}
	
	private void fetchData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderId", mOrderId);
		String url = UrlConstants.getUrl("/mdt/order/getExpertList");
		RequestHelperListener reqInterface = new RequestHelperListener() {
			
			@Override
			public void onSuccess(String data) {
				ExpertResult resultVo = JSON.parseObject(data, ExpertResult.class);
				
				mAdapter.update(resultVo.doctorList);
				
				// The header is bound through a fresh ViewHolder on every response instead of a
				// cached one.
				ViewHolder holder = new ViewHolder(mThis, mListHeader);
				mListHeader.setVisibility(View.VISIBLE);
				// The sponsor's role is overwritten with ROLE_MANAGER, so handleItem always labels
				// the header "主管", whatever role the server sent.
				resultVo.sponsor.role = ExpertInfo.ROLE_MANAGER;
				handleItem(holder, resultVo.sponsor);
				
				handlePatientInfo(holder, resultVo);
			}
			
			@Override
			public void onError(String errMsg) {
				ToastUtil.showToast(mThis, errMsg);
			}
		};
		
		
		ImCommonRequest request = new ImCommonRequest(url, map, RequestHelper.makeSucListener(false, reqInterface),
				RequestHelper.makeErrorListener(reqInterface));
		VolleyUtil.getQueue(mThis).add(request);
	}
	
	/**
	 * Fills one expert's name, role label, status text, status color, department/title line and
	 * avatar. Both the header and each list row use it. A role other than manager or team leader
	 * leaves the label null. The status color is grey unless the status is STATUS_NO_REPORT, which
	 * is orange. An unrecognised status gives null text in grey.
	 */
	private void handleItem(ViewHolder holder, ExpertInfo item) {
		
		holder.setText(R.id.tv_name, item.name);
		String roleLabel = null;
		if (item.role == ExpertInfo.ROLE_MANAGER) {
			roleLabel = "主管";
		}
		else if (item.role == ExpertInfo.ROLE_TEAM_LEADER) {
			roleLabel = "组长";
		}
			
		int stateColor = 0xFF999999; 
		String stateText = null;
		if (item.status == ExpertInfo.STATUS_NO_CONFIRM) {
			stateText = "未确认";
		}
		else if (item.status == ExpertInfo.STATUS_NO_REPORT) {
			stateText = "未填写";
			stateColor = 0xFFF6883B;
		}
		else if (item.status == ExpertInfo.STATUS_DONE) {
			stateText = "已填写";
		}
		
		holder.setText(R.id.tv_name_info, roleLabel);
		holder.setText(R.id.tv_state, stateText);
		holder.setTextColor(R.id.tv_state, stateColor);
		
		// Department and title are joined by two spaces; a null field appears as "null" through
		// string concatenation.
		String info = (item.department + "  " + item.title);
		ImageLoader.getInstance().displayImage(item.avatar,
				(ImageView) holder.getView(R.id.iv_pic));
		holder.setText(R.id.tv_info, info);
	}
	
	private void handlePatientInfo(ViewHolder holder, ExpertResult resultVo) {
		
		holder.setText(R.id.tv_end_time,
				TimeUtils.a_format.format(new Date(resultVo.expectEndTime))); //期望结束时间
		// A sex value of 1 gives "男"; any other value gives "女". For example, age 45 with sex 1
		// formats as "<name> 男 45岁".
		String sex = (resultVo.patient.sex == 1 ? "男" : "女");

		holder.setText(R.id.tv_patient, String.format("%s %s %d岁", resultVo.patient.name, sex, resultVo.patient.age));
	}
	
	private class ExpertAdapter extends CommonAdapterV2<ExpertInfo> {

		public ExpertAdapter(Context con, List<ExpertInfo> list) {
			super(con, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.order_manage_detail_item, position);
			final ExpertInfo item = getItem(position);
			handleItem(holder, item);
			holder.setOnClickListener(R.id.btn_delete, new DelClickListener(item));
			holder.setOnClickListener(R.id.btn_replace, new ReplaceClickListener(item));
			holder.setOnClickListener(R.id.btn_set_leader, new SetLeaderClickListener());
			
			// Every row first resets all three buttons to their defaults because convertViews are
			// recycled; otherwise a row could keep the visibility set for a different expert.
			holder.setVisibility(R.id.btn_delete, View.VISIBLE);
			holder.setVisibility(R.id.btn_replace, View.VISIBLE);
			holder.setVisibility(R.id.btn_set_leader, View.GONE);
			if (item.status == ExpertInfo.STATUS_DONE) {
				holder.setVisibility(R.id.btn_delete, View.GONE);
				holder.setVisibility(R.id.btn_replace, View.GONE);
			}
			
			// Traced cases: a finished expert in an open order shows no buttons. A team leader in
			// an open order shows only set-leader. When bizStatus is 2, delete and replace are
			// hidden for everyone, and set-leader stays hidden because this branch needs bizStatus
			// != 2.
			if (item.role == ExpertInfo.ROLE_TEAM_LEADER && bizStatus != 2) {
				//组长
				holder.setVisibility(R.id.btn_delete, View.GONE);
				holder.setVisibility(R.id.btn_replace, View.GONE);
				holder.setVisibility(R.id.btn_set_leader, View.VISIBLE);
			}
			
			if (bizStatus == 2) {
				holder.setVisibility(R.id.btn_delete, View.GONE);
				holder.setVisibility(R.id.btn_replace, View.GONE);
			}
			
			return holder.getConvertView();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
	}
	
	private class SetLeaderClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mThis, ViewOrderSummaryActivity.class).putExtra("orderId", mOrderId);
			intent.putExtra("toSetLeader", true);
			// Started with REQ_CODE_SEL_USER, so a RESULT_OK from the summary screen triggers the
			// same reload.
			startActivityForResult(intent, REQ_CODE_SEL_USER);
		}
	}
	
	private class DelClickListener implements View.OnClickListener {
		ExpertInfo user;
		DelClickListener(ExpertInfo u) {
			user = u;
		}
		@Override
		public void onClick(View v) {
			showDeleteDialog(user);
		}
	}
	
	/**
	 * Asks for confirmation before deleting. The positive button sends orderId and the expert's
	 * userId to delExpert, and on success shows a toast and reloads through fetchData. An error
	 * dismisses the progress dialog and shows the message.
	 */
	private void showDeleteDialog(final ExpertInfo user) {
		CustomDialog.CustomClickEvent clickEvent = new CustomDialog.CustomClickEvent() {
			
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				getProgressDialog().show();
				
				Map<String, String> map = new HashMap<String, String>();
				map.put("orderId", mOrderId);
				map.put("userId", user.userId);
				String url = UrlConstants.getUrl("/mdt/order/delExpert");
				RequestHelperListener reqInterface = new RequestHelperListener() {
					
					@Override
					public void onSuccess(String data) {
						getProgressDialog().dismiss();
						ToastUtil.showToast(mThis, "删除成功");
						fetchData();
					}
					
					@Override
					public void onError(String errMsg) {
						getProgressDialog().dismiss();
						ToastUtil.showToast(mThis, errMsg);
					}
				};
				
				
				ImCommonRequest request = new ImCommonRequest(url, map, RequestHelper.makeSucListener(true, reqInterface),
						RequestHelper.makeErrorListener(reqInterface));
				VolleyUtil.getQueue(mThis).add(request);
			}
			
			@Override
			public void onDismiss(CustomDialog dialog) {
				dialog.dismiss();
			}
		};
		
		// Locale.CHINA fixes the formatting locale regardless of the device's setting.
		String msg = String.format(Locale.CHINA, "是否确定删除 %s", user.name);
		
		new CustomDialog.Builder(mThis, clickEvent)
		.setMessage(msg).setPositive("确定").setNegative("取消").create().show();
	}
	
	private class ReplaceClickListener implements View.OnClickListener {
		ExpertInfo user;
		ReplaceClickListener(ExpertInfo u) {
			user = u;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mThis, OrderManageUserActivity.class)
			.putExtra("orderId", mOrderId)
			.putExtra("oldUser", user);
			startActivityForResult(intent, REQ_CODE_SEL_USER);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as the RESULT_CANCELED that a back press gives,
		// leaves the panel unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		
		switch (requestCode) {
		case REQ_CODE_SEL_USER:
		case REQ_CODE_SET_LEADER:
			fetchData();
			break;
		}
	}
}
