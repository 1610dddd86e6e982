/*
 * Screen where the user types an area name and saves it as a chosen item. The save button calls
 * modify, which trims the text and, when it is non-empty, wraps it in a ChooseItemUI.Item of type
 * 1. Override__onItemClick sends that item through mObserverUtil under the id from
 * Override__getObserverMsgId, calls ExitSelHospital's exit and finishes. Subclasses can override
 * those two methods to change the message id or the handling.
 */
package com.bellalia.edc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.mdt.R;

public class InputChooseAreaActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = InputChooseAreaActivity.class.getSimpleName();
	/**
	 * Message id used both when sending the chosen item and when matching messages in mHandler.
	 */
	public static final int observer_msg_choose = 0;

	/*------------导航栏------------*/
	@Nullable@BindView(R.id.back_step_btn)
	Button btn_back;
	@Nullable
	@OnClick(R.id.back_step_btn)
	void onBackStepBtnClicked(){
		finish();
	}

	@Nullable
	@BindView(R.id.btn_save)
	Button btn_save;
	@Nullable
	@OnClick(R.id.btn_save)
	void onSaveBtnClicked(){
		modify();

	}
	@Nullable@BindView(R.id.request_edit)
    EditText request_edit;

	private String area;
	public final int ADD_HOSPITAL = 0X34DC;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_choose_area);
		ButterKnife.bind(this);
		init();

	}

	private void init() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Example: "  Riverside  " is sent as "Riverside"; empty or all-space input sends nothing and
	 * leaves the screen open.
	 */
	private void modify() {

		area = request_edit.getText().toString().trim();
		if (!TextUtils.isEmpty(area)){
			ChooseItemUI.Item item = new ChooseItemUI.Item();
			item.type = 1;
			item.name = area;
			Override__onItemClick(item);
		}
	}
	/**
	 * A null item is ignored and the screen stays open.
	 */
	protected void Override__onItemClick(ChooseItemUI.Item item) {
		if (item == null)
			return;
		Log.w(TAG, "Override__onItemClick():item.toString():" + item.toString());
		mObserverUtil.sendObserver(ui, Override__getObserverMsgId(), item);
		// exit runs before this activity's own finish.
		ExitSelHospital.getInstance().exit();
		finish();
	}

	protected int Override__getObserverMsgId(){
		return observer_msg_choose;
	}
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only messages whose what equals observer_msg_choose are handled; any open mDialog is
			// dismissed first.
			if (msg.what == observer_msg_choose) {

					if (mDialog != null && mDialog.isShowing()) {
						mDialog.dismiss();
					}

					// An arg1 of 1 does nothing more; any other value expects msg.obj to hold the
					// error text as a String and shows it in a toast.
					switch (msg.arg1) {
						case 1:// 正常返回
							Object list = msg.obj;
							break;
						default:
							String errorMsg = (String) msg.obj;
							UIHelper.ToastMessage(InputChooseAreaActivity.this, errorMsg);
							break;
					}

			}
		}
	};

}
