/*
 * Builds and sends a check suggestion: the user picks check projects, a date no earlier than
 * today, optional target indicators and a required tip. CheckProjectHelper does the network work
 * and calls back loadCheckTarget, commitCheckProject(boolean) or onFailed, and each callback
 * dismisses the progress dialog. Target selection is kept in three places that must stay in step:
 * CheckTargetAdapter's static position-to-checked map, checkedList and checkNum. The select-all
 * box and row clicks each update all three. The public updateCheckProject, reachable through the
 * static instance, takes the chosen projects, resets the selection and loads targets for them.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.community.activity.BaseActivity;
import com.bellalia.community.utils.CommonUtils;
import com.bellalia.edc.adapter.CheckTargetAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.utils.CheckProjectListener;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.utils.helper.CheckProjectHelper;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.mdt.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description:检查建议
 */
public class CheckProjectActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener,
		CheckProjectListener.SetCheckProject {
	/**
	 * Set in initData and cleared in onDestroy, so it is null whenever no live screen exists.
	 */
	public static CheckProjectActivity instance;
	private RelativeLayout check_project_lay;
	private TextView choice_check_project_txt;// 选择检查项目
	private RelativeLayout check_time_lay;
	private TextView choice_check_time_txt;// 选择检查时间
	private LinearLayout check_list_lay;
	private CheckBox target_all_cb;
	private NoScrollerListView listview;
	private EditText tip_et;
	private Button send_btn;
	private CheckTargetAdapter adapter;
	private String gid;
	private String orderId;
	private String checkId;
	private String checkName;
	/**
	 * Rebuilt at send time as the comma-joined ids of checkedList, for example ids 3, 7 and 9 give
	 * "3,7,9"; it stays empty when no target is chosen.
	 */
	private StringBuffer indicatorIds;
	private CheckProjectHelper helper;
	private List<CheckSuggestItemResponse.DataBean> list;
	// 记录选择的检查目标
	private List<CheckSuggestItemResponse.DataBean> checkedList;
	// 记录点击item导致全选CheckBox，使其setChecked没有回调onCheckedChanged的标记
	private boolean isItemCheck = false;
	// 记录选择检查目标的个数
	private int checkNum;

	private String patientSex;// 患者性别

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_project);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		if (helper != null) {
			helper.onDestory();
		}
	}

	/**
	 * 提交检查建议结果
	 * 
	 * @param result
	 */
	@Override
	public void commitCheckProject(boolean result) {
		// Callback from the helper, distinct from the private no-argument overload that sends the
		// request; on failure the screen stays open so the user can resend.
		dismissDialog();
		if (result) {
			ToastUtil.showToast(this, this.getResources().getString(R.string.send_succ));
			finish();
		} else {
			ToastUtil.showToast(this, this.getResources().getString(R.string.send_failed));
		}
	}

	/**
	 * 获取所选项目对应的检查目标
	 */
	@Override
	public void loadCheckTarget(List<CheckSuggestItemResponse.DataBean> list) {
		dismissDialog();
		// The list is replaced even when null or empty. The adapter is created once and later
		// reused by clearing and refilling it, and an empty result hides the whole target section.
		this.list = list;
		if (list != null && !list.isEmpty()) {
			check_list_lay.setVisibility(View.VISIBLE);
			if (adapter == null) {
				adapter = new CheckTargetAdapter(this, list);
				listview.setAdapter(adapter);
			} else {
				adapter.removeAll();
				adapter.addData(list);
				adapter.notifyDataSetChanged();
			}
		} else {
			check_list_lay.setVisibility(View.GONE);
			if (adapter != null) {
				adapter.removeAll();
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFailed(String desc) {
		dismissDialog();
		ToastUtil.showToast(this, desc);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.check_project_lay:// 选择检查项目
			 Intent intent = new Intent(this,
			 AttentionSelectActivity.class);
			 intent.putExtra("deptName", "检查建议");
			 intent.putExtra("flag", "CheckProjectActivity");
			 startActivity(intent);
			break;
		case R.id.check_time_lay:// 选择检查时间
			TimeDialog dialog = new TimeDialog(this, CommonUitls.getDateStr());
			dialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {

				@Override
				public void onTimeResult(String time) {
					Calendar calendar = Calendar.getInstance();
					int nowYear = calendar.get(Calendar.YEAR);
					// Calendar.MONTH is zero-based, hence the +1 to compare with the one-based
					// month text.
					int nowMonth = calendar.get(Calendar.MONTH) + 1;
					int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

					// Year, month and day are read from fixed offsets 0–4, 5–7 and 8–10, so the
					// dialog text must follow a yyyy-MM-dd layout. For example, with today in
					// March, a February day of the same year is rejected at the month comparison.
					int choiceYear = Integer.parseInt(time.substring(0, 4));
					int choiceMonth = Integer.parseInt(time.substring(5, 7));
					int choiceDay = Integer.parseInt(time.substring(8, 10));
					if ((choiceYear - nowYear) < 0) {
						ToastUtil.showToast(CheckProjectActivity.this,
								"不能小于今天");
					} else if ((choiceYear - nowYear) == 0) {
						if ((choiceMonth - nowMonth) < 0) {
							ToastUtil.showToast(CheckProjectActivity.this,
									"不能小于今天");
						} else if ((choiceMonth - nowMonth) == 0) {
							if ((choiceDay - nowDay) < 0) {
								ToastUtil.showToast(CheckProjectActivity.this,
										"不能小于今天");
							} else {
								choice_check_time_txt.setText(time);
							}
						} else {
							choice_check_time_txt.setText(time);
						}
					} else {
						choice_check_time_txt.setText(time);
					}
				}
			});
			dialog.show();
			break;
		case R.id.send_btn:// 发送检查建议
			// Project, time and tip are checked in that order, and only the first empty one is
			// reported; targets are optional.
			if (TextUtils.isEmpty(choice_check_project_txt.getText().toString())) {
				ToastUtil.showToast(this, this.getResources().getString(R.string.please_choice_project));
			} else if (TextUtils.isEmpty(choice_check_time_txt.getText().toString())) {
				ToastUtil.showToast(this, this.getResources().getString(R.string.please_choice_time));
			} else if (TextUtils.isEmpty(tip_et.getText().toString())) {
				ToastUtil.showToast(this, this.getResources().getString(R.string.tip_str));
			} else {
				indicatorIds = new StringBuffer();
				if (checkedList != null && !checkedList.isEmpty()) {
					for (int i = 0; i < checkedList.size(); i++) {
						// The comma is skipped after the last id, so the joined string never ends
						// with a separator.
						if (i != (checkedList.size() - 1)) {
							indicatorIds.append(checkedList.get(i).getId()).append(",");
						} else {
							indicatorIds.append(checkedList.get(i).getId());
						}
					}
				}
				showDialog();
				commitCheckProject();
			}
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking the box copies the whole list into checkedList and marks every position true.
		// Unchecking clears all of them, unless the uncheck came from a row click.
		if (isChecked && list != null && !list.isEmpty()) {
			checkNum = list.size();
			if (!checkedList.isEmpty()) {
				checkedList.clear();
			}
			checkedList.addAll(list);
			for (int i = 0; i < list.size(); i++) {
				CheckTargetAdapter.getIsSelected().put(i, true);
				adapter.notifyDataSetChanged();
			}

		} else if (!isChecked && list != null && !list.isEmpty() && !isItemCheck) {
			checkNum = 0;
			if (!checkedList.isEmpty()) {
				checkedList.clear();
			}
			for (int i = 0; i < list.size(); i++) {
				CheckTargetAdapter.getIsSelected().put(i, false);
				adapter.notifyDataSetChanged();
			}
		}
		// The flag is reset on every call, so it only suppresses the one callback that follows a
		// row click.
		isItemCheck = false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckTargetAdapter.ViewHolder holder = (CheckTargetAdapter.ViewHolder) view
				.getTag();
		CheckSuggestItemResponse.DataBean model = (CheckSuggestItemResponse.DataBean) parent
				.getAdapter().getItem(position);
		if (holder != null && model != null) {
			// The row's checkbox is reached through the view holder stored as the row tag, and its
			// new state is written to the shared map at that position.
			holder.target_cb.toggle();
			CheckTargetAdapter.getIsSelected().put(position,
					holder.target_cb.isChecked());
			if (holder.target_cb.isChecked()) {
				checkNum++;
				checkedList.add(model);
			} else {
				checkNum--;
				// Unchecking one row while all were selected also unchecks the select-all box,
				// using the flag so that only the box changes.
				if (target_all_cb.isChecked()) {
					isItemCheck = true;
					target_all_cb.setChecked(false);
				}
				if (!checkedList.isEmpty()) {
					for (int i = 0; i < checkedList.size(); i++) {
						if (checkedList.get(i).getId() == model.getId()) {
							checkedList.remove(i);
							// Only the first matching entry is removed, and the method returns
							// early, skipping the select-all check below, which cannot apply after
							// a deselection.
							return;
						}
					}
				}
			}
			// When rows are checked one by one until all are on, for example 3 of 3, the box is
			// checked. Its callback then rebuilds checkedList from list in list order.
			if (checkNum == list.size()) {
				target_all_cb.setChecked(true);
			}
		}
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		this.setTitle(this.getResources().getString(R.string.check_project_str));
		check_project_lay = (RelativeLayout) getViewById(R.id.check_project_lay);
		check_project_lay.setOnClickListener(this);
		choice_check_project_txt = (TextView) getViewById(R.id.choice_check_project_txt);

		check_time_lay = (RelativeLayout) getViewById(R.id.check_time_lay);
		check_time_lay.setOnClickListener(this);
		choice_check_time_txt = (TextView) getViewById(R.id.choice_check_time_txt);
		// The date defaults to today, which passes the not-before-today rule unchanged.
		choice_check_time_txt.setText(CommonUtils.getDateStr());

		check_list_lay = (LinearLayout) getViewById(R.id.check_list_lay);

		tip_et = (EditText) getViewById(R.id.tip_et);
		send_btn = (Button) getViewById(R.id.send_btn);
		send_btn.setOnClickListener(this);
		listview = (NoScrollerListView) getViewById(R.id.listview);
		listview.setOnItemClickListener(this);
		target_all_cb = (CheckBox) getViewById(R.id.target_all_cb);
		target_all_cb.setOnCheckedChangeListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		instance = this;
		// The helper is given this activity as its listener, so its results arrive in the
		// callbacks above.
		helper = CheckProjectHelper.getHelper(CheckProjectActivity.this, this);
		checkedList = new ArrayList<>();
		Intent intent = getIntent();
		gid = intent.getStringExtra("gid");
		orderId = intent.getStringExtra("orderId");
		patientSex = intent.getStringExtra("patientSex");
	}

	/**
	 * 更新检查项目
	 * 
	 * @param list
	 */
	public void updateCheckProject(List<DiseaseType> list) {
		// Clears the selection state before loading new targets. Only the last project's id and
		// name are stored and used to fetch targets, for example picking A and B shows "A,B" but
		// loads targets for B. Because list is already cleared, setChecked(false) here only resets
		// the row-click flag.
		StringBuffer projectNames = new StringBuffer();
		if (this.list != null) {
			for (int i = 0; i < this.list.size(); i++) {
				CheckTargetAdapter.getIsSelected().put(i, false);
			}
		}
		checkNum = 0;
		if (adapter != null) {
			adapter.removeAll();
		}
		if (this.list != null && !this.list.isEmpty()) {
			this.list.clear();
		}
		if (checkedList != null && !checkedList.isEmpty()) {
			checkedList.clear();
		}
		target_all_cb.setChecked(false);
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				DiseaseType model = list.get(i);
				if (model != null) {
					if (i != (list.size() - 1)) {
						projectNames.append(model.getName()).append(",");
					} else {
						projectNames.append(model.getName());
						checkId = model.getId();
						checkName = model.getName();
						showDialog();
						helper.getCheckTarget(model.getId(), patientSex);
					}
				}
			}
		}
		if (!TextUtils.isEmpty(projectNames.toString())) {
			choice_check_project_txt.setText(projectNames.toString());
		} else {
			choice_check_project_txt.setText("");
		}
	}

	/**
	 * 发送检查建议
	 */
	private void commitCheckProject() {
		// The displayed date text is turned into a long by CommonUtils.parseData and sent together
		// with the comma-joined indicator ids and the tip.
		long checkTime = CommonUtils.parseData(choice_check_time_txt.getText()
				.toString());
		String tip = tip_et.getText().toString();
		helper.commitCheckProject(gid, orderId, checkId, checkName,
				indicatorIds.toString(), checkTime, tip);
	}

	/**
	 * mDialog comes from the base activity and may be null, so both helpers check it first.
	 */
	private void showDialog() {
		if (mDialog != null) {
			mDialog.show();
		}
	}

	private void dismissDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
