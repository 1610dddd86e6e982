/*
 * Shows payment toasts. showPayFailToast turns a failure message into a toast, and enougthMoney
 * checks a fee against the cached company or personal balance before paying.
 */
package com.bellalia.openbridges.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.entity.PayBridgeModel;

public class PayToastUtils {

    /**
     * PAYFAILT1, or any message containing "\"-110", shows the pay_payfail1 text. A message that
     * already contains that text shows nothing, and "-1" shows a network-error toast. Any other
     * message is silent.
     */
    public static void showPayFailToast(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.equals(PayBridgeUtils.PAYFAILT1)) {
                ToastUtil.showToast(context, context.getString(R.string.pay_payfail1));
            }else if (!TextUtils.isEmpty(message) && message.contains("\"-110")) {
                ToastUtil.showToast(context, context.getString(R.string.pay_payfail1));
            } else if (!TextUtils.isEmpty(message) && message.contains(context.getString(R.string.pay_payfail1))) {
            } else if (!TextUtils.isEmpty(message) && message.equals("-1")) {
                ToastUtil.showToast(context, "网络异常，请检查您的网络设置");
            }
        }
    }


    /**
     * Transfers always pass. Otherwise the fee is checked against leftCompanyPoint when the
     * company is chosen and leftPoint when it is not. With fee 120 and a balance of "100", it
     * shows an insufficient-balance toast and returns false. A balance that fails to parse, such
     * as null or empty, returns true.
     */
    public static boolean enougthMoney(Context context, PayBridgeModel model, boolean isTransmit) {
        if (isTransmit) {
            return true;
        }
        int point;
        if (model.choiceCompany) {//如果选择了企业支付，就会充当余额的逻辑
            try {
                point = Integer.parseInt(model.leftCompanyPoint);
                if (model.feeAmount > point) {
                    ToastUtil.showToast(context, "余额不足");
                    return false;
                }
            } catch (Exception e) {
                return true;
            }
        } else {//如果选择了个人，那么充当的可能是个人余额
            try {
                point = Integer.parseInt(model.leftPoint);
                if (model.feeAmount > point) {
                    ToastUtil.showToast(context, "余额不足");
                    return false;
                }
            } catch (Exception e) {
                return true;
            }
        }

        return true;
    }
}
