/*
 * Lets the user enter a new drug with a name plus dosage, frequency and method, and returns it to
 * the caller as a DrugInfo. openUi starts the screen for a result, and the title bar's right
 * button runs confirmRes, which checks the input and then finishes with the filled DrugInfo under
 * KEY_RES.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.mdt.R;
import com.bellalia.mdt.util.ViewUtils;

/**新增药
 */
public class EditNewDrugActivity extends BaseActivity {
    public static final String KEY_DRUG_NAME = "drugName";
    public static final String KEY_RES = "res";

    private EditText etName;
    private EditText etAmount;
    private EditText etTimes;
    private EditText etHow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_new_drug);


        etAmount = (EditText) findViewById(R.id.et_amount);
        etTimes = (EditText) findViewById(R.id.et_times);
        etHow = (EditText) findViewById(R.id.et_how);

        etName = (EditText) findViewById(R.id.et_name);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * The name is checked first and is required, and then at least one of the three other fields
     * must be filled. The description joins the fields with single spaces, so empty ones leave
     * extra spaces.
     */
    private void confirmRes(){
        String amount = ViewUtils.getText(etAmount);
        String times = ViewUtils.getText(etTimes);
        String how = ViewUtils.getText(etHow);
        String name = ViewUtils.getText(etName);

        if(TextUtils.isEmpty(name)) {
            ToastUtil.showToast(mThis, "请输入名称");
            return;
        }
        if(TextUtils.isEmpty(amount) && TextUtils.isEmpty(times) && TextUtils.isEmpty(how)){
            ToastUtil.showToast(mThis, "请输入内容");
            return;
        }

        DrugInfo drugInfo = new DrugInfo();
        // The returned drug is given ifFake = 1 and marked selected before it is sent back.
        drugInfo.ifFake = 1;
        drugInfo.setDrugName(name);
        drugInfo.setDrugDesp(amount + " " + times + " " + how);
        drugInfo.setSelected(true);
        setResult(RESULT_OK, new Intent().putExtra(KEY_RES, drugInfo));
        finish();
    }

    @Override
    public void onRightClick(View v) {
        confirmRes();
    }

    /**
     * Puts the drug name in the intent and starts the screen for a result with the caller's
     * request code.
     */
    public static void openUi(Activity activity, String drugName, int requestCode) {
        Intent intent = new Intent(activity, EditNewDrugActivity.class);
        intent.putExtra(KEY_DRUG_NAME, drugName);
        activity.startActivityForResult(intent, requestCode);
    }
}
