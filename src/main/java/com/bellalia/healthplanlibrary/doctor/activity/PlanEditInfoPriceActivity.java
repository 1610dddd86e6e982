/*
 * Shows a care package's fee settings and saves them in one update call: a free/paid switch, the
 * price, a help count and two extra switches. Its initial state comes from the serialized
 * CareTemplateDetailData and the intent strings. findView must run before initView, which binds
 * the listeners and sets the starting state. The price row opens PlanEditInfoActivity in price
 * mode, and its result replaces the price field (in hundredths) and the label. Tapping tv_right
 * sends the update, and mHandler finishes with RESULT_PRICE and the values.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.UISwitchButton;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.DrugDayDialog;

import java.math.BigDecimal;

public class PlanEditInfoPriceActivity extends BaseActivity implements View.OnClickListener{
	private String from;

	public static final int RESULT_PRICE = 123;
	public static final int RESULT_NAME = 124;
	public static final int RESULT_DESC = 125;
	public static final int RESULT_DRUG = 126;
	private int RESULT_CODE = 0;
	private String packId;
	private String groupId;// 组id
	private String price, careName, description;
	private final int GETGROUPFEE = 23;
	private final int QUERYCARETEMPLATEDETAIL = 2342;
	private Button btn_back;
	private TextView tv_title, tv_right,tv_price,tv_helpnum;
	private UISwitchButton ispush_free,ispush_answer,ispush_give;
	private RelativeLayout group_personal_data_top,content_layout,free_layout,layout_give_three;
	private RelativeLayout layout_is_free, not_free_layout,layout_answer;
	private LinearLayout set_price_layout,layout_help;
	private CareTemplateDetailData data;
	private String helpTimes = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_plan_edit_info_layout);
		from = getIntent().getStringExtra("from");
		packId = getIntent().getStringExtra("id");
		groupId = getIntent().getStringExtra("groupId");
		price = getIntent().getStringExtra("price");
		description = getIntent().getStringExtra("description");
		careName = getIntent().getStringExtra("careName");
		// initView and onClick dereference this object directly, so the caller must supply the
		// "data" extra.
		data = (CareTemplateDetailData) getIntent().getSerializableExtra("data");
		findView();
		initView();
	}

	private void initView() {
		// The listeners are bound before the setChecked calls below, so those calls can also fire
		// mOnCheckedChangeListener and toggle the layouts.
		ispush_free.setOnCheckedChangeListener(mOnCheckedChangeListener);
		ispush_answer.setOnCheckedChangeListener(mOnCheckedChangeListener);
		ispush_give.setOnCheckedChangeListener(mOnCheckedChangeListener);

		layout_help.setOnClickListener(this);
		set_price_layout.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		// The stored price is in hundredths and shown in yuan, e.g. 2500 shows as ￥25.
		tv_price.setText("￥" + BigDecimal.valueOf(data.getPrice(), 2).stripTrailingZeros().toPlainString());
		tv_helpnum.setText(data.getHelpTimes()+"次");

		// The give switch starts on when replyCount parses above 0, e.g. "3" turns it on, while
		// "0", empty or null turn it off.
		if(data != null && data.getReplyCount() != null && !data.getReplyCount().equals("") && Integer.valueOf(data.getReplyCount()) > 0){
			ispush_give.setChecked(true);
		}else{
			ispush_give.setChecked(false);
		}
		// The intent price is in hundredths, and anything above 0 means paid: the free switch
		// starts off and the paid layout is shown.
		if(price != null && !price.equals("") && Integer.valueOf(price) > 0){
			ispush_free.setChecked(false);
			free_layout.setVisibility(View.GONE);
			not_free_layout.setVisibility(View.VISIBLE);
		}else{
			ispush_free.setChecked(true);
			free_layout.setVisibility(View.VISIBLE);
			not_free_layout.setVisibility(View.GONE);
		}
	}
	/**
	 * Only the free switch changes the layouts; the give and answer switches are only read when
	 * saving.
	 */
	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (buttonView.getId() == R.id.ispush_free) {
				if(isChecked){
					free_layout.setVisibility(View.VISIBLE);
					not_free_layout.setVisibility(View.GONE);
				}else{
					free_layout.setVisibility(View.GONE);
					not_free_layout.setVisibility(View.VISIBLE);
				}
			}
		}
	};
	private void findView() {

		group_personal_data_top = (RelativeLayout) findViewById(R.id.group_personal_data_top);
		btn_back = (Button) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_right = (TextView) findViewById(R.id.tv_right);
		layout_is_free = (RelativeLayout) findViewById(R.id.layout_is_free);
		ispush_free = (UISwitchButton) findViewById(R.id.ispush_free);
		content_layout = (RelativeLayout) findViewById(R.id.content_layout);
		free_layout = (RelativeLayout) findViewById(R.id.free_layout);
		layout_give_three = (RelativeLayout) findViewById(R.id.layout_give_three);
		ispush_give = (UISwitchButton) findViewById(R.id.ispush_give);
		layout_answer = (RelativeLayout) findViewById(R.id.layout_answer);
		ispush_answer = (UISwitchButton) findViewById(R.id.ispush_answer);
		not_free_layout = (RelativeLayout) findViewById(R.id.not_free_layout);
		set_price_layout = (LinearLayout) findViewById(R.id.set_price_layout);
		tv_price = (TextView) findViewById(R.id.tv_price);
		layout_help = (LinearLayout)findViewById(R.id.layout_help);
		tv_helpnum = (TextView) findViewById(R.id.tv_helpnum);

	}

	/**
	 * Always returns RESULT_PRICE, with price in hundredths as last set by onActivityResult or the
	 * intent.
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
								UIHelper.ToastMessage(PlanEditInfoPriceActivity.this, "修改成功！");
								Intent data = new Intent();
								data.putExtra("price", price);
								data.putExtra("careName", careName);
								data.putExtra("description", description);
								setResult(RESULT_PRICE, data);
								finish();
							};
						}

					} else {
						UIHelper.ToastMessage(PlanEditInfoPriceActivity.this, String.valueOf(msg.obj));
					}
					break;
				default:
					break;
			}
		};
	};

	@Override
	public void onLeftClick(View view) {
		finish();
	}
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.tv_right) {
			if (mDialog != null) {
				mDialog.show();
			}
			// When free, the price is sent as "0". The give flag is "3" and the answer flag "1"
			// only when free and the matching switch is on, otherwise "0". The help count comes
			// from data, which the picker updates.
			HttpCommClient.getInstance().packCareUpdate(context, mHandler, QUERYCARETEMPLATEDETAIL,
					packId, careName, ispush_free.isChecked() ? "0" : price, "0", "0", description, "0", data.getHelpTimes(), ispush_free.isChecked() && ispush_give.isChecked() ? "3" : "0", ispush_free.isChecked() && ispush_answer.isChecked() ? "1" : "0");
		} else if (viewId == R.id.layout_help) {
			// The picker offers 0 to 10. The confirm listener reads the choice from the tag of the
			// view it receives and stores it in data, so the next save sends it.
			DrugDayDialog helpDialog = new DrugDayDialog(this, "求助次数", new String[]{"0","1","2","3","4","5","6","7","8","9","10"}, 0);
			helpDialog.setConfirmListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String day = String.valueOf(v.getTag());
					tv_helpnum.setText(day + "次");
					data.setHelpTimes(day);
				}
			});
			helpDialog.show();
		} else if (viewId == R.id.set_price_layout) {
			Intent data = new Intent(this,
					PlanEditInfoActivity.class);
			data.putExtra("from", "price");
			data.putExtra("id", packId);
			data.putExtra("groupId", groupId);
			data.putExtra("careName", this.data.getCareName());
			// PlanEditInfoActivity takes whole units, so hundredths are divided by 100 with
			// integer division, e.g. "2550" becomes "25". data.getPrice() is used when no price
			// string is set.
			data.putExtra("price", String.valueOf(price != null && !price.equals("") ? Integer.valueOf(price) / 100 : this.data.getPrice() / 100));
			data.putExtra("description", this.data.getCareDesc());
			startActivityForResult(data, 100);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The requestCode is not checked, only the code 123 that PlanEditInfoActivity returns in
		// price mode. The label uses integer division, e.g. 2500 shows as ￥25, unlike initView's
		// decimal formatting.
		if (resultCode == RESULT_PRICE) {
			price = data.getStringExtra("price");
			tv_price.setText("￥" + Integer.valueOf(price) / 100);
		}
	}
}
