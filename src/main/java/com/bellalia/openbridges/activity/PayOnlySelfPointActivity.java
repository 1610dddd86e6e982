/*
 * Sets up a payment screen that pays the whole fee from the user's own points, using the same
 * layout as the company-point screen. onCreate fills the inherited model with the point pay type
 * and clears the company choice. It publishes the model through PayBridgeUtils.payBridgeModel and
 * only then calls nopasswordPay.
 */
package com.bellalia.openbridges.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.openbridges.R;
import com.bellalia.openbridges.utils.PayBridgeUtils;

public class PayOnlySelfPointActivity extends BasePayWeiXinAliActivity {
    TextView open_tv_pay_last_self;

    ImageView open_iv_pay_selfp_select;
    ImageView open_iv_pay_company_select;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open_tv_pay_last_self = (TextView) view.findViewById(R.id.open_tv_pay_last_self);
        // The label is built from model.leftPoint, the personal balance, rather than the company
        // balance.
        open_tv_pay_last_self.setText("可用"+model.leftPoint+"积分");
        open_iv_pay_selfp_select = (ImageView) view.findViewById(R.id.open_iv_pay_selfp_select);
        open_iv_pay_selfp_select.setBackgroundResource(R.drawable.open_maxpay_pointw);
        OrderPayType_2 = PayBridgeUtils.OrderPayType.POINT.getDecription();
        isCompanyPoint = false;
        model.orderPayType =  OrderPayType_2;
        model.choiceCompany = false;
        model.cashFee =  "0";
        // cashFee stays "0" and creditFee is the fee as text. For example, feeAmount 5 gives "5",
        // so nothing is charged in cash.
        model.creditFee =  "" + model.feeAmount;
        model.choiceCompany = isCompanyPoint;
        PayBridgeUtils.payBridgeModel = model;
        // isPoint is true here and false on the company screen, and isCompanyPoint is the reverse,
        // which marks personal points as the source.
        isPoint = true;
        tv_point_weight.setText("");
        tv_point_weight.setVisibility(View.VISIBLE);
        nopasswordPay();
    }

    @Override
    public int getLayout() {
        return R.layout.open_layout_selfcompanypointpay;
    }
}
