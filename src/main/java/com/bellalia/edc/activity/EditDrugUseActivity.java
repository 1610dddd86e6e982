/*
 * Collects dosage, frequency and method for the drug named in the intent and returns them to the
 * caller as one space-joined string. openUi starts the screen for a result, and the title bar's
 * right button runs confirmRes, which either shows a toast or finishes with RESULT_OK.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.ViewUtils;

/**药物使用说明
 */
public class EditDrugUseActivity extends BaseActivity {
    public static final String KEY_DRUG_NAME = "drugName";
    public static final String KEY_RES = "res";

    private EditText etAmount;
    private EditText etTimes;
    private EditText etHow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_drug_use);

        etAmount = (EditText) findViewById(R.id.et_amount);
        etTimes = (EditText) findViewById(R.id.et_times);
        etHow = (EditText) findViewById(R.id.et_how);

        TextView tvDrugName = (TextView) findViewById(R.id.tv_drug_name);
        tvDrugName.setText(getIntent().getStringExtra(KEY_DRUG_NAME));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Only rejects input when all three fields are empty, so one filled field is enough. The parts
     * are always joined with single spaces: amount "2", empty times and how "after meals" give "2
     * after meals", with two spaces.
     */
    private void confirmRes(){
        String amount = ViewUtils.getText(etAmount);
        String times = ViewUtils.getText(etTimes);
        String how = ViewUtils.getText(etHow);

        if(TextUtils.isEmpty(amount) && TextUtils.isEmpty(times) && TextUtils.isEmpty(how)){
            ToastUtil.showToast(mThis, "请输入内容");
            return;
        }

        String res = amount + " " + times + " " + how;
        setResult(RESULT_OK, new Intent().putExtra(KEY_RES, res));
        finish();
    }

    @Override
    public void onRightClick(View v) {
        confirmRes();
    }

    /**
     * The caller gets the combined string back in onActivityResult under KEY_RES, using the
     * request code it passed here.
     */
    public static void openUi(Activity activity, String drugName, int requestCode) {
        Intent intent = new Intent(activity, EditDrugUseActivity.class);
        intent.putExtra(KEY_DRUG_NAME, drugName);
        activity.startActivityForResult(intent, requestCode);
    }
}
