package com.bellalia.mdt.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.order.EditOrderCaseActivity;

/**
 * 扫一扫: reads an order prepared elsewhere from its QR codes and opens it in the case editor
 * ("caseData" holds the order's JSON).
 */
public class ScanOrderActivity extends ScanHelperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("扫码发起会诊");
    }

    @Override
    protected void onScanDone(String text) {
        startActivity(new Intent(mThis, EditOrderCaseActivity.class).putExtra(MdtConstants.INTENT_CASE_DATA, text));
        finish();
    }
}
