/*
 * Report screen for a topic. The ReportPresenter fills in the topic and author text and the list
 * of reasons, and receives the report itself. The reasons are built as radio buttons in the order
 * they arrive, so a button's position in the group is also the index sent with the report.
 * checkedIndex tracks that choice, goes back to -1 whenever the list is rebuilt, and guards the
 * submit click. The submit button starts disabled, and the presenter enables it through
 * refreshButtonStatus after it is told about a choice or a change to the description.
 */
package com.bellalia.community.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.community.R;
import com.bellalia.community.contract.ReportContract;
import com.bellalia.community.data.impl.remote.ReportRemoteImpl;
import com.bellalia.community.presenters.ReportPresenter;

import java.util.List;

/**
 * 举报帖子：the topic and its author at the top, the reasons to choose from, an optional
 * description, and the submit button, enabled once a reason is chosen.
 */
public class ReportActivity extends BaseActivity implements ReportContract.View {

	private ReportContract.Presenter presenter;
	private TextView report_user_txt;
	private TextView report_topic_txt;
	private RadioGroup report_type_group;
	private EditText report_desc_et;
	private Button report_commit_btn;
	/**
	 * Position of the checked reason in report_type_group, or -1 when none is chosen.
	 */
	private int checkedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_report);
		setTitle("举报");
		initView();
		// The presenter field is assigned only in setPresenter, so the calls below depend on that
		// having happened by this point.
		new ReportPresenter(new ReportRemoteImpl(), this);
		presenter.initData(getIntent());
		presenter.setMulitClickText(this, "举报 ", getIntent().getStringExtra("userName"));
		// Submit stays disabled until a reason is chosen.
		refreshButtonStatus(false);
		presenter.start();
	}

	private void initView() {
		report_user_txt = getViewById(R.id.report_user_txt);
		// Needed so clickable spans in the author text respond to taps.
		report_user_txt.setMovementMethod(LinkMovementMethod.getInstance());
		report_topic_txt = getViewById(R.id.report_topic_txt);
		report_type_group = getViewById(R.id.report_type_group);
		report_type_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				View checked = group.findViewById(checkedId);
				// A missing view, as when the check is cleared, resets the choice to -1.
				checkedIndex = checked == null ? -1 : group.indexOfChild(checked);
				presenter.handleButtonStatus(checked instanceof RadioButton
						? ((RadioButton) checked).getText().toString() : "");
			}
		});
		report_desc_et = getViewById(R.id.report_desc_et);
		report_desc_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Changes to the description re-evaluate the button only after a reason has been
				// chosen.
				if (checkedIndex >= 0) {
					presenter.handleButtonStatus(String.valueOf(checkedIndex));
				}
			}
		});
		report_commit_btn = getViewById(R.id.report_commit_btn);
		report_commit_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.report_commit_btn) {
			if (checkedIndex < 0) {
				ToastUtil.showToast(this, "请选择举报类型");
				return;
			}
			// The reason is sent as its index string; for example, the third reason sends "2".
			presenter.report(report_desc_et.getText().toString().trim(), String.valueOf(checkedIndex));
		}
	}

	@Override
	public void setTopicText(CharSequence title, CharSequence content) {
		report_user_txt.setText(title);
		report_topic_txt.setText(content);
	}

	@Override
	public void onReportType(boolean isSuccess, List<String> data) {
		// Old buttons and the old choice are cleared and submit is disabled first, so a previous
		// index cannot point into the new list. On failure the group stays empty.
		report_type_group.removeAllViews();
		checkedIndex = -1;
		refreshButtonStatus(false);
		if (!isSuccess || data == null) {
			ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
			return;
		}
		for (String name : data) {
			RadioButton button = new RadioButton(this);
			button.setText(name);
			button.setTextColor(getResources().getColor(R.color.text_black));
			report_type_group.addView(button);
		}
	}

	@Override
	public void refreshButtonStatus(boolean enable) {
		report_commit_btn.setEnabled(enable);
	}

	@Override
	public void onReport(boolean isSuccess, String msg) {
		if (isSuccess) {
			ToastUtil.showToast(this, "举报成功");
			finish();
		} else {
			// A missing message falls back to the generic failure text.
			ToastUtil.showToast(this, msg == null ? getResources().getString(R.string.data_failed) : msg);
		}
	}

	@Override
	public void setPresenter(ReportContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showLoadingDialog() {
		mDialog.show();
	}

	@Override
	public void hideLoadingDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
