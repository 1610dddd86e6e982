/*
 * Holds a payment status with its message, prePayId, feeAmount and faultCode, and declares the int
 * codes used for status.
 */
package com.bellalia.openbridges.entity;

public class PayState {

    public String message;

    public int status;

    public String prePayId;

    public int feeAmount;

    /**
     * faultCode is a primitive int, so an absent fault reads as 0, unlike PayStates where it is a
     * nullable Integer.
     */
    public int faultCode;

    /**
     * 标示点击支付回调
     */
    public final static int clickpay = -100;
    /**
     * 标示支付成功
     */
    public final static int paySuccess = 1;
    /**
     * 标示支付失败
     */
    public final static int payFail = 2;
    /**
     * 标示免密支付成功
     */
    public final static int freePasswordSuccess = 3;
    /**
     * 标示免密支付失败
     */
    public final static int freePasswordFail = 4;

    /**
     * 标示支付页面关闭
     */
    public static final int finishActivity = 6;

    /**
     * The codes are not contiguous: clickpay is negative and 5 is unused, so code that switches on
     * status cannot assume a dense range.
     */
    public final static int getservermessage_havesetpaypassword = 7;
}
