/*
 * Shows one care plan order to the patient: a header with the plan's name, price, description,
 * remaining assist count, hardware row, medication-care row and doctor avatars, above a list of
 * plan items. Loading is chained through the BaseActivity request callbacks. Group info is fetched
 * first to collect doctor ids, then the order's plan detail fills the header and list, and if that
 * detail carries doctor ratios a third call fetches the doctors' avatars; the remaining-count call
 * runs alongside. docIds and useridList are shared by these steps and kept across reloads, which
 * onResume starts when the static needRefresh flag is set. The bottom button ends the plan after a
 * confirmation dialog.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.PlanOrderAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.patient.http.bean.CommonResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.DoctoreRatios;
import com.bellalia.healthplanlibrary.patient.http.bean.FindDoctorInfoGroupResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetRemainTimeResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.Ghnr;
import com.bellalia.healthplanlibrary.patient.http.bean.GroupInfoRespose;
import com.bellalia.healthplanlibrary.patient.http.bean.GroupUser;
import com.bellalia.healthplanlibrary.patient.http.bean.QueryCarePlanByOrderResponse;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.bellalia.mediecinelibraryrealize.activity.AdviceCareActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlanOderActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private String gid;
	private String orderid;
	private String sessionStatus;
	private String from;
	private String userid;
	private String deviceId;

	private ListView refreshlistview;
	private PlanOrderAdapter adapter;
	private View layout_header;
	private TextView tv_name;
	private TextView tv_price;
	private TextView tv_desc;
	private TextView tv_remain_chance;

	private View hareware_line1;
	private View hareware_line2;
	private View hareware_line3;
	private TextView hardware_name, hardware_size;

	private TextView tv_doctornum;
	private TextView tv_countcare;
	private TextView tv_countcarenot;
	private ImageView img_head1;
	private ImageView img_head2;
	private ImageView img_head3;
	private TextView tv_title;
	private TextView tv_submit;
	/**
	 * Read in onResume: when true, the screen reloads group info and remaining count once and
	 * clears the flag. Being public and static, it can be set from outside this activity.
	 */
	public static boolean needRefresh;

	/**
	 * Request ids passed to request(...) and switched on in doInBackground, onSuccess and
	 * onFailure; each must stay distinct.
	 */
	private final int GROUPINFO = 232;
	private final int QUERYCARETEMPLATEDETAIL = 2342;// 受理后获取计划列表数据
	private final int GETREMAINTIME = 2343;// 获取剩余协助次数
	private final int FINISHSERVICEBYPATIENT = 324;// 结束计划
	private final int GET_HEALTHCARE_CODE = 5001;// 医护列表查询

	/**
	 * Comma-separated doctor ids with a trailing comma, so two doctors give "a,b,". It is sent as
	 * is to the doctor-info call and to HealthDoctorActivity.
	 */
	private StringBuilder docIds;
	/**
	 * Ids already appended to docIds, checked before each append so an id appears once even when
	 * group info and doctor ratios list the same person or the screen reloads.
	 */
	private List<String> useridList;
	private List<DoctoreRatios> doctoreRatios;
	private LinearLayout layout_doctor, layout_hardware;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient_health_plan_order_layout);

		orderid = getIntent().getStringExtra("orderid");
		gid = getIntent().getStringExtra("gid");
		sessionStatus = getIntent().getStringExtra("sessionStatus");
		from = getIntent().getStringExtra("from");
		userid = JumpHelper.method.getUserId();
		tv_title = (TextView) getViewById(R.id.tv_title);
		tv_title.setFocusable(true);
		tv_title.setText("关怀历程");

		// Inflated without a parent and added as the list header, so it scrolls with the items and
		// shifts every list position by one.
		layout_header = LayoutInflater.from(this).inflate(R.layout.patient_health_plan_order_head_layout, null);
		tv_name = (TextView) getViewById(layout_header, R.id.tv_name);
		tv_price = (TextView) getViewById(layout_header, R.id.tv_price);
		tv_desc = (TextView) getViewById(layout_header, R.id.tv_desc);
		tv_remain_chance = (TextView) getViewById(layout_header, R.id.tv_remain_chance);

		layout_doctor = (LinearLayout) getViewById(layout_header, R.id.layout_doctor);
		layout_hardware = (LinearLayout) getViewById(layout_header, R.id.layout_hardware);
		hareware_line1 = (View) getViewById(layout_header, R.id.hardware_line1);
		hareware_line2 = (View) getViewById(layout_header, R.id.hardware_line2);
		hareware_line3 = (View) getViewById(layout_header, R.id.hardware_line3);
		hardware_name = (TextView) getViewById(layout_header, R.id.hardware_name);
		hardware_size = (TextView) getViewById(layout_header, R.id.hardware_size);

		layout_doctor.setOnClickListener(this);

		img_head1 = (ImageView) getViewById(layout_header, R.id.img_head1);
		img_head2 = (ImageView) getViewById(layout_header, R.id.img_head2);
		img_head3 = (ImageView) getViewById(layout_header, R.id.img_head3);
		tv_doctornum = (TextView) getViewById(layout_header, R.id.tv_doctornum);
		tv_countcarenot = (TextView) getViewById(layout_header, R.id.tv_countcarenot);
		tv_countcare = (TextView) getViewById(layout_header, R.id.tv_countcare);

		getViewById(layout_header, R.id.layout_doctorcare).setOnClickListener(this);

		tv_submit = (TextView) getViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);
		tv_submit.setText("结束计划");
		tv_submit.setVisibility(View.GONE);

		docIds = new StringBuilder();
		useridList = new CopyOnWriteArrayList<>();
		adapter = new PlanOrderAdapter(context, this);
		adapter.setSessionStatus(sessionStatus);
		adapter.setGid(gid);
		refreshlistview = (ListView) getViewById(R.id.refreshlistview);
		// 使得向上滑动时标题不可见
		refreshlistview.addHeaderView(layout_header);
		refreshlistview.setOnItemClickListener(this);
		refreshlistview.setAdapter(adapter);
		refreshlistview.setFocusable(false);

		// 这两个状态才能结束
		if ("15".equals(sessionStatus) || "16".equals(sessionStatus)) {
			tv_submit.setVisibility(View.VISIBLE);
		}

		// The dialog is dismissed by the handlers of the later calls; the GROUPINFO handler leaves
		// it up because it chains another request.
		if (mDialog != null) {
			mDialog.show();
		}

		// GROUPINFO must run before the plan detail, since its handler starts
		// QUERYCARETEMPLATEDETAIL after collecting group doctor ids; GETREMAINTIME does not depend
		// on either.
		request(GROUPINFO);
		request(GETREMAINTIME);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the flag first means a later resume does no work unless the flag is set again.
		if (needRefresh) {
			needRefresh = false;
			if (mDialog != null) {
				mDialog.show();
			}

			request(GROUPINFO);
			request(GETREMAINTIME);
		}
	}

	@Override
	public Object doInBackground(int what) throws HttpException {
		PatientAction action = new PatientAction(context);
		switch (what) {
		case GROUPINFO:
			return action.groupInfo(gid, userid);
		case QUERYCARETEMPLATEDETAIL:
			return action.queryCarePlanByOrder(orderid);
		case FINISHSERVICEBYPATIENT:
			return action.finishServiceByPatient(orderid, userid);
		case GET_HEALTHCARE_CODE:
			// Sends docIds as built so far, which by then holds both group doctors and
			// doctor-ratio users.
			return action.findDoctorInfoGroup(orderid, String.valueOf(docIds));
		case GETREMAINTIME:
			return action.getRemainTime(orderid);
		}
		return super.doInBackground(what);
	}

	@Override
	public void onSuccess(int what, Object result) {
		switch (what) {
		case GROUPINFO:
			// Only members other than the current user with user type 3 are collected; a failed or
			// empty response adds nothing but still moves on to the plan detail.
			if (result != null) {
				GroupInfoRespose respose = (GroupInfoRespose) result;
				if (respose.isSuccess() && respose.getData() != null) {
					if (respose.getData().getUserList() != null) {
						for (GroupUser user : respose.getData().getUserList()) {
							if (!user.getId().equals(userid)) {
								if (user.getUserType() == 3) {
									if (!useridList.contains(user.getId())) {
										docIds.append(user.getId()).append(",");
										useridList.add(user.getId());
									}
								}
							}
						}
					}
				}
			}
			// Chained whatever the group-info outcome, as onFailure does too, so the plan detail
			// loads after this step either way.
			request(QUERYCARETEMPLATEDETAIL);
			break;
		case QUERYCARETEMPLATEDETAIL:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				QueryCarePlanByOrderResponse response = (QueryCarePlanByOrderResponse) result;
				if (response.isSuccess() && response.getData() != null) {
					CareTemplateDetailData data = response.getData();
					adapter.setPatientId(data.getPatientId());
					adapter.setGid(gid);
					adapter.setOrderId(orderid);

					tv_name.setText(data.getCareName());
					// The price is shown in yuan, so 12345 shows as ￥123.45.
					tv_price.setText("￥" + BigDecimal.valueOf(data.getPrice(), 2).stripTrailingZeros().toPlainString());
					tv_desc.setText(data.getCareDesc());

					// The hardware row, its divider lines and its click listener are enabled only
					// when at least one schedule plan exists; carePlanId comes from the first plan
					// and is passed to the hardware screen.
					if (data.getSchedulePlans() != null && data.getSchedulePlans().size() > 0) {
						carePlanId = data.getSchedulePlans().get(0).getCarePlanId();
						deviceId = data.getEdcDeviceId();
						hardware_size.setText(deviceId);

						layout_hardware.setVisibility(View.VISIBLE);
						hareware_line1.setVisibility(View.VISIBLE);
						hareware_line2.setVisibility(View.VISIBLE);
						hareware_line3.setVisibility(View.VISIBLE);
						layout_hardware.setOnClickListener(this);
					} else {
						layout_hardware.setVisibility(View.GONE);
						hareware_line1.setVisibility(View.GONE);
						hareware_line2.setVisibility(View.GONE);
						hareware_line3.setVisibility(View.GONE);
					}

					String count = data.getCount();
					// The medication-care row is tappable only when count is non-empty, not "0"
					// after trimming, and a recipe id exists; otherwise it is disabled and marked
					// as not generated.
					if (!TextUtils.isEmpty(count) && !count.trim().equals("0") && !TextUtils.isEmpty(data.getRecipeId())) {
						tv_countcare.setText(("用药关怀" + " (" + count + ")"));
						getViewById(R.id.layout_doctorcare).setEnabled(true);
						getViewById(R.id.ivnot).setVisibility(View.VISIBLE);
						tv_countcare.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
						tv_countcarenot.setText(data.getMedicalName());
						tv_countcarenot.setVisibility(View.VISIBLE);
					} else {
						getViewById(R.id.ivnot).setVisibility(View.GONE);
						getViewById(R.id.layout_doctorcare).setEnabled(false);
						tv_countcare.setText("用药关怀" + " (" + count + ")");
						tv_countcarenot.setVisibility(View.VISIBLE);
						tv_countcarenot.setText("未生成");
						tv_countcare.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
					}

					templateId = data.getTemplateId();
					// 可以解析计划列表
					adapter.removeAll();
					adapter.addData(CommonUitls.getGhnrList(data));
					adapter.notifyDataSetChanged();

					doctoreRatios = data.getDoctoreRatios();
					// Doctor-ratio users are merged into the same deduplicated id list before the
					// avatar call; for example, two group doctors plus one new ratio user make
					// three ids.
					if (doctoreRatios != null && doctoreRatios.size() > 0) {
						for (DoctoreRatios r : doctoreRatios) {
							if (!useridList.contains(r.getUserId())) {
								docIds.append(r.getUserId()).append(",");
								useridList.add(r.getUserId());
							}
						}
						request(GET_HEALTHCARE_CODE);
						// The label uses the name of the first ratio entry with group type 1 and
						// the merged id count, so the number includes group doctors too.
						for (DoctoreRatios r : doctoreRatios) {
							if (r.getGroupType() == 1) {
								tv_doctornum.setText(r.getDoctoreName() + "专家组 (" + useridList.size() + ")");
								break;
							}
						}

					}

					// Must run after the adapter holds the new items, since it reads and updates
					// them.
					doDaySub();
					// Breaking here skips the toast below, which is shown only when the response
					// failed or had no data.
					break;
				}
				UIHelper.ToastMessage(context, response.getResultMsg());
			}
			break;
		case GET_HEALTHCARE_CODE:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				FindDoctorInfoGroupResponse response = (FindDoctorInfoGroupResponse) result;
				if (response.isSuccess()) {
					// Up to three avatars are shown, in reverse order: the first doctor goes to
					// img_head3, the second to img_head2, the third to img_head1; further entries
					// are ignored.
					for (int i = 0; i < response.getData().size(); i++) {
						if (i == 0) {
							ImageLoader.getInstance().displayImage(response.getData().get(i).getHeadPicFileName(), img_head3,
									CommonUitls.getPlanOptions());
						}
						if (i == 1) {
							ImageLoader.getInstance().displayImage(response.getData().get(i).getHeadPicFileName(), img_head2,
									CommonUitls.getPlanOptions());
						}
						if (i == 2) {
							ImageLoader.getInstance().displayImage(response.getData().get(i).getHeadPicFileName(), img_head1,
									CommonUitls.getPlanOptions());
						}
					}
				}else{			
					ToastUtil.showToast(context, response.getResultMsg());
				}
			}
			break;
		case FINISHSERVICEBYPATIENT:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				CommonResponse response = (CommonResponse) result;
				if (response.isSuccess()) {
					// On success a broadcast announces the ended plan before the screen closes.
					Intent intent = new Intent();
					intent.setAction("action.receive.overplan.success");
					sendBroadcast(intent);
					finish();
				}else{
					UIHelper.ToastMessage(context, response.getResultMsg());
				}
			}
			break;
		case GETREMAINTIME:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				GetRemainTimeResponse response = (GetRemainTimeResponse) result;
				if (response.isSuccess()) {
					// The remaining count is inserted into a string resource and rendered as HTML
					// markup.
					tv_remain_chance.setText(Html.fromHtml(getString(R.string.plan_help_format, response.getData() + "")));
				}else{
					UIHelper.ToastMessage(context, response.getResultMsg());
				}
			}
			break;
		
		}
	}

	@Override
	public void onFailure(int what, int status, Object obj) {
		// Base handling runs first; here only the dialog is dismissed, and GET_HEALTHCARE_CODE has
		// no case of its own.
		super.onFailure(what, status, obj);

		switch (what) {
		case QUERYCARETEMPLATEDETAIL:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case FINISHSERVICEBYPATIENT:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case GETREMAINTIME:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case GROUPINFO:
			// A group-info failure still loads the plan detail, just without group doctor ids.
			request(QUERYCARETEMPLATEDETAIL);
			break;
		}
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.layout_doctor) { // 点击医护人员列表人数进入专家团队
			if (docIds != null) {
				Intent intent = new Intent(this, HealthDoctorActivity.class);
				intent.putExtra("gid", gid);
				intent.putExtra("orderId", orderid);
				// Passes the comma-separated id string as built so far.
				intent.putExtra("docIds", String.valueOf(docIds));
				startActivity(intent);
			}
		} else if (id == R.id.layout_hardware) {
			Intent intent2 = new Intent();
			intent2.setAction("mdt.com.bellalia.dgrouppatient.ui.patientcase.HardWareActivity");
			intent2.putExtra("carePlanId", carePlanId);
			intent2.putExtra("deviceId", deviceId);
			// Request code 8001 is matched in onActivityResult to show the device name the
			// hardware screen returns.
			startActivityForResult(intent2, 8001);
		} else if (id == R.id.layout_doctorcare) {
			Intent intent3 = new Intent(this, AdviceCareActivity.class);
			// Passes templateId under the key carePlanId.
			intent3.putExtra("carePlanId", templateId);
			startActivity(intent3);
		} else if (id == R.id.tv_submit) {
			// Ending the plan needs confirmation; only the positive button shows the loading
			// dialog and sends the request.
			new CustomDialog.Builder(this, new CustomDialog.CustomClickEvent() {
				@Override
				public void onDismiss(CustomDialog dialog) {
					dialog.dismiss();
				}

				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
					if (mDialog != null) {
						mDialog.show();
					}
					request(FINISHSERVICEBYPATIENT);
				}
			}).setMessage("计划正在执行中，您确定结束计划？结束后您不会再收到计划相关提醒。").setPositive("确定").setNegative("取消").create().show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if(requestCode == 8001){
				if(data != null){
					hardware_size.setText(data.getStringExtra("name"));
				}
			}else{				
				// For any other request code, a result carrying a help extra is passed on to this
				// screen's caller with RESULT_OK, and the screen closes.
				if (data != null && data.hasExtra("help")) {
					Intent intent = new Intent();
					intent.putExtra("help", "help");
					PlanOderActivity.this.setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Scrolls the list to the plan item dated nearest to today. Each item's recentDay is set to
	 * its absolute day distance from the current date, the minimum is found, and its index is
	 * located by matching both distance and id. The scroll targets position + 1 because the header
	 * holds list position 0, and it is posted with a one-second delay. With no items it returns
	 * before Collections.min, which throws on an empty collection.
	 */
	private void doDaySub() {
		if (adapter.getDataSet() == null || adapter.getDataSet().size() <= 0) {
			return;
		}

		for (Ghnr ghnr : adapter.getDataSet()) {
			long daySub = getDaySub(TimeUtils.getCurrentTimeSimple(), ghnr.getFullDateStr());
			ghnr.setRecentDay(daySub);
		}

		Ghnr min = Collections.min(adapter.getDataSet(), new Comparator<Ghnr>() {
			public int compare(Ghnr lhs, Ghnr rhs) {
				return lhs.getRecentDay() < rhs.getRecentDay() ? -1 : (lhs.getRecentDay() == rhs.getRecentDay() ? 0 : 1);
			}
		});
		for (int i = 0; i < adapter.getDataSet().size(); i++) {

			// When several items share the minimum distance, the id check picks the one
			// Collections.min returned.
			if (adapter.getItem(i).getRecentDay() == min.getRecentDay()) {
				if (adapter.getItem(i).getId() == min.getId()) {
					position = i;
					break;
				}

			}
		}
		if (position > -1 && position < adapter.getDataSet().size()) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshlistview.smoothScrollToPosition(position + 1);
				}
			}, 1000);
		}

	}

	/**
	 * Index of the nearest item found by doDaySub, -1 until one is found; read later by the
	 * delayed scroll.
	 */
	int position = -1;
	private String templateId = "";
	private String carePlanId = "";

	/**
	 * 计算两个日期相差的天数（绝对值）
	 */
	public static long getDaySub(String beginDateStr, String endDateStr) {
		long day = 0;
		// Parses both strings as yyyy-MM-dd and divides the millisecond gap by 86,400,000,
		// truncating; an end date three days before the begin date gives -3, returned as 3. If
		// either string fails to parse, the stack trace is printed and 0 is returned.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date beginDate;
		java.util.Date endDate;
		try {
			beginDate = format.parse(beginDateStr);
			endDate = format.parse(endDateStr);
			day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return Math.abs(day);
	}

}
