/*
 * Edits a share ratio and two on/off flags for one user, then hands them back to the calling
 * screen. onCreate reads userid, the current ratio, the remaining balance and both flags from the
 * intent, and initView shows them in the field and switches. Switch changes keep the flags as "1"
 * or "0" strings. Submit accepts the ratio only if it parses as an int, then returns every value
 * with RESULT_OK. Leaving through the back button finishes without setting a result.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.UISwitchButton;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;

/**
 * 设置分成比例
 */
public class PlanDoctorFenchengActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{

    private TextView tv_title;
    private EditText edit_price;
    private TextView tv_balance;
    private TextView btn_submit;
    private String userid;
    private String fengcheng;
    private String balance;
    private UISwitchButton btn_tixing;
    private UISwitchButton btn_appointment;
    /**
     * Flags are kept as "1" for on and "0" for off. These defaults are replaced in onCreate by the
     * intent extras, which are null when the caller leaves them out.
     */
    private String isReceiveRemind = "0";
    private String isProcessingAppointment = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_plan_edit_fencheng_layout);
        userid = getIntent().getStringExtra("userid");
        fengcheng = getIntent().getStringExtra("fengcheng");
        balance = getIntent().getStringExtra("balance");

        // A missing extra gives null here. initView treats null, or any value other than "1", as
        // off.
        isReceiveRemind = getIntent().getStringExtra("isReceiveRemind");
        isProcessingAppointment = getIntent().getStringExtra("isProcessingAppointment");

        initView();
    }


    protected void initView() {
        tv_title = (TextView) getViewById(R.id.tv_title);
        // An optional title extra. When it is missing or empty, the default title is shown.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        else
            tv_title.setText("设置分成比例");
        edit_price = (EditText)getViewById(R.id.edit_price);
        edit_price.setText(fengcheng);
        edit_price.setVisibility(View.VISIBLE);
        //光标移至最后
        edit_price.setSelection(edit_price.getText().length());
        edit_price.getSelectionStart();

        tv_balance = (TextView) getViewById(R.id.tv_balance);
        // The balance is shown as passed with a percent sign; for example, "30" shows "剩余分成比例30%".
        // It is not compared with the entered ratio.
        tv_balance.setText("剩余分成比例" + balance + "%");

        btn_tixing = (UISwitchButton) getViewById(R.id.btn_tixing);
        btn_appointment = (UISwitchButton) getViewById(R.id.btn_appointment);
        btn_tixing.setOnCheckedChangeListener(this);
        btn_appointment.setOnCheckedChangeListener(this);

        if (!TextUtils.isEmpty(isReceiveRemind) && isReceiveRemind.equals("1")) {
            btn_tixing.setChecked(true);
        } else {
            btn_tixing.setChecked(false);
        }
        if (!TextUtils.isEmpty(isProcessingAppointment) && isProcessingAppointment.equals("1")) {
            btn_appointment.setChecked(true);
        } else {
            btn_appointment.setChecked(false);
        }

        btn_submit = (TextView)getViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.btn_tixing) {
            if (isChecked) {
                isReceiveRemind = "1";
            } else {
                isReceiveRemind = "0";
            }
        } else if (id == R.id.btn_appointment) {
            if (isChecked) {
                isProcessingAppointment = "1";
            } else {
                isProcessingAppointment = "0";
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            // The caller reads the ratio back with Integer.parseInt, so only a whole number is
            // returned.
            try {
                // For example, "15" passes, while "", "12.5" or "abc" show the toast and keep the
                // screen open with nothing returned.
                Integer.parseInt(edit_price.getText().toString());
            } catch (NumberFormatException e) {
                UIHelper.ToastMessage(this, "分成比例有误，请重新输入");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("userid", userid);
            // The field text is returned exactly as typed, not the parsed number.
            intent.putExtra("fengcheng", edit_price.getText().toString());
            intent.putExtra("isReceiveRemind", isReceiveRemind);
            intent.putExtra("isProcessingAppointment", isProcessingAppointment);
            // The caller receives userid, the ratio text and both flags in this result intent.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
