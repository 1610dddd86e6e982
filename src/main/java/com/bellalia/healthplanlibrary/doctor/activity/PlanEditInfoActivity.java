/*
 * Edits one field of a care package (price, name or description), chosen by the "from" extra,
 * sends the change to the server and returns the new values to the caller. onCreate copies the
 * intent strings into fields, shows only the widgets for the chosen mode and, in price mode, asks
 * the server for the group's allowed price range. onClick checks the input and posts the update.
 * mHandler takes both replies on the main thread and either fills the range label or finishes with
 * a result. price, careName and description are shared fields: onClick overwrites them and the
 * handler sends them back, so the result carries whatever onClick left there.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetGroupFeeResponse;

public class PlanEditInfoActivity extends BaseActivity implements View.OnClickListener{
	private String from;

	private TextView tv_title,tv_length,tv_fanwei;
	private EditText edit_price, edit_desc, edit_name;
	/**
	 * Set in onCreate to the RESULT_ constant for the mode. It stays 0 when "from" matches no
	 * mode, and setResult then returns 0.
	 */
	private int RESULT_CODE = 0;
	private Button btn_submit;

	/**
	 * Result codes for the caller; PlanEditInfoPriceActivity declares the same values and compares
	 * its resultCode against its own RESULT_PRICE (123).
	 */
	public static final int RESULT_PRICE = 123;
	public static final int RESULT_NAME = 124;
	public static final int RESULT_DESC = 125;
	public static final int RESULT_DRUG = 126;

	private String packId;
	private String groupId;// 组id
	private String price, careName, description;
	/**
	 * Message "what" codes: each is handed to HttpCommClient together with mHandler, and mHandler
	 * switches on them to tell the two replies apart.
	 */
	private final int GETGROUPFEE = 23;
 	private final int QUERYCARETEMPLATEDETAIL = 2342;

	/**
	 * Whole-unit bounds after the handler divides the server values by 100. Both stay 0 until the
	 * fee reply arrives, and onClick skips the range check while carePlanMax is 0.
	 */
	private int carePlanMin,carePlanMax;//价格范围

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_plan_edit_info_price_layout);
		from = getIntent().getStringExtra("from");
		packId = getIntent().getStringExtra("id");
		groupId = getIntent().getStringExtra("groupId");
		price = getIntent().getStringExtra("price");
		description = getIntent().getStringExtra("description");
		careName = getIntent().getStringExtra("careName");
        tv_fanwei = (TextView)getViewById(R.id.tv_fanwei);
        tv_fanwei.setVisibility(View.GONE);

		tv_title = (TextView) getViewById(R.id.tv_title);
		tv_length = (TextView) getViewById(R.id.tv_length);
		edit_price = (EditText) getViewById(R.id.edit_price);
		edit_desc = (EditText) getViewById(R.id.edit_desc);
		edit_name = (EditText) getViewById(R.id.edit_name);
		btn_submit = (Button) getViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		// All three edits are pre-filled whatever the mode, so the hidden ones still hold the
		// caller's values.
		if (!TextUtils.isEmpty(price)) {
			edit_price.setText(price);
		}
		if (!TextUtils.isEmpty(description)) {
			edit_desc.setText(description);
		}
		if (!TextUtils.isEmpty(careName)) {
			edit_name.setText(careName);
		}

		// The mode checks are separate ifs, but "from" can equal at most one of the strings, so at
		// most one block runs.
		if ("price".equals(from)) {
			RESULT_CODE = RESULT_PRICE;
			edit_price.setVisibility(View.VISIBLE);
			edit_desc.setVisibility(View.GONE);
			edit_name.setVisibility(View.GONE);
			tv_length.setVisibility(View.GONE);
			tv_title.setText("修改价格");
			if(mDialog != null){
				mDialog.show();
			}
			// The loading dialog shown here is dismissed in the GETGROUPFEE case of mHandler.
			HttpCommClient.getInstance().getGroupFee(context,mHandler,GETGROUPFEE,groupId);
		}

		if ("name".equals(from)) {
			RESULT_CODE = RESULT_NAME;
			edit_name.setVisibility(View.VISIBLE);
			tv_length.setVisibility(View.VISIBLE);
			edit_price.setVisibility(View.GONE);
			edit_desc.setVisibility(View.GONE);
            tv_fanwei.setVisibility(View.GONE);
			tv_title.setText("修改名称");
			// The text watchers are added only after setText, so the pre-filled text never reaches
			// them; the counter is set here instead, e.g. a 12-character name shows 38.
			if (!TextUtils.isEmpty(careName)) {
				int remaining = 50 - careName.length();
				tv_length.setText(String.valueOf(remaining));
			}
		}

		if ("description".equals(from)) {
			RESULT_CODE = RESULT_DESC;
			edit_desc.setVisibility(View.VISIBLE);
			tv_length.setVisibility(View.VISIBLE);
			edit_price.setVisibility(View.GONE);
			edit_name.setVisibility(View.GONE);
            tv_fanwei.setVisibility(View.GONE);
			tv_title.setText("修改简介");
			if (!TextUtils.isEmpty(description)) {
				int remaining = 300 - description.length();
				tv_length.setText(String.valueOf(remaining));
			}
		}
		// edit_name and edit_desc share tv_length, and only the visible edit is typed into, so the
		// counter follows the active field. Going over the limit turns it red, e.g. 53 characters
		// shows -3.
		edit_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				int remaining = 50 - s.length();
				tv_length.setText(String.valueOf(remaining));
				if (remaining >= 0) {
					tv_length.setTextColor(getResources().getColor(
							R.color.gray_aaaaaa));
				} else {
					tv_length.setTextColor(getResources().getColor(R.color.red));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		edit_desc.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				int remaining = 300 - s.length();
				tv_length.setText(String.valueOf(remaining));
				if (remaining >= 0) {
					tv_length.setTextColor(getResources().getColor(
							R.color.gray_aaaaaa));
				} else {
					tv_length.setTextColor(getResources().getColor(R.color.red));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}
	@Override
	public void onLeftClick(View view) {
		finish();
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_submit) {
			// Price is typed in whole units. The range check runs only once a range has arrived,
			// e.g. with a range of 10-50 an entry of 60 is refused. The value is then scaled by
			// 100, so 25 is sent as "2500", with "0" for the other numeric arguments.
			if ("price".equals(from)) {
				price = edit_price.getText().toString();
				if (TextUtils.isEmpty(price)) {
					UIHelper.ToastMessage(this, "价格不能为空，请输入");
					return;
				}
                if(carePlanMax > 0){
                    if(Integer.parseInt(price) < carePlanMin || Integer.parseInt(price) > carePlanMax){
                        UIHelper.ToastMessage(this, "修改价格不在价格范围内，请重新输入");
                        return;
                    }
                }
				if(!TextUtils.isEmpty(price)){
					price =String.valueOf(Integer.parseInt(price) * 100);
				}
				if(mDialog != null){
					mDialog.show();
				}
				HttpCommClient.getInstance().packCareUpdate(context, mHandler,QUERYCARETEMPLATEDETAIL,
						packId,careName,price+"","0","0",description,"0","0","0","0");
			} else {
				// In name and description mode price is set to null, so the request carries no
				// price and the result returns a null price; the other optional arguments are null
				// too, not "0".
				if ("name".equals(from)) {
					price = null;
					careName = edit_name.getText().toString();
					if (TextUtils.isEmpty(careName)) {
						UIHelper.ToastMessage(this, "名称不能为空，请输入");
						return;
					}
					// Same 50-character limit the counter shows, so a red counter means the
					// submission will be refused.
					if(careName.length() > 50){
						UIHelper.ToastMessage(this, "字数超过显示");
						return;
					}
				} else if ("description".equals(from)) {
					price = null;
					description = edit_desc.getText().toString();
					if (TextUtils.isEmpty(description)) {
						UIHelper.ToastMessage(this, "简介不能为空，请输入");
						return;
					}
					if(description.length() > 300){
						UIHelper.ToastMessage(this, "字数超过显示");
						return;
					}
				}
				if(mDialog != null){
					mDialog.show();
				}
				HttpCommClient.getInstance().packCareUpdate(context, mHandler,QUERYCARETEMPLATEDETAIL,
						packId,careName,price,null,null,description,null,null,null,null);
			}
		}
	}
	/**
	 * Created while the activity is constructed, so it runs on the main thread and may touch
	 * views. arg1 == 1 marks a delivered reply; otherwise msg.obj is shown as the toast text. A
	 * reply that arrives with isSuccess() false leaves the screen open without any message.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case QUERYCARETEMPLATEDETAIL:
					if(mDialog != null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					if (msg.arg1 == 1) {
						if(msg.obj != null){
							BaseResponse response = (BaseResponse) msg.obj;
							if(response.isSuccess()){
                                UIHelper.ToastMessage(PlanEditInfoActivity.this, "修改成功！");
								Intent data = new Intent();
								data.putExtra("price", price);
								data.putExtra("careName", careName);
								data.putExtra("description", description);
								// Each mode returns its own code with all three values. In price
								// mode, price is in hundredths.
								setResult(RESULT_CODE, data);
								finish();
							};
						}

					} else {
						UIHelper.ToastMessage(PlanEditInfoActivity.this, String.valueOf(msg.obj));
					}
					break;
				case GETGROUPFEE:
					if(mDialog != null && mDialog.isShowing()){
						mDialog.dismiss();
					}
					if (msg.arg1 == 1) {
						if(msg.obj != null){
							GetGroupFeeResponse response = (GetGroupFeeResponse) msg.obj;
							if(response.isSuccess() && response.getData() != null){
                                // Bounds come from the server in hundredths and are cut by integer
                                // division, e.g. 1050 becomes 10. The label is shown only when min
                                // >= 0 and max > 0.
                                carePlanMin = response.getData().getCarePlanMin();
                                carePlanMax = response.getData().getCarePlanMax();
                                if(carePlanMin >= 0 && carePlanMax > 0){
                                    carePlanMin = carePlanMin /100;
                                    carePlanMax = carePlanMax /100;
                                    tv_fanwei.setVisibility(View.VISIBLE);
                                    tv_fanwei.setText("价格范围："+carePlanMin+"-"+carePlanMax);
                                }else{
									tv_fanwei.setVisibility(View.GONE);
								}
							};
						}

					} else {
						UIHelper.ToastMessage(PlanEditInfoActivity.this, String.valueOf(msg.obj));
					}
					break;
				default:
					break;
			}
		};
	};

}
