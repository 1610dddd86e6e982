package com.bellalia.openbridges.activity;

import android.os.Bundle;

import com.bellalia.openbridges.R;

/**
 * Explains password-free (small amount) payment: what it is, the limit and how to cancel it.
 */
public class PayIssutrateActivity extends PayBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_activity_pay_issutrate);
        setTitle("小额免密支付说明");
    }
}
