/*
 * Shows a patient's five illness-history texts fetched from the server by the history id passed in
 * the intent, and lets the user edit each one in EditPatientIllActivity. onCreate reads the id and
 * starts fetchData, whose callback parses the reply into mData and fills the screen through
 * refreshView. Tapping a row opens the editor for that row's key. onActivityResult writes the
 * edited text back into mData and redraws without fetching again, so all three paths share mData.
 */
package com.bellalia.mdt.activity.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.PatientIll;
import com.bellalia.mdt.net.MdtRequest;

public class ViewPatientIllActivity extends BaseActivity {
    private View vRoot;
    /**
     * Starts as an empty instance rather than null, so a row tap or an edit result that arrives
     * before the fetch returns still has an object to read and write.
     */
    private PatientIll mData = new PatientIll();
    private String mHistoryId;
    private final int REQ_CODE_EDIT = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_patient_ill);
        // Both the fetch URL and every editor launch reuse this id.
        mHistoryId = getIntent().getStringExtra("mIllHistoryInfoId");
        vRoot = findViewById(R.id.root_layout);

        fetchData();
    }

    /**
     * Maps the tapped row's id to its history key, and an id outside the five cases leaves the key
     * empty. The editor receives the current text for that key, the history id and the key, and
     * must send the key back as illType for onActivityResult to store the result.
     */
    public void onClickLine(View v) {
        String type = "";
        switch (v.getId()) {
            case R.id.ll_present_history://现病史
                type = PatientIll.KEY_CURRENT;
                break;
            case R.id.ll_previous_history://既往
                type = PatientIll.KEY_PAST;
                break;
            case R.id.ll_allergy_history://过敏史
                type = PatientIll.KEY_ALLERGY;
                break;
            case R.id.ll_personal_history://个人史
                type = PatientIll.KEY_PERSONAL;
                break;
            case R.id.ll_family_history://家族史
                type = PatientIll.KEY_FAMILY;
                break;
            default:
                break;
        }
        String startData = mData.get(type);
        startActivityForResult(new Intent(mThis, EditPatientIllActivity.class)
                .putExtra("start_data", startData)
                .putExtra("mIllHistoryInfoId", mHistoryId)
                .putExtra("illType", type)
                , REQ_CODE_EDIT);
    }

    private void refreshView(PatientIll patientIll) {
        ViewHolder holder = ViewHolder.get(mThis, vRoot);
        holder.setText(R.id.tv_present_history, patientIll.get(PatientIll.KEY_CURRENT));
        holder.setText(R.id.tv_previous_history, patientIll.get(PatientIll.KEY_PAST));
        holder.setText(R.id.tv_allergy_history, patientIll.get(PatientIll.KEY_ALLERGY));
        holder.setText(R.id.tv_personal_history, patientIll.get(PatientIll.KEY_PERSONAL));
        holder.setText(R.id.tv_family_history, patientIll.get(PatientIll.KEY_FAMILY));

    }


    private void fetchData() {
        String url = UrlConstants.getUrl("/illhistory/illContentInfo") + "/" + mHistoryId;
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String result) {
                getProgressDialog().dismiss();
                // An empty reply keeps whatever mData already holds and leaves the views
                // untouched.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                mData = JSON.parseObject(result, PatientIll.class);
                refreshView(mData);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(mThis, msg);
                getProgressDialog().dismiss();
            }
        };
        MdtRequest req = new MdtRequest(Request.Method.GET, url, listener);
        VolleyUtil.getQueue(mThis).add(req);
        // The dialog is shown after queueing, and both callbacks dismiss it.
        getProgressDialog().show();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller on every back press, whether or not any text was edited.
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_EDIT) {
            String type = data.getStringExtra("illType");
            String textResult = data.getStringExtra("textResult");
            // Stores the edited text locally under the returned key; the server copy is not
            // fetched again here.
            mData.put(type, textResult);
            refreshView(mData);
        }
    }
}
