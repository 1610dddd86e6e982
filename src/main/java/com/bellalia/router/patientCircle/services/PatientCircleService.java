/*
 * Declares a service obtained through the ARouter provider mechanism, with one method, startWxPay,
 * taking a context and payment fields.
 */
package com.bellalia.router.patientCircle.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PatientCircleService extends IProvider {
    void startWxPay(Context context, String payNo, String timestamp, String nonceStr, String pkg, String partnerId, String prepayId, String sign);
}
