/*
 * Lets the user edit one section of a patient's medical history, seeded from the launching
 * intent's history id, section key and starting text. Tapping the title bar's right button posts
 * the trimmed text to the illContentInfo update endpoint, with the section key as the parameter
 * name. A result is set only after the server reports success, so the caller sees RESULT_OK only
 * for an edit that was stored. On error the screen stays open with a toast, and the typed text is
 * kept.
 */
package com.bellalia.mdt.activity.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.PatientIll;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits one section ("illType", a PatientIll key) of a patient's medical history
 * ("mIllHistoryInfoId"), starting from its text ("start_data"). Saving stores it on the server
 * and answers RESULT_OK with the section under "illType" and the text under "textResult".
 */
public class EditPatientIllActivity extends BaseActivity {

    private EditText etContent;
    private String mHistoryId;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_patient_ill);
        mHistoryId = getIntent().getStringExtra("mIllHistoryInfoId");
        mType = getIntent().getStringExtra("illType");
        ((TextView) findViewById(R.id.title)).setText(titleOf(mType));
        etContent = (EditText) findViewById(R.id.et_content);
        etContent.setText(getIntent().getStringExtra("start_data"));
        // Puts the cursor after the pre-filled text so typing appends to it. Without a start_data
        // extra the editor starts empty and the cursor sits at 0.
        etContent.setSelection(etContent.length());
    }

    /**
     * Picks the screen title from the section key. equals is called on the constants, so a null or
     * unknown type does not throw and falls through to the generic title at the end.
     */
    private static String titleOf(String type) {
        if (PatientIll.KEY_CURRENT.equals(type)) {
            return "现病史";
        } else if (PatientIll.KEY_PAST.equals(type)) {
            return "既往史";
        } else if (PatientIll.KEY_ALLERGY.equals(type)) {
            return "过敏史";
        } else if (PatientIll.KEY_PERSONAL.equals(type)) {
            return "个人史";
        } else if (PatientIll.KEY_FAMILY.equals(type)) {
            return "家族史";
        }
        return "病史";
    }

    @Override
    public void onRightClick(View v) {
        // Without a section key there is no parameter name to send, so the screen closes with no
        // request and no result set, and the caller gets Android's default RESULT_CANCELED.
        if (TextUtils.isEmpty(mType)) {
            finish();
            return;
        }
        // Trimmed, so for example "  cough \n" is stored and returned as "cough". It is final so
        // the anonymous listener can return exactly the text that was sent.
        final String text = etContent.getText().toString().trim();
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                // Both callbacks dismiss the dialog that was shown just before the request was
                // queued.
                getProgressDialog().dismiss();
                setResult(Activity.RESULT_OK, new Intent().putExtra("illType", mType).putExtra("textResult", text));
                finish();
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        Map<String, String> params = new HashMap<>();
        // Only this section is sent. With type KEY_PAST the map holds two entries:
        // illHistoryInfoId and the KEY_PAST value mapped to the text.
        params.put("illHistoryInfoId", mHistoryId);
        params.put(mType, text);
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl("/illhistory/illContentInfo/update"), params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        // The dialog is shown before the request is queued, so a callback's dismiss always follows
        // a show.
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }
}
