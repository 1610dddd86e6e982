/*
 * Sets up a payment screen that pays the whole fee from company points. onCreate reads the view
 * and model inherited from BasePayWeiXinAliActivity and shows only the company-point row. It then
 * fills the shared payment model and publishes it to PayBridgeUtils.payBridgeModel. Only after
 * that does it call nopasswordPay, so the model has to be complete before that call.
 */
package com.bellalia.openbridges.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.openbridges.R;
import com.bellalia.openbridges.utils.PayBridgeUtils;

public class PayOnlyCompanyPointActivity extends BasePayWeiXinAliActivity {
    TextView open_tv_pay_last;

    ImageView open_iv_pay_selfp_select;
    ImageView open_iv_pay_company_select;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The view and model are read right after this call, so the base setup has to run before
        // anything below.
        super.onCreate(savedInstanceState);
        open_tv_pay_last = (TextView) view.findViewById(R.id.open_tv_pay_last);
        open_iv_pay_company_select = (ImageView) view.findViewById(R.id.open_iv_pay_company_select);
        // The label is built from model.leftCompanyPoint, so it shows whatever balance the model
        // held when the screen opened.
        open_tv_pay_last.setText("可用"+model.leftCompanyPoint+"企业币");
        view.findViewById(R.id.rl_companypay).setVisibility(View.VISIBLE);
        // Showing the company row and hiding the self-pay row lets this screen share one layout
        // with the self-point screen.
        view.findViewById(R.id.open_rl_selfpay).setVisibility(View.GONE);
        OrderPayType_2 = PayBridgeUtils.OrderPayType.POINT.getDecription();
        isCompanyPoint = true;
        model.orderPayType =  OrderPayType_2;
        model.choiceCompany = true;
        // The whole fee goes to points. For feeAmount 1, cashFee is "0" and creditFee becomes "1".
        model.cashFee =  "0";
        model.creditFee =  "" + model.feeAmount;
        model.choiceCompany = isCompanyPoint;
        // The model is published only after every fee and pay-type field is set, so a reader of
        // PayBridgeUtils.payBridgeModel sees the finished values.
        PayBridgeUtils.payBridgeModel = model;
        isPoint = false;
        open_iv_pay_company_select.setBackgroundResource(R.drawable.open_maxpay_pointw);
        tv_point_weight.setText("");
        tv_point_weight.setVisibility(View.VISIBLE);
        nopasswordPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit animation runs when the activity is destroyed, with no enter animation for the
        // next screen.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    public int getLayout() {
        return R.layout.open_layout_selfcompanypointpay;
    }
}
