/*
 * Shows a prescribed drug list together with the prescribing doctor's details. onCreate reads the
 * recipe id, sets the title and the list, shows the loading dialog and starts one background
 * request through BaseActivity. doInBackground fetches the data by calling loadAdvice, and
 * onSuccess or onFailure receives the outcome. Subclasses change only where the data comes from by
 * overriding loadAdvice, as AdviceCareActivity does with a care plan id.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.MediecDetialAdapter;
import com.bellalia.mediecinelibraryrealize.entity.MediceDetialResponse;

/**
 * 用药医嘱：the medicines of the recipe "recipe_id" with the usage the doctor gave, and who gave
 * them. "name" (a medicine or the patient) goes into the title when given.
 */
public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Task code that ties this screen's request to its doInBackground and onSuccess branches.
     */
    private static final int REQUEST_ADVICE = 3101;

    protected String recipeId;
    private TextView doctorTv;
    private MediecDetialAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_advice_activity);
        recipeId = getIntent().getStringExtra("recipe_id");
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "用药医嘱" : name + " 用药医嘱");
        findViewById(R.id.rl_back).setOnClickListener(this);
        doctorTv = (TextView) findViewById(R.id.advice_doctor_txt);
        ListView listView = (ListView) findViewById(R.id.advice_list);
        // Until rows arrive, including after a failed or empty load, the list shows the no-content
        // view.
        listView.setEmptyView(findViewById(R.id.no_content_info));
        // Reminder taps in the rows do nothing on this screen.
        adapter = new MediecDetialAdapter(this) {
            @Override
            public void onClickRemind(MediceDetialResponse.Data.RecipeDetailList model) {
            }
        };
        listView.setAdapter(adapter);
        showLoadingDialog();
        request(REQUEST_ADVICE);
    }

    /**
     * Loads the advice shown; runs in the background.
     */
    protected MediceDetialResponse loadAdvice() throws HttpException {
        // Without a recipe id no request is made; a null result reaching onSuccess fails the type
        // check there, so the list stays empty once the dialog closes.
        if (TextUtils.isEmpty(recipeId)) {
            return null;
        }
        return mAction.getDrugList(recipeId);
    }

    @Override
    public Object doInBackground(int taskType) throws HttpException {
        if (taskType == REQUEST_ADVICE) {
            return loadAdvice();
        }
        return super.doInBackground(taskType);
    }

    @Override
    public void onSuccess(int taskType, Object result) {
        // Other task codes return before the dialog is closed, so only this screen's request
        // closes it.
        if (taskType != REQUEST_ADVICE) {
            return;
        }
        closeLoadingDialog();
        if (!(result instanceof MediceDetialResponse)) {
            return;
        }
        MediceDetialResponse response = (MediceDetialResponse) result;
        // A server-side failure shows the server's message and leaves the list empty.
        if (!response.isSuccess()) {
            ToastUtils.showToast(this, response.getResultMsg());
            return;
        }
        MediceDetialResponse.Data data = response.data;
        if (data == null) {
            return;
        }
        // Builds up to two lines, skipping empty parts: name 张三, title 主任医师, hospital H and
        // department D give "医生：张三  主任医师" and then "H  D" on the next line.
        StringBuilder doctor = new StringBuilder();
        if (!TextUtils.isEmpty(data.getDoctorName())) {
            doctor.append("医生：").append(data.getDoctorName());
        }
        if (!TextUtils.isEmpty(data.getDoctorTitle())) {
            doctor.append("  ").append(data.getDoctorTitle());
        }
        if (!TextUtils.isEmpty(data.getDoctorHospital())) {
            doctor.append("\n").append(data.getDoctorHospital());
        }
        if (!TextUtils.isEmpty(data.getDoctorDepartments())) {
            doctor.append("  ").append(data.getDoctorDepartments());
        }
        doctorTv.setText(doctor.toString());
        // With no doctor details at all the text view is removed from the layout.
        doctorTv.setVisibility(doctor.length() > 0 ? View.VISIBLE : View.GONE);
        if (data.recipeDetailList != null) {
            // Type 1: the usage only, without buying or reminders.
            adapter.addData(data.recipeDetailList, 1);
        }
    }

    @Override
    public void onFailure(int taskType, int errCode, Object reason) {
        // Any failure, whatever its code, shows the same load-failed message.
        closeLoadingDialog();
        ToastUtils.showToast(this, getString(R.string.mediec_load_failed));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
