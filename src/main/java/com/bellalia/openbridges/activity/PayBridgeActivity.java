/*
 * Point-payment screen that lets the user pay an order from personal points or from company
 * points. onCreate shows the company row, sets the model to the POINT order type with the whole
 * fee charged to credit and none to cash, and publishes the model through the static
 * PayBridgeUtils.payBridgeModel. The two selector icons switch isPoint, isCompanyPoint and
 * model.choiceCompany, then publish the model again. The pay button checks the network and the
 * balance and then calls pay(). pay() goes to PayBridgeUtils.payTo when a payment password exists,
 * or to password setup otherwise.
 */
package com.bellalia.openbridges.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.media.utils.NetUtil;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.utils.ManagerPyPasswordUtil;
import com.bellalia.openbridges.utils.PayBridgeUtils;
import com.bellalia.openbridges.utils.PayToastUtils;

public class PayBridgeActivity extends BasePayWeiXinAliActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view.findViewById(R.id.rl_companypay).setVisibility(View.VISIBLE);
        OrderPayType_2 = PayBridgeUtils.OrderPayType.POINT.getDecription();
        model.orderPayType = OrderPayType_2;
        model.choiceCompany = false;
        // The whole fee goes to credit (points) and cashFee is "0", so no cash share is charged.
        model.creditFee = model.feeAmount + "";
        model.cashFee = "0";
        PayBridgeUtils.payBridgeModel = model;
        isPoint = true;

        open_iv_pay_selfp_select = (ImageView) view.findViewById(R.id.open_iv_pay_selfp_select);
        open_iv_pay_company_select = (ImageView) view.findViewById(R.id.open_iv_pay_company_select);
        if (open_iv_pay_selfp_select != null)
            open_iv_pay_selfp_select.setOnClickListener(this);
        if (open_iv_pay_company_select != null)
            open_iv_pay_company_select.setOnClickListener(this);
        open_tv_pay_last_self = (TextView) findViewById(R.id.open_tv_pay_last_self);
        open_tv_pay_last = (TextView) findViewById(R.id.open_tv_pay_last);
        // Labels come from the model's balances, for example leftPoint 120 shows "可用120积分".
        open_tv_pay_last_self.setText("可用" + model.leftPoint + "积分");
        open_tv_pay_last.setText("可用" + model.leftCompanyPoint + "企业币");
    }

    @Override
    public int getLayout() {
        return R.layout.open_layout_selfcompanypointpay;
    }

    ImageView open_iv_pay_selfp_select;

    ImageView open_iv_pay_company_select;
    TextView open_tv_pay_last_self;
    TextView open_tv_pay_last;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay_button) {
            if (!NetUtil.checkNetworkEnable(this)) {
                ToastUtil.showToast(this, "网络异常，请检查您的网络设置");
                return;
            }
            if (model != null) {
                // Personal points are short when leftPoint < feeAmount; company points are short
                // when feeAmount > leftCompanyPoint. For example, fee 100, leftPoint 80 and
                // personal points chosen shows "余额不足" and stops. Both checks apply only when
                // iscash is false.
                if (!iscash && isPoint && (((leftPoint < model.feeAmount && !model.choiceCompany) || (model.choiceCompany && model.feeAmount > leftCompanyPoint)))) {
                    ToastUtil.showToast(this, "余额不足");
                    return;
                } else if (!iscash && isCompanyPoint) {
                    if (!PayToastUtils.enougthMoney(this, model, iscash))
                        return;
                }
            }
            if (model != null) {
                pay();
            }
        } else if (v.getId() == R.id.open_iv_pay_selfp_select) {
            // The two flags are always set as opposites, so exactly one selector drives the checks
            // in the pay branch.
            isCompanyPoint = false;
            isPoint = true;
            model.choiceCompany = isCompanyPoint;
            open_iv_pay_selfp_select.setBackgroundResource(R.drawable.open_maxpay_pointw);
            open_iv_pay_company_select.setBackgroundResource(R.drawable.close_pay_selectpaymethod);
            PayBridgeUtils.payBridgeModel = model;
        } else if (v.getId() == R.id.open_iv_pay_company_select) {
            isCompanyPoint = true;
            isPoint = false;
            model.choiceCompany = isCompanyPoint;
            open_iv_pay_selfp_select.setBackgroundResource(R.drawable.close_pay_selectpaymethod);
            open_iv_pay_company_select.setBackgroundResource(R.drawable.open_maxpay_pointw);
            PayBridgeUtils.payBridgeModel = model;
        } else
            super.onClick(v);
    }

    @Override
    public void pay() {
        if (model != null) {
            model.setFreePassword = isSelectAuthorize;
            ManagerPyPasswordUtil.getInstance();
            if (ManagerPyPasswordUtil.isSetPassword(this))
            {
                PayBridgeUtils.payTo(this, model, callback, handler);
                // The screen stays open only when the free-password flag is "USE" and feeAmount <=
                // limit. For example, with limit 200, a fee of 150 keeps it open and a fee of 250
                // finishes it.
                if (model.freePasswordFlag != null && model.freePasswordFlag.equals("USE") && model.feeAmount <= model.limit) {

                } else {
                    finish();
                }
            } else {
                // Without a payment password nothing is paid here; the model is passed to the
                // password flow instead.
                ManagerPyPasswordUtil.isPasswordSet(this, model, true, true);
            }
        }
    }
}
