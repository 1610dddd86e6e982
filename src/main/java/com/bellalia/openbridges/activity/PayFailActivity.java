/*
 * Shows a payment-failure message taken from the static PayBridgeUtils.payBridgeModel and closes
 * when the close icon is tapped. For the error codes NO_EFFECT_ORDER, HAVE_PAY and
 * ORDER_PRE_CANCEL_ it shows the model's errormessage; any other code, or no model at all, keeps
 * the generic text.
 */
package com.bellalia.openbridges.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellalia.openbridges.R;
import com.bellalia.openbridges.utils.PayBridgeUtils;

public class PayFailActivity extends PayBaseActivity {
    TextView tv_openorderfail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_payfailview);
        findViewById(R.id.iv_close_failpay).setOnClickListener(this);
        tv_openorderfail= (TextView) findViewById(R.id.tv_openorderfail);
        // This text stays when payBridgeModel is null or payErrorCode matches none of the three
        // codes checked below.
        String strfail="未知错误，请稍后再试";
        if(PayBridgeUtils.payBridgeModel!=null){
            if(PayBridgeUtils.payBridgeModel.payErrorCode==PayBridgeUtils.PayFailCode.NO_EFFECT_ORDER.getDecription()){
                strfail=PayBridgeUtils.payBridgeModel.errormessage;
            }
            if(PayBridgeUtils.payBridgeModel.payErrorCode==PayBridgeUtils.PayFailCode.HAVE_PAY.getDecription()){
                strfail=PayBridgeUtils.payBridgeModel.errormessage;
            }
            if(PayBridgeUtils.payBridgeModel.payErrorCode==PayBridgeUtils.PayFailCode.ORDER_PRE_CANCEL_.getDecription()){
                strfail=PayBridgeUtils.payBridgeModel.errormessage;
            }
        }
        tv_openorderfail.setText(strfail);
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        if (v.getId() == R.id.iv_close_failpay) {
            finish();
        }

    }
    @Override
    public void finish() {
        super.finish();
        // Uses the same slide-out exit as the other payment screens, with no enter animation.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
