/*
 * Sets the base payment screen up for cash only. The whole feeAmount goes to cashFee, creditFee is
 * 0 and the type is CASH, and the model is published to PayBridgeUtils.payBridgeModel before
 * nopasswordPay runs. The amount view is shown and the authorize row is hidden.
 */
package com.bellalia.openbridges.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bellalia.openbridges.R;
import com.bellalia.openbridges.utils.PayBridgeUtils;

public class PayMulWXALIActivity extends BasePayWeiXinAliActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderPayType_2 = PayBridgeUtils.OrderPayType.CASH.getDecription();
        model.orderPayType = OrderPayType_2;
        model.cashFee = "" + model.feeAmount;
        model.creditFee = "" + 0;
        PayBridgeUtils.payBridgeModel = model;
        tv_money_weight.setVisibility(View.VISIBLE);
        rl_authorize.setVisibility(View.GONE);
        iscash = true;
        nopasswordPay();
    }


    @Override
    public int getLayout() {
        return R.layout.open_layout_mulpay;
    }

}
